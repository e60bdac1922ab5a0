package app.core

import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.camera.core.impl.`DeferrableSurface$SurfaceClosedException`
import camera.ErrorListener
import camera.SessionConfig
import camera.SurfaceHandle
import camera2.CameraImpl
import camera2.CaptureSession
import camera2.SessionOpener
import camera2compat.CharacteristicsCompat
import camera2compat.SessionCompatApi28
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_DISMISS
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoaderRegistry
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.internal.mlkit_vision_barcode.*
import com.google.android.material.behavior.SwipeDismissBehavior
import dynamicrange.ProfilesApi33
import dynamicrange.UnsupportedProfiles
import emoji.EmojiLoader
import extractor.SampleHolder
import format.WishlistStateEvent
import mlsupport.ModuleCheck
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import phone.NumberDesc
import quirks.CaptureQuirk
import quirks.QuirkRegistry
import quirks.SessionQuirk
import state.MutableStateValue
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException

@RunWith(RobolectricTestRunner::class)
class MultiAdapterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test fun barcodeAccessorsAndLogEvent() {
        // Corners (1,5) and (4,2) give a box from min to max: left 1, top 2, right 4, bottom 5.
        val barcode = MultiAdapter(zzvj().apply { h = arrayOf(Point(1, 5), Point(4, 2)); f = "raw"; i = 7; d = 256 }, 0)
        assertEquals(Rect(1, 2, 4, 5), barcode.boundingBox)
        assertEquals(listOf("raw", 7, 256), listOf(barcode.rawValue, barcode.valueType, barcode.format))
        // With no corner points there is no box.
        assertNull(MultiAdapter(zzvj(), 0).boundingBox)
        val options = zzpj(32)
        // A global flag, reset right after use so later calls and other tests see the default.
        ModuleCheck.bundledModuleLoaded = true
        val thick = MultiAdapter(options, 0).zza()
        ModuleCheck.bundledModuleLoaded = false
        // A loaded bundled module gives the thick type; otherwise the type is thin.
        assertEquals(zzpi.TYPE_THICK, thick.a.c)
        // The options pass through as the same instance.
        assertSame(options, thick.a.e.a)
        assertEquals(zzpi.TYPE_THIN, MultiAdapter(options, 0).zza().a.c)
    }

    @Test fun dynamicRangesAndSessionWrapper() {
        val chars = ShadowCameraCharacteristics.newCameraCharacteristics()
        // Without the profiles key the shared unsupported instance comes back.
        assertSame(UnsupportedProfiles.instance, MultiAdapter.fromCharacteristics(CharacteristicsCompat(chars)))
        val profiles = DynamicRangeProfiles(longArrayOf(DynamicRangeProfiles.HLG10, 0, 0))
        shadowOf(chars).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles)
        val wrapped = MultiAdapter.fromCharacteristics(CharacteristicsCompat(chars))
        assertEquals(6, wrapped.kind)
        // The wrapper holds the very profiles object set on the characteristics.
        assertSame(profiles, (wrapped.target as ProfilesApi33).profiles)
        assertTrue(MultiAdapter(null, null).target is SessionCompatApi28)
    }

    @Test fun configureSuccessAndFailures() {
        val camera = CameraImpl("0").apply { coordinator.operatingMode = 2; state = 4 }
        val callback = MultiAdapter(camera, 1)
        // With operating mode 2, success moves state 4 to 5; with mode 0 it stays 4.
        callback.onSuccess(null)
        assertEquals(5, camera.state)
        camera.coordinator.operatingMode = 0; camera.state = 4
        callback.onSuccess(null)
        assertEquals(4, camera.state)

        val surface = SurfaceHandle()
        val errors = mutableListOf<Int>()
        // Only the first error listener should hear of the closed surface; the second fails the
        // test if reached.
        val config = SessionConfig(listOf(surface), listOf(ErrorListener { _, e -> errors += e }, ErrorListener { _, _ -> fail() }))
        camera.useCaseAttachState.attached += config
        callback.onFailure(`DeferrableSurface$SurfaceClosedException`("closed", surface))
        // Error listeners are notified on the main looper, so it is drained first.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ErrorListener.SURFACE_NEEDS_RESET), errors)
        assertEquals(4, camera.state)

        // Cancellation only logs; an access error also records error code 4.
        callback.onFailure(CancellationException())
        assertEquals("Unable to configure camera cancelled", camera.log.last())
        callback.onFailure(CameraAccessException(CameraAccessException.CAMERA_ERROR, "busy"))
        assertEquals(4, camera.error.code)
        assertTrue(camera.log.last().startsWith("Unable to configure camera due to"))
        // In state 5 a timeout sets no error and only logs under Camera2CameraImpl.
        camera.state = 5; camera.error = null
        callback.onFailure(TimeoutException())
        assertNull(camera.error)
        assertEquals("Unable to configure camera 0, timeout!", ShadowLog.getLogsForTag("Camera2CameraImpl").last().msg)
    }

    @Test fun captureSessionFailureClosesOnlyInStates3To6() {
        // Every failure stops the opener; only OPENING, CLOSED and RELEASING end as RELEASED.
        for ((state, closes) in listOf(CaptureSession.State.OPENING to true, CaptureSession.State.CLOSED to true,
                CaptureSession.State.RELEASING to true, CaptureSession.State.OPENED to false)) {
            val opener = SessionOpener()
            val session = CaptureSession(opener).apply { this.state = state }
            MultiAdapter(session, 3).onFailure(RuntimeException())
            assertTrue(opener.stopped)
            assertEquals(closes, session.state == CaptureSession.State.RELEASED)
        }
        val session = CaptureSession(SessionOpener()).apply { state = CaptureSession.State.OPENING }
        // Cancellation leaves the session state untouched.
        MultiAdapter(session, 3).onFailure(CancellationException())
        assertEquals(CaptureSession.State.OPENING, session.state)
    }

    @Test fun quirkLookups() {
        val quirk = SessionQuirk()
        // The registry is global, so it is cleared in finally to keep other tests isolated.
        QuirkRegistry.quirks.all += quirk
        try {
            // Kind 9 finds the registered session quirk; kind 10 finds nothing.
            assertSame(quirk, MultiAdapter(9).target)
            assertNull(MultiAdapter(10).target)
        } finally {
            QuirkRegistry.quirks.all.clear()
        }
    }

    @Test fun glideLoadersAndFetchers() {
        val registry = ModelLoaderRegistry(FactoryPools.threadSafeList())
        // The https Uri below ends in an HttpUrlFetcher, which comes from this GlideUrl loader.
        registry.append(GlideUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())
        for (factory in listOf(MultiAdapter(context.assets, 14), MultiAdapter(context.contentResolver, 15), MultiAdapter(0)))
            registry.append(Uri::class.java, InputStream::class.java, factory as ModelLoaderFactory<Uri, InputStream>)
        // first() takes the first registered loader that handles the Uri.
        fun fetcher(uri: Uri) = registry.getModelLoaders(uri).first().buildLoadData(uri, 1, 1, Options())!!.fetcher
        assertTrue(fetcher(Uri.parse("file:///android_asset/fonts/awesome.ttf")) is StreamAssetPathFetcher)
        assertTrue(fetcher(Uri.parse("https://x/y")) is HttpUrlFetcher)
        val content = Uri.parse("content://store/logo")
        // Robolectric serves this stream for the content Uri; reading the byte 9 shows the
        // resolver was used.
        shadowOf(context.contentResolver).registerInputStream(content, ByteArrayInputStream(byteArrayOf(9)))
        var read = -1
        (fetcher(content) as DataFetcher<InputStream>).loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { read = data!!.read() }
            override fun onLoadFailed(e: Exception) = throw e
        })
        assertEquals(9, read)
    }

    @Test fun swipeDismiss() {
        // 300 px wide and left to right, so a dismiss slides the view by its whole width.
        val view = View(context).apply { layout(0, 0, 300, 10); layoutDirection = View.LAYOUT_DIRECTION_LTR }
        val dismissed = mutableListOf<View>()
        val behavior = SwipeDismissBehavior<View>().apply {
            setSwipeDirection(1)
            listener = object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(v: View) { dismissed += v }
                override fun onDragStateChanged(state: Int) {}
            }
        }
        ViewCompat.replaceAccessibilityAction(view, ACTION_DISMISS, null, MultiAdapter(behavior, 0))
        assertTrue(ViewCompat.performAccessibilityAction(view, ACTION_DISMISS.id, null))
        // Direction 1 is end to start, so in left-to-right the view ends at left -300, fully
        // faded.
        assertEquals(listOf(-300, 0f), listOf(view.left, view.alpha))
        assertEquals(listOf(view), dismissed)
        val fixed = object : SwipeDismissBehavior<View>() { override fun canSwipeDismissView(v: View) = false }
        // A behavior that refuses the view reports the action as not performed.
        assertFalse(MultiAdapter(fixed, 0).perform(View(context), null))
    }

    @Test fun closedCaptions() {
        val bytes = byteArrayOf(0x86.toByte(), 7, 1, 'e'.code.toByte(), 'n'.code.toByte(), 'g'.code.toByte(), 0xC2.toByte(), 0x40, 0)
        // A caption descriptor yields a single format that replaces the given list.
        val format = MultiAdapter(emptyList<Any>(), 0).parseClosedCaptions(SampleHolder(bytes)).single() as WishlistStateEvent
        assertEquals(listOf("application/cea-708", "eng", 2), listOf(format.sampleMimeType, format.language, format.accessibilityChannel))
        assertArrayEquals(byteArrayOf(1), format.initializationData.single())
        val unchanged = listOf<Any>("x")
        // Without a descriptor, the given list comes back as the same instance.
        assertSame(unchanged, MultiAdapter(unchanged, 0).parseClosedCaptions(SampleHolder(byteArrayOf(5, 1, 0))))
    }

    @Test fun emojiReadinessAndSingleton() {
        // Nothing is held before the emoji loader starts.
        assertNull(Singleton.instance.target)
        val loader = EmojiLoader.init()
        val adapter = MultiAdapter(0)
        // While loading, the future is a mutable value holding false until finishLoad sets it.
        val state = adapter.initFuture() as MutableStateValue
        assertEquals(false, state.value)
        loader.finishLoad(null)
        assertEquals(true, state.value)
        assertEquals(true, (adapter.target as ImmediateBoolean).value)
        // Once loading is done, a new adapter returns an immediate value instead.
        assertTrue(MultiAdapter(0).initFuture() is ImmediateBoolean)
    }

    @Test fun phonePattern() {
        val matcher = MultiAdapter(17)
        assertTrue(matcher.matchesPattern("12345", NumberDesc("\\d{5}")))
        // The match covers the whole number, so six digits fail a five-digit pattern.
        assertFalse(matcher.matchesPattern("123456", NumberDesc("\\d{5}")))
        assertFalse(matcher.matchesPattern("", NumberDesc("")))
    }
}
