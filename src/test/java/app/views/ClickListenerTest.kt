package app.views

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.databinding.FragmentRegisterNewUserBinding
import com.elmerio.App
import com.elmerio.bases.SheetFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.models.AuthModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StoreDispatcher
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ClickListenerTest {
    /**
     * Each test instance starts its own server, and tearDown shuts it down, so no test reuses
     * another's queued replies.
     */
    private val server = StoreDispatcher.start()
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @After fun tearDown() = server.shutdown()

    private fun <F : Fragment> open(fragment: F): F {
        // Sheet fragments are shown as dialogs and others are added to the content view; showNow
        // and commitNow both create the view before returning.
        if (fragment is SheetFragment) fragment.showNow(activity.supportFragmentManager, null)
        else activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs posted main-thread work so the binding is filled before the test touches it.
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun register(type: AuthModel.TabType, emailRequired: Boolean? = null, fill: FragmentRegisterNewUserBinding.() -> Unit): RegisterNewUserFragment {
        // The base URL must point at this server before the fragment is created, so the register
        // request reaches it.
        app.component.baseUrlPreferences.baseUrl = server.url("/").toString()
        // A null emailRequired leaves the schema without a rule; true or false decides whether an
        // invalid email blocks registering.
        app.component.schemaPreferences.save(SchemaModel(AppData(settings = AppData.Settings(AppData.Auth(emailRequired)))))
        val fragment = open(RegisterNewUserFragment().apply { authModel = AuthModel(authType = type) })
        fragment.binding!!.apply(fill).registerButton.performClick()
        // Polls up to 50 times, 20 ms apart (about one second), for a registration result; a
        // blocked form never sets one, so the loop just runs out.
        for (i in 1..50) { shadowOf(Looper.getMainLooper()).idle(); if (fragment.viewModel.flow.registered.value != null) break; Thread.sleep(20) }
        return fragment
    }

    @Test fun registerCopiesPhoneDataAndRegisters() {
        val fragment = register(AuthModel.TabType.Email) {
            firstNameInput.setText("Sara"); lastNameInput.setText("Ali")
            phoneView.numberInput.setText("501234567"); phoneView.countryCode = "+966"; phoneView.countryKey = "SA"
        }
        // The phone view's number, code and key are copied into authModel before the request is
        // sent.
        assertEquals(listOf("501234567", "+966", "SA"), fragment.authModel.run { listOf(mobile, countryCode, countryKey) })
        val body = server.takeRequest(1, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(body, body.contains("\"first_name\":\"Sara\"") && body.contains("\"mobile\":\"501234567\""))
        assertEquals("Ali", fragment.viewModel.flow.registered.value!!.getAsJsonObject("data").get("last_name").asString)
    }

    @Test fun anEmptyLastNameShowsTheError() {
        val fragment = register(AuthModel.TabType.Email) { firstNameInput.setText("Sara"); phoneView.numberInput.setText("501234567") }
        assertEquals(View.VISIBLE, fragment.binding!!.errorView.visibility)
        // Validation stops before the copy, so mobile stays null.
        assertNull(fragment.authModel.mobile)
    }

    @Test fun anInvalidEmailBlocksOnlyWhenRequired() {
        // With email required on the mobile tab, the incomplete address "sara@" shows the error.
        val blocked = register(AuthModel.TabType.Mobile, emailRequired = true) { firstNameInput.setText("Sara"); lastNameInput.setText("Ali"); emailView.input.setText("sara@") }
        assertEquals(View.VISIBLE, blocked.binding!!.errorView.visibility)
        // The same input passes when email is not required, and the address is kept exactly as
        // typed.
        val passed = register(AuthModel.TabType.Mobile, emailRequired = false) { firstNameInput.setText("Sara"); lastNameInput.setText("Ali"); emailView.input.setText("sara@") }
        assertEquals(View.GONE, passed.binding!!.errorView.visibility)
        assertEquals("sara@", passed.authModel.email)
    }
}
