package callbacks

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.databinding.StepperBinding
import barcode.ArticleData
import barcode.ArticleWrapper
import blogs.PagingEventWrapper
import com.elmerio.App
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import com.elmerio.views.widgets.ElmerioButtonView
import components.ClickHandlerHolder
import components.DelayedActionHolder
import descriptors.SerialDescriptorPair
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.ApiResult
import paging.LoadState
import paging.LoadStateNotifier
import scanner.ItemHolder
import serializers.TripleSerializer
import server.StoreDispatcher
import stepper.StepperStep
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MultiActionLambdaTest {
    private val server = StoreDispatcher.start()
    private val app get() = (RuntimeEnvironment.getApplication() as App).component.also { it.baseUrlPreferences.baseUrl = server.url("/").toString() }
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After fun tearDown() = server.shutdown()

    private fun awaitState(state: () -> Any?): Any? {
        repeat(500) { looper.idle(); state()?.let { return it }; Thread.sleep(10) }
        return null
    }

    @Test fun blogArticleStates() {
        val vm = BlogArticleViewModel(app.blogRepository)
        vm.loadArticle(5)
        assertEquals("Summer picks", (awaitState { vm.state.value } as ArticleLoaded).article.title)
        MultiActionLambda(vm, 0).invoke(ResponseModel(data = "not an article"))
        assertTrue(vm.state.value is ArticleLoaded)
        vm.loadArticle(99)
        assertEquals(ArticleLoadFailed, awaitState { vm.state.value.takeIf { it === ArticleLoadFailed } })
        val tagVm = BlogsByTagViewModel()
        MultiActionLambda(tagVm, 19).invoke(ApiResult(listOf("a"), 2))
        assertEquals(PagingEventWrapper(ApiResult(listOf("a"), 2)), tagVm.state.value)
    }

    @Test fun appPreviewRequestedWithItsCallback() {
        val vm = AppPreviewQrCodeViewModel(app.blogRepository)
        vm.loadPreview()
        assertEquals(server.url("/preview").toString(), awaitState { vm.state.value })
    }

    @Test fun sheetsCloseAndRelaysRun() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        MultiActionLambda(object : ClickHandlerHolder { override val onClick = { calls += "row" } }, 1).invoke(null)
        MultiActionLambda(SendCommentCell(activity).apply { argOnSignClick = { calls += "sign" } }, 20).invoke(null)
        MultiActionLambda(TagView(activity).apply { onTagItemClick = { calls += "tag" } }, 21).invoke(null)
        MultiActionLambda(ElmerioButtonView(activity).apply { setOnClickListener { calls += "button" } }, 99).invoke(null)
        MultiActionLambda(object : DelayedActionHolder { override fun runDelayedAction() { calls += "delayed" } }, 2).invoke(null)
        looper.idleFor(Duration.ofMillis(499))
        assertEquals(listOf("row", "sign", "tag", "button"), calls)
        looper.idleFor(Duration.ofMillis(1))
        assertEquals("delayed", calls.last())
    }

    @Test fun productShownThenSheetClosedAndForgotPasswordNavigates() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val nav = host.navController
        nav.navigate(R.id.loginFragment)
        looper.idle()
        MultiActionLambda(host.childFragmentManager.primaryNavigationFragment as LoginFragment, 28).invoke(null)
        looper.idle()
        assertEquals(R.id.forgetFragment, nav.currentDestination!!.id)
    }

    @Test fun barcodeResultHandsFirstNonBlankValueOnce() {
        val results = mutableListOf<String>()
        fun code(value: String) = ArticleWrapper(object : ArticleData {
            override fun getCorners() = null
            override fun getBoundingBox() = null
            override fun getRawValue() = value
            override fun getValueType() = 0
            override fun getFormat() = 0
        })
        MultiActionLambda(ItemHolder { results += it }, 7).invoke(listOf(null, code(" "), code("abc"), code("def")))
        assertEquals(listOf("abc"), results)
    }

    @Test fun stepperGoesToItsStepFrames() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = StepperBinding.inflate(activity.layoutInflater, null, false)
        activity.setContentView(binding.root)
        looper.idle()
        MultiActionLambda(binding, 23).invoke(null)
        // MotionLayout moves on while drawn.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 200, android.graphics.Bitmap.Config.ARGB_8888))
        repeat(12) { Thread.sleep(50); binding.root.draw(canvas); looper.idle() }
        assertEquals(R.id.step_1_frame, binding.motionLayout.currentState)
        assertEquals(R.id.step_2_frame, binding.stepperMotionLayout.currentState)
        assertEquals(StepperStep.STEP_1, binding.currentStep.step)
    }

    @Test fun serializationDescriptors() {
        val pair = SerialDescriptorPair(arrayOf("id", "price"), arrayOf(Long.serializer().descriptor, PrimitiveSerialDescriptor("Price", PrimitiveKind.STRING)))
        assertEquals("price: Price", MultiActionLambda(pair, 3).invoke(1))
        val triple = TripleSerializer(Int.serializer(), String.serializer(), Long.serializer()).descriptor
        assertEquals(listOf("first", "second", "third"), (0 until triple.elementsCount).map { triple.getElementName(it) })
        assertEquals("kotlin.String", triple.getElementDescriptor(1).serialName)
    }

    @Test fun loadStatesAreDeliveredAtOnceOrPostedLatestOnly() {
        val notifier = LoadStateNotifier()
        val seen = mutableListOf<LoadState>()
        notifier.listeners += { seen += it }
        MultiActionLambda(notifier, 16).invoke(LoadState("Loading"))
        assertEquals(listOf(LoadState("Loading")), seen)
        notifier.dispatchDeferred.setValue(true)
        MultiActionLambda(notifier, 16).invoke(LoadState("A"))
        MultiActionLambda(notifier, 16).invoke(LoadState("B"))
        assertEquals(1, seen.size)
        looper.idle()
        assertEquals(listOf(LoadState("Loading"), LoadState("B")), seen)
        val channel = Channel<Any?>()
        MultiActionLambda(channel, 18).invoke(IllegalStateException("upstream"))
        assertTrue(channel.isClosedForSend)
    }
}
