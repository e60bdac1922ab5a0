/*
 * Bundles many unrelated callback, loader and factory roles into one class. An instance carries a
 * kind number and an untyped target, and each method casts target to the type its role needs, so
 * an instance only works for the methods that match how it was built. The constructors choose
 * target by kind: they take one in, or build one from a camera session, a context, the quirk
 * registry or a new cache. Some methods also branch on kind, such as loader selection and camera
 * failure handling, while others rely on target alone. Because target is public and mutable,
 * callers may replace it after construction.
 */
package app.core;

import media.StoreAboutHolder;

import camera.ErrorListener;
import camera.SessionConfig;
import camera.SurfaceHandle;

import view.ViewHelper;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import androidx.camera.core.impl.DeferrableSurface$SurfaceClosedException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzpi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpl;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqa;
import com.google.android.gms.internal.mlkit_vision_barcode.zzqc;
import com.google.android.gms.internal.mlkit_vision_barcode.zztw;
import com.google.android.gms.internal.mlkit_vision_barcode.zzua;
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;

import tasks.ErrorNotifier;

import sessioncompat.SessionCompatBase;

import camera2.CameraImpl;
import camera2.CaptureSession;
import camera2.SessionOpener;
import camera2.DismissLoadingEvent;

import state.MutableStateValue;
import state.Policies;
import state.SnapshotStateKt;
import state.StateValue;

import camera2compat.CharacteristicsCompat;
import camera2compat.OrderOptionCell;
import camera2compat.SessionCompatApi28;

import format.FormatBuilder;
import format.MimeTypeUtil;
import format.WishlistStateEvent;

import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UrlUriLoader;

import barcode.ArticleData;
import cache.CacheStore;
import camerax.Logger;
import camerax.StateError;
import charsets.CharsetConstants;
import dynamicrange.ProfilesApi33;
import dynamicrange.UnsupportedProfiles;
import emoji.EmojiLoader;
import executors.PostingExecutor;
import extractor.SampleHolder;
import fontload.LoadedCallback;
import futures.ResultCallback;
import mlsupport.ModuleCheck;
import phone.NumberDesc;
import phonematch.NumberMatcher;
import quirks.CaptureQuirk;
import quirks.QuirkRegistry;
import quirks.SessionQuirk;

