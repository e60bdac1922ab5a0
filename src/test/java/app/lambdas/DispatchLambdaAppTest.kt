package app.lambdas

import activities.BaseActivity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.elmerio.App
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.models.Branch
import model.CacheType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StoreDispatcher

class UpdateTestActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaAppTest {
    private val activity = Robolectric.buildActivity(UpdateTestActivity::class.java).setup().get()

    private fun show(f: DialogFragment): DialogFragment {
        f.show(activity.supportFragmentManager, f.javaClass.name)
        activity.supportFragmentManager.executePendingTransactions()
        return f
    }

    private fun isShown(f: Fragment): Boolean {
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentByTag(f.javaClass.name) != null
    }

    @Test fun branchSheetEditsDeletesOrIgnores() {
        val server = StoreDispatcher.start()
        val app = RuntimeEnvironment.getApplication() as App
        app.component.baseUrlPreferences.baseUrl = server.url("/").toString()
        val branches = BranchesFragment()
        activity.supportFragmentManager.beginTransaction().add(branches, "branches").commitNow()
        var sheet = show(EditOrRemoverBranchBottomSheetFragment())
        DispatchLambda(branches, Branch(13), sheet, 24).invoke(true)
        assertEquals(13L, branches.selectedBranch?.id)
        assertEquals(BranchesFragment.ACTION_BRANCH_FORM, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertFalse(isShown(sheet))

        sheet = show(EditOrRemoverBranchBottomSheetFragment())
        DispatchLambda(branches, Branch(null), sheet, 24).invoke(false)
        assertTrue(isShown(sheet))
        DispatchLambda(branches, Branch(12), sheet, 24).invoke(false)
        assertFalse(isShown(sheet))
        val deadline = System.currentTimeMillis() + 5000
        while (CacheType.MyAddress !in app.component.responseCache && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("DELETE /addresses/12", server.takeRequest().requestLine.substringBefore(" HTTP"))
        assertEquals(1, server.requestCount)
        val cached = app.getSharedPreferences("response_cache", 0).getString("MyAddress", null)!!
        assertTrue("Mall branch" in cached && "Main branch" !in cached)
        server.shutdown()
    }
}
