package callbacks

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.elmerio.App
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.views.SendCommentCell
import descriptors.SerialDescriptorPair
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import paging.LoadStateNotifier
import serializers.TripleSerializer
import server.StoreDispatcher

@RunWith(RobolectricTestRunner::class)
class MultiActionLambdaTest {
    private val server = StoreDispatcher.start()
    /**
     * Every access resets the base URL, so repositories read from the component target this test's
     * server.
     */
    private val app get() = (RuntimeEnvironment.getApplication() as App).component.also { it.baseUrlPreferences.baseUrl = server.url("/").toString() }
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After fun tearDown() = server.shutdown()

    @Test fun anAnswerThatIsNoArticleLeavesTheState() {
        val vm = BlogArticleViewModel(app.blogRepository)
        // Data that is not an article leaves the state at null.
        MultiActionLambda(vm, 0).invoke(ResponseModel(data = "not an article"))
        assertEquals(null, vm.state.value)
    }

    @Test fun signInRelayRuns() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // Index 20 on a SendCommentCell runs its sign-in callback; the null argument is not read.
        MultiActionLambda(SendCommentCell(activity).apply { argOnSignClick = { calls += "sign" } }, 20).invoke(null)
        assertEquals(listOf("sign"), calls)
    }

    @Test fun serializationDescriptors() {
        val pair = SerialDescriptorPair(arrayOf("id", "price"), arrayOf(Long.serializer().descriptor, PrimitiveSerialDescriptor("Price", PrimitiveKind.STRING)))
        // Index 3 on a descriptor pair formats element 1 as "name: serialName".
        assertEquals("price: Price", MultiActionLambda(pair, 3).invoke(1))
        val triple = TripleSerializer(Int.serializer(), String.serializer(), Long.serializer()).descriptor
        // The triple descriptor names its elements first, second and third, and element 1 carries
        // String's serial name.
        assertEquals(listOf("first", "second", "third"), (0 until triple.elementsCount).map { triple.getElementName(it) })
        assertEquals("kotlin.String", triple.getElementDescriptor(1).serialName)
    }

    @Test fun loadStatesAreDeliveredAtOnceOrPostedLatestOnly() {
        // Only refresh differs between the three states; every other slot is NotLoading(false).
        fun states(refresh: LoadState) = LoadState.NotLoading(false).let { CombinedLoadStates(refresh, it, it, LoadStates(refresh, it, it)) }
        val (loading, a, b) = listOf(LoadState.Loading, LoadState.NotLoading(true), LoadState.Error(Exception())).map(::states)
        val notifier = LoadStateNotifier()
        val seen = mutableListOf<CombinedLoadStates>()
        notifier.listeners += { seen += it }
        // Without deferral, a state reaches listeners at once.
        MultiActionLambda(notifier, 16).invoke(loading)
        assertEquals(listOf(loading), seen)
        // Once dispatchDeferred is true, states are posted; two sent before the looper runs
        // collapse to the latest, so a is never delivered.
        notifier.dispatchDeferred.setValue(true)
        MultiActionLambda(notifier, 16).invoke(a)
        MultiActionLambda(notifier, 16).invoke(b)
        assertEquals(1, seen.size)
        looper.idle()
        assertEquals(listOf(loading, b), seen)
        val channel = Channel<Any?>()
        // Index 18 with an exception closes the channel for sending.
        MultiActionLambda(channel, 18).invoke(IllegalStateException("upstream"))
        assertTrue(channel.isClosedForSend)
    }
}