public final class MultiAdapter implements ResultCallback, AccessibilityViewCommand,
        zztw, ArticleData, ModelLoaderFactory, AssetFetcherFactory, LocalUriFetcherFactory, NumberMatcher {
    // The object that the selected role works on.
    public Object target;

	/**
	 * Returns the h array of the wrapped object itself, not a copy, so it can be null.
	 */
	@Override
	public Point[] getCorners() {
		return ((zzvj) target).h;
	}

	@Override
	public Rect getBoundingBox() {
		// Tracks the minimum and maximum x and y over all corners. For (10,5), (40,2) and (25,30)
		// the result is Rect(10, 2, 40, 30). A null array gives null, and an empty one yields
		// Rect(MAX_VALUE, MAX_VALUE, MIN_VALUE, MIN_VALUE).
		Point[] points = ((zzvj) target).h;
		if (points == null) {
			return null;
		}
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = Integer.MIN_VALUE;
		int bottom = Integer.MIN_VALUE;
		for (Point point : points) {
			left = Math.min(left, point.x);
			right = Math.max(right, point.x);
			top = Math.min(top, point.y);
			bottom = Math.max(bottom, point.y);
		}
		return new Rect(left, top, right, bottom);
	}

	@Override
	public String getRawValue() {
		return ((zzvj) target).f;
	}

	@Override
	public int getValueType() {
		return ((zzvj) target).i;
	}

	@Override
	public int getFormat() {
		return ((zzvj) target).d;
	}

    /**
     * On API 33 and up, a camera that reports dynamic range profiles gets them wrapped in a kind-6
     * adapter. Older devices, and cameras reporting none, get the shared UnsupportedProfiles
     * instance.
     */
    public static MultiAdapter fromCharacteristics(CharacteristicsCompat characteristics) {
        if (Build.VERSION.SDK_INT >= 33) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                BundleUtils.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        Build.VERSION.SDK_INT >= 33);
                return new MultiAdapter(new ProfilesApi33(profiles), 6);
            }
        }
        return UnsupportedProfiles.instance;
    }

	@Override
	public ModelLoader build(MultiModelLoaderFactory multiModel) {
		// Kind 14 needs an AssetManager target and kind 15 uses this adapter itself. Any other
		// kind goes through the GlideUrl loader that multiModel holds.
		switch (kind) {
			case 14:
				return new AssetUriLoader((AssetManager) target, this);
			case 15:
				return new UriLoader(this);
			default:
				return new UrlUriLoader(multiModel.build(GlideUrl.class, InputStream.class));
		}
	}

	@Override
	public void teardown() {
	}

    /**
     * Casts target to ContentResolver without checking kind, so only an adapter built around a
     * resolver can serve this call.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager asset, String path) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(asset, path);
    }

    // Selects which of the implemented roles this instance serves.
    public final int kind;

    /**
     * Kinds 9 and 10 look up their target in the quirk registry by quirk class, and kinds 17 and
     * 18 each get a new CacheStore. Any other kind leaves target null until a caller assigns it,
     * as Singleton does for kind 0.
     */
    public MultiAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                target = QuirkRegistry.quirks.get(SessionQuirk.class);
                break;
            case 10:
                target = QuirkRegistry.quirks.get(CaptureQuirk.class);
                break;
            case 17:
                target = new CacheStore(100);
                break;
            case 18:
                target = new CacheStore((byte) 0, 17);
                break;
        }
    }
    public MultiAdapter(Context context) {
        kind = 8;
        target = new io.sentry.internal.debugmeta.c_2(context, 26);
    }
    /**
     * Fixes kind 4. On API 28 and up the session goes into the API 28 compat class and the handler
     * is unused. Below that the handler is wrapped in an OrderOptionCell for the base compat
     * class.
     */
    public MultiAdapter(CameraCaptureSession cameraCaptureSession, Handler handler) {
        kind = 4;
        if (Build.VERSION.SDK_INT >= 28) {
            target = new SessionCompatApi28(cameraCaptureSession, null);
        } else {
            target = new SessionCompatBase(cameraCaptureSession,
                    new OrderOptionCell(handler));
        }
    }
    /**
     * Kind and target are not checked against each other, so a mismatch surfaces later as a
     * ClassCastException in whichever method casts target.
     */
    public MultiAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 1 reacts: its CameraImpl moves from state 4 to state 5, and only while the
     * coordinator's operating mode is 2. All other cases ignore the result.
     */
    @Override public void onSuccess(Object result) {
        switch (this.kind) {
            case 1: {
                if ((((CameraImpl) this.target).coordinator.operatingMode == 2)
                        && (((CameraImpl) this.target).state == 4)) {
                    ((CameraImpl) this.target).setState(5);
                }
            }
            default:
        }
    }

    /**
     * Kind 1 expects a CameraImpl target. Every other kind falls to the default branch and so must
     * hold a CaptureSession.
     */
    @Override
    public void onFailure(final Throwable error) {
        switch (this.kind) {
            case 1: {
                if (error instanceof DeferrableSurface$SurfaceClosedException) {
                    CameraImpl cameraImpl = (CameraImpl) this.target;
                    SurfaceHandle surface = ((DeferrableSurface$SurfaceClosedException)
                            error).d;
                    Iterator it = cameraImpl.useCaseAttachState.getAttachedSessionConfigs().iterator();
                    SessionConfig foundConfig = null;
                    // Stops at the first attached config whose surfaces include the closed one. If
                    // none matches, nothing is posted.
                    while (true) {
                        if (!it.hasNext()) break;
                        SessionConfig config = (SessionConfig) it.next();
                        if (config.getSurfaces().contains(surface)) {
                            foundConfig = config;
                            break;
                        }
                    }
                    if (foundConfig != null) {
                        CameraImpl camera = (CameraImpl) this.target;
                        PostingExecutor executor = com.bumptech.glide.c_2.C();
                        List<ErrorListener> list = foundConfig.errorListeners;
                        // Only the config's first error listener is told, and it is told through
                        // the executor rather than inline. An empty listener list means no
                        // notification.
                        if (!list.isEmpty()) {
                            ErrorListener listener = list.get(0);
                            camera.debugLog("Posting surface closed",
                                    new Throwable());
                            executor.execute(
                                    new ErrorNotifier(listener, foundConfig));
                        }
                    }
                } else if (error instanceof CancellationException) {
                    ((CameraImpl) this.target)
                            .debugLog("Unable to configure camera cancelled", null);
                } else {
                    // For other failures, a camera in state 4 is set to state 4 again, now with a
                    // StateError wrapping the cause. A camera in any other state is left as is,
                    // and only access and timeout errors are logged.
                    if (((CameraImpl) this.target).state == 4) {
                        ((CameraImpl) this.target).setStateWithError(4,
                                new StateError(4, error), true);
                    }
                    if (error instanceof CameraAccessException) {
                        ((CameraImpl) this.target)
                                .debugLog("Unable to configure camera due to "
                                                + error.getMessage(),
                                        null);
                    } else if (error instanceof TimeoutException) {
                        Logger.error("Camera2CameraImpl",
                                "Unable to configure camera "
                                        + ((CameraImpl) this.target).cameraInfo.cameraId
                                        + ", timeout!");
                    }
                }
                break;
            }
            default: {
                // Under the session lock, the opener is always stopped first. The session is then
                // closed only when its state ordinal is 3, 5 or 6 and the error is not a
                // cancellation, so a cancelled open logs nothing and closes nothing.
                synchronized (((CaptureSession) this.target).lock) {
                    ((SessionOpener) ((CaptureSession) this.target).openerHolder.impl).stop();
                    int state = DismissLoadingEvent.ordinalOf(((CaptureSession) this.target).state);
                    if (state == 3 || state == 5 || state == 6) {
                        if (!(error instanceof CancellationException)) {
                            Logger.warn("CaptureSession", "Opening session with fail ".concat(DismissLoadingEvent.nameOf(((CaptureSession) this.target).state)), error);
                            ((CaptureSession) this.target).finishClose();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean perform(View v, CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // If the behavior refuses this view, nothing moves and false reports that the action was
        // not performed.
        if (swipeDismissBehavior.canSwipeDismissView(v)) {
            WeakHashMap weakHashMap = ViewHelper.animators;
            boolean isRtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDirection = com.google.android.material.behavior.SwipeDismissAccess.swipeDirection(swipeDismissBehavior);
            // The sign is -1 when swipeDirection is 0 under RTL or 1 under LTR, and +1 otherwise. A
            // view 300 wide moves by -300 or +300 and becomes fully transparent.
            int sign = ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) ? -1 : 1;
            v.offsetLeftAndRight(sign * v.getWidth());
            v.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
            // A null listener skips the callback, but the view is still moved and the method still
            // returns true.
            if (listener != null) {
                listener.onDismiss(v);
            }
            return true;
        }
        return false;
    }

    /**
     * Parses a chain of records, each made of a tag byte, a length byte and that many payload
     * bytes. A tag 134 record replaces the result with a new list of caption formats, so when
     * there are several such records the last one wins. Without one, target itself is returned,
     * cast to a List.
     */
    public List parseClosedCaptions(SampleHolder sample) {
        StoreAboutHolder parsableByteArray = new StoreAboutHolder(sample.data);
        List list = (List) this.target;
        while (parsableByteArray.bytesLeft() > 0) {
            int tag = parsableByteArray.readUnsignedByte();
            // The tag and length bytes are already consumed here, so recordEnd marks the end of
            // the payload. After reading bytes 0 and 1 with a length of 5, recordEnd is 2 + 5 = 7.
            int recordEnd = parsableByteArray.readUnsignedByte() + parsableByteArray.position;
            if (tag == 134) {
                list = new ArrayList();
                int headerByte = parsableByteArray.readUnsignedByte();
                // The low five bits give the entry count, 0 to 31. A header byte of 226 gives 226
                // & 31 = 2 entries.
                int metadataCount = headerByte & 31;
                for (int i = 0; i < metadataCount; i++) {
                    String language = parsableByteArray.readString(3, CharsetConstants.standard);
                    int typeByte = parsableByteArray.readUnsignedByte();
                    boolean isDigitalCC = (typeByte & 128) != 0;
                    // When the top bit is set, the entry is CEA-708 and its low six bits give the
                    // channel, so 195 gives 195 & 63 = 3. Otherwise the entry is CEA-608 on
                    // channel 1.
                    int ccType = isDigitalCC ? typeByte & 63 : 1;
                    String mimeType = isDigitalCC ? "application/cea-708" : "application/cea-608";
                    byte flagByte = (byte) parsableByteArray.readUnsignedByte();
                    parsableByteArray.skipBytes(1);
                    // Each entry spans six bytes: three for the language, then the type byte, the
                    // flag byte and one skipped byte. Only CEA-708 entries get initialization
                    // data, a single byte that is 1 when bit 64 of the flag byte is set and 0
                    // otherwise.
                    List<byte[]> initializationData = isDigitalCC ? Collections.singletonList((flagByte & 64) != 0 ? new byte[]{1} : new byte[]{0}) : null;
                    FormatBuilder closedCaptionFormat =  new FormatBuilder();
                    closedCaptionFormat.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                    closedCaptionFormat.language = language;
                    closedCaptionFormat.accessibilityChannel = ccType;
                    closedCaptionFormat.initializationData = initializationData;
                    list.add(new WishlistStateEvent(closedCaptionFormat));
                }
            }
            // Seeking to recordEnd keeps the parse aligned even when a record holds bytes this
            // loop did not read.
            parsableByteArray.setPosition(recordEnd);
        }
        return list;
    }
    /**
     * Load state 1 yields a fixed true. Otherwise a state starting at false is handed, together
     * with this adapter, to a callback registered on the loader.
     */
    public StateValue initFuture() {
        if (EmojiLoader.get().getLoadState() == 1) {
            return new ImmediateBoolean(true);
        } else {
            MutableStateValue mutableState = SnapshotStateKt.mutableStateOf(false, Policies.structural);
            EmojiLoader.get().registerInitCallback(new LoadedCallback(mutableState, this));
            return mutableState;
        }
    }

    /**
     * An empty pattern never matches. Otherwise the compiled pattern is obtained from the
     * CacheStore target, and the whole text must match. For pattern \d{3} and text 1234, lookingAt
     * succeeds but matches fails, so the result is false.
     */
    public boolean matchesPattern(CharSequence text, NumberDesc filter) {
        String pattern = filter.pattern;
        if (pattern.length() == 0) {
            return false;
        }
        Matcher matcher = ((CacheStore) this.target).patternFor(pattern).matcher(text);
        return matcher.lookingAt() ? matcher.matches() : false;
    }

    @Override
    public zzua zza() {
        // The event is marked thick or thin by the module check, and its barcode options carry
        // target cast to zzpj.
        zzpl logEvent = new zzpl();
        logEvent.c = ModuleCheck.isThick() ? zzpi.TYPE_THICK : zzpi.TYPE_THIN;
        zzqa barcodeOptions = new zzqa();
        barcodeOptions.a = (zzpj) target;
        logEvent.e = new zzqc(barcodeOptions);
        return new zzua(logEvent, 0);
    }
}
