/*
 * Turns one object into many different one-argument callbacks: the integer branch picks which body
 * invoke runs, and owner, data and other hold the values that body needs. Each body casts those
 * three fields, and the argument, to the types it expects, so a DispatchLambda works only when the
 * values it was built with fit its branch; otherwise the casts throw ClassCastException or
 * NullPointerException. The bodies cover in-app update start, route and back-stack registration,
 * layout placement, graphics-layer setup, scrolling, text-field state and drawing, closing ads,
 * branch editing, drawer semantics, popup windows and undelivered channel elements. Most return
 * Unit, but some return disposable or callback handles, a ColorValue or true, and callers rely on
 * that value.
 */
package app.lambdas

import activities.BaseActivity
import addresses.AddressFetchRequest
import addresses.DeleteAddressRequest
import addresses.ViewModelCallback
import ads.DimenUtils
import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import backhandler.BackHandlerCallback
import branchcallbacks.ErrorCallback
import model.CacheType
import callbacks.CallbackHandle
import channels.ChannelDefaults
import channels.ChannelHolder
import collections.EntryList
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.hostStoreFragment.views.AppAdsView
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.Branch
import com.elmerio.models.Product
import com.elmerio.views.widgets.ElmerioIcons
import common.InstallManager
import common.RangePacking
import contexts.ContextHolder
import contexts.ContextSource
import coroutines.CoroutineHelper
import coroutines.ExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import databinding.ProductOptionSheetBinding
import drawer.DrawerHolder
import drawer.DrawerState
import drawer.Spacing
import drawing.DrawScopeHolder
import drawing.FillStyle
import drawmods.DrawModifier
import flows.FlowRequestHolder
import geometry.Offsets
import graphics.ColorValue
import graphics.Colors
import graphics.DrawCanvas
import graphics.LayerScope
import graphics.Paths
import graphics.Shadow
import inappupdate.InstallCallback
import inappupdate.InstallResult
import inappupdate.UpdateOptions
import items.ItemContext
import items.ItemContextImpl
import items.ItemHolder
import items.ItemHolderImpl
import items.ItemRef
import items.ItemState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import layout.DensityScope
import layout.Placeable
import layout.PlacementScope
import lazylist.LazyListScope
import lazylist.LazyState
import lazylist.ScrollToIndex
import modifiers.BackgroundParams
import modifiers.BlurParams
import modifiers.DrawBehindParams
import modifiers.DrawScopeParams
import modifiers.InsetsParams
import modifiers.ModifierLambda
import modifiers.ShadowNodeParams
import navigation.NavCallback
import navigation.NavHostState
import navresult.NavResult
import navresult.NavResultHolder
import navresult.NavResultMerger
import popup.OrderOptionCell
import predraw.PreDrawHolder
import predraw.PreDrawListener
import productviews.ProductCardView
import productviews.ProductListItemView
import rects.RectFactory
import runtime.EffectScope
import runtime.MutableHolder
import runtime.MutableStateHolder
import scroll.ScrollConsumer
import scroll.ScrollContainer
import semantics.PreferenceAction
import semantics.PreferenceBuilder
import semantics.PreferenceDefaults
import semantics.PreferenceRegistry
import semantics.PreferenceScope
import shared.InlineHelpers
import shared.InstallListenerHolder
import sizes.IntSizes
import state.RouteDisposable
import state.RouteEntry
import state.RouteStore
import text.MultiParagraph
import text.TextRangeUtils
import textfield.TextLayoutHolder
import textinput.OffsetMapping
import textinput.TextFieldValue
import textstyle.ShaderUnspecified
import textstyle.TextDecoration
import textutils.ParagraphRanges
import undelivered.UndeliveredHelper
import unit.IntOffset
import unit.LayoutDirection

/**
 * Single-argument lambda whose behaviour is chosen by [branch];
 * the captured values are kept in [owner], [data] and [other].
 */
class DispatchLambda(
    val owner: Any?,
    val data: Any?,
    val other: Any?,
    val branch: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Stores list in owner, drawModifier in data and holder in other, with branch fixed at 20;
     * flag is not stored.
     */
    constructor(list: ArrayList<*>, drawModifier: DrawModifier?, flag: Boolean, holder: MutableHolder<*>) :
        this(list, drawModifier, holder, 20)

    /**
     * Stores cell in owner, function in data and direction in other, with branch fixed at 28;
     * label is not stored.
     */
    constructor(cell: OrderOptionCell, function: Function0<*>, label: String, direction: LayoutDirection) :
        this(cell, function, direction, 28)

    /**
     * Any branch value without its own case, including negative values and values above 28, runs
     * the else body, which handles undelivered channel elements.
     */
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> run {
            val it = value as InstallResult?
            val installManager = owner as InstallManager
            // Every check below reads infoTask.result, and Task.getResult throws if the task has
            // not completed successfully, so this body must run only after the update-info task
            // has succeeded.
            val installCallback = data as InstallCallback
            val infoTask = other as Task<*>
            // Update type 1 is tried first; type 0 registers a listener before starting.
            if ((infoTask.result as InstallResult).availability == 3) {
                val immediateInfo = infoTask.result as InstallResult
                // Example: availability 3 with a type-1 intent starts the type-1 flow and returns,
                // so the type-0 path is skipped. Availability 3 without a type-1 intent falls
                // through to the type-0 path below. Availability 2 goes straight to it.
                if (immediateInfo.intentFor(UpdateOptions.of(1)) != null) {
                    if ((infoTask.result as InstallResult).availability != 2 &&
                        (infoTask.result as InstallResult).availability != 3
                    ) {
                        return@run Unit
                    }
                    if ((infoTask.result as InstallResult).intentFor(UpdateOptions.of(1)) != null) {
                        InstallCallback.startUpdateFlow(
                            infoTask.result as InstallResult,
                            1,
                            installManager.activity as BaseActivity
                        )
                    }
                    return@run Unit
                }
            }
            if ((infoTask.result as InstallResult).availability == 2 ||
                (infoTask.result as InstallResult).availability == 3
            ) {
                // On the type-0 path the listener is created and registered before startUpdateFlow
                // runs, so it is already in place for any state the flow reports.
                if ((infoTask.result as InstallResult).intentFor(UpdateOptions.of(0)) != null) {
                    val listener =
                        InstallListener(installCallback)
                    // Assigning the shared static slot replaces any listener stored there earlier.
                    InstallListenerHolder.listener = listener
                    // The locks are taken in this order: the callback first, then its registry.
                    // Any code that holds both locks must use the same order.
                    synchronized(installCallback) {
                        val registry = installCallback.listenerRegistry
                        synchronized(registry) {
                            registry.logger.info("registerListener")
                            registry.listeners.add(listener)
                            // updateReceiver runs while the registry lock is still held, right
                            // after the add, so it sees the listener set that includes the new
                            // listener.
                            registry.updateReceiver()
                        }
                    }
                    InstallCallback.startUpdateFlow(
                        infoTask.result as InstallResult,
                        0,
                        installManager.activity as BaseActivity
                    )
                }
            }
            Unit
        }
        1 -> run {
            val it = value as EffectScope?
            val store = owner as RouteStore
            val route = data
            // A key may be active only once. Running this body twice for the same route before the
            // first registration is undone throws IllegalArgumentException.
            if (store.activeEntries.containsKey(route)) {
                throw IllegalArgumentException("Key $route was used multiple times ")
            }
            // After this step the key is gone from pendingStates and present in activeEntries.
            store.pendingStates.remove(route)
            val entry = other as RouteEntry
            store.activeEntries[route] = entry
            RouteDisposable(entry, store, route, 0)
        }
        2 -> run {
            val it = value as EffectScope?
            val list = owner as EntryList
            val entry = data as NavBackStackEntry
            list.add(entry)
            val navHostState = other as NavHostState
            RouteDisposable(navHostState, entry, list, 1)
        }
        3 -> run {
            val source = value as LifecycleOwner?
            val fragmentNavigator = owner as FragmentNavigator
            val fragment = data as Fragment
            val restoredInBackStack =
                fragmentNavigator.g.isNotEmpty() &&
                    fragmentNavigator.g.any { it.first == fragment.tag }
            if (source != null && !restoredInBackStack) {
                // Reading viewLifecycleOwner throws IllegalStateException when the fragment has no
                // view, so this path needs the fragment's view to exist.
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    // The observer comes from invoking the navigator's i function with the
                    // back-stack entry held in other, and is attached only once the view lifecycle
                    // has reached at least CREATED.
                    lifecycle.addObserver(fragmentNavigator.i.invoke(other as NavBackStackEntry) as LifecycleObserver)
                }
            }
            Unit
        }
        4 -> run {
            // Passes the incoming result and the two holders to NavResultMerger.merge and returns
            // whatever merge returns.
            val result = value as NavResult?
            NavResultMerger.merge(
                owner as NavResultMerger,
                result,
                data as NavResultHolder?,
                other as NavResultHolder?
            )
        }
        5 -> run {
            val cause = value as Throwable?
            val holder = owner as PreDrawHolder
            // A ViewTreeObserver that is no longer alive throws on any call. So when the captured
            // observer is dead, the listener is removed through the view's current observer
            // instead.
            val observer = data as ViewTreeObserver
            if (observer.isAlive) observer.removeOnPreDrawListener(other as PreDrawListener)
            else holder.view.viewTreeObserver.removeOnPreDrawListener(other as PreDrawListener)
            Unit
        }
        6 -> run {
            val v = value as View
            // The add-to-cart event is tracked before the optional click callback runs. If
            // argOnAddToCartClick is null, only the tracking happens. The callback receives the
            // product's id and type.
            val productCardView = owner as ProductCardView
            productCardView.analyticsEvents.trackAddToCart(
                data as Product,
                (other as ElmerioIcons).context
            )
            productCardView.argOnAddToCartClick
                ?.invoke((data as Product).id, (data as Product).type)
            Unit
        }
        7 -> run {
            val v = value as View
            // Same order as the card view: the event is tracked first, then the optional callback
            // gets the product id and type.
            val productListItemView = owner as ProductListItemView
            productListItemView.analyticsEvents.trackAddToCart(
                data as Product,
                (other as ElmerioIcons).context
            )
            productListItemView.argOnAddToCartClick
                ?.invoke((data as Product).id, (data as Product).type)
            Unit
        }
        8 -> run {
            val colorHex = value as String
            // binding!! throws NullPointerException when the fragment's binding is null. The
            // chosen hex string and the Long? from data go to selectColor, and then s() is called
            // on the color sheet.
            val productOptionSheetFragment = owner as ProductOptionSheetFragment
            (productOptionSheetFragment.binding!! as ProductOptionSheetBinding).productOptionsView.selectColor(
                colorHex,
                data as Long?
            )
            (other as SelectColorBottomSheetFragment).s()
            Unit
        }
        9 -> run {
            val it = value as EffectScope?
            val key = data
            // Returns a RouteDisposable built from the list in owner, the key in data and the
            // ItemRef in other.
            val list = owner as EntryList
            RouteDisposable(list, key, other as ItemRef?)
        }
        10 -> run {
            // Each holder may be null and then falls back to a default: alpha 1, scale 1 on both
            // axes, origin UNSPECIFIED. For example, an alpha holder of 0.5 with a null scale
            // holder gives alpha 0.5 and scaleX and scaleY of 1.
            val scope = value as LayerScope
            val alpha = owner as MutableStateHolder<Number>?
            scope.setAlpha(if (alpha != null) alpha.value.toFloat() else 1.0f)
            val scale = data as MutableStateHolder<Number>?
            scope.setScaleX(if (scale != null) scale.value.toFloat() else 1.0f)
            scope.setScaleY(if (scale != null) scale.value.toFloat() else 1.0f)
            val origin = other as MutableStateHolder<ColorValue>?
            scope.setTransformOrigin(if (origin != null) origin.value.packedValue else ColorValue.UNSPECIFIED)
            Unit
        }
        11 -> run {
            // The state ordinal chooses the anchor source. 0 prefers the start holder's anchor and
            // falls back to the end context's. 2 prefers the end context's anchor and falls back
            // to the start holder's. 1 uses the ColorValue in owner. With ordinal 0 or 2, casting
            // a null holder or context throws, so the preferred one must be non-null, and the
            // fallback one too when the preferred anchor is null.
            val itemStateType = value as ItemState
            val startHolder = data as ItemHolder?
            val endContext = other as ItemContext?
            val selected: ColorValue? = when (itemStateType.ordinal) {
                0 -> (startHolder as ItemHolderImpl).itemState.anchor?.let { ColorValue(it.position) }
                    ?: (endContext as ItemContextImpl).itemState.anchor?.let { ColorValue(it.position) }
                1 -> owner as ColorValue?
                2 -> (endContext as ItemContextImpl).itemState.anchor?.let { ColorValue(it.position) }
                    ?: (startHolder as ItemHolderImpl).itemState.anchor?.let { ColorValue(it.position) }
                else -> throw NoWhenBranchMatchedException()
            }
            // A null choice is turned into a ColorValue that holds UNSPECIFIED, so the result is
            // never null.
            ColorValue(selected?.packedValue ?: ColorValue.UNSPECIFIED)
        }
        12 -> run {
            val targetDistancePx = (value as Number).toFloat()
            val container = owner as ScrollContainer
            val consumer = data as ScrollConsumer
            // For a container that is not forward, the requested distance is negated before
            // scrollBy, and the consumed amount is negated back, so the two are compared in the
            // caller's sign.
            val targetDistanceNormal = if (container.isForward) targetDistancePx else -targetDistancePx
            val consumedNormal = consumer.scrollBy(targetDistanceNormal)
            val consumed = consumedNormal * if (container.isForward) 1f else -1f
            // Example: reverse container with a target of 100. scrollBy(-100) returns -60, so
            // consumed is 60. Since 60 < 100, the channel is cancelled. Consuming the full amount,
            // or more, leaves the channel open.
            if (abs(consumed) < abs(targetDistancePx)) {
                val channel = other as Channel<*>
                channel.cancel(
                    CancellationException("Scroll animation cancelled because scroll was not consumed ($consumed < $targetDistancePx)")
                        .apply { initCause(null) }
                )
            }
            Unit
        }
        13 -> run {
            // Offsets are converted to pixels with the density's rounding. rtlAware selects
            // placeRelative; otherwise place is used with the same offsets.
            val scope = value as PlacementScope?
            val params = owner as DrawScopeParams
            val child = data as Placeable?
            val density = other as DensityScope
            if (params.rtlAware) {
                PlacementScope.placeRelative(
                    scope,
                    child,
                    density.roundToPx(params.offsetX),
                    density.roundToPx(params.offsetY),
                )
            } else {
                PlacementScope.place(
                    scope,
                    child,
                    density.roundToPx(params.offsetX),
                    density.roundToPx(params.offsetY),
                )
            }
            Unit
        }
        14 -> run {
            val scope = value as PlacementScope?
            val offset = ((owner as BlurParams).offset.invoke(data as DensityScope?) as IntOffset).packedValue
            if ((owner as BlurParams).rtlAware) {
                PlacementScope.placeRelativeWithLayer(
                    scope,
                    other as Placeable?,
                    (offset shr 32).toInt(),
                    (offset and 0xFFFFFFFFL).toInt()
                )
            } else {
                PlacementScope.placeWithLayer(
                    scope,
                    other as Placeable?,
                    (offset shr 32).toInt(),
                    (offset and 0xFFFFFFFFL).toInt(),
                    null,
                    12
                )
            }
            Unit
        }
        15 -> run {
            val scope = value as PlacementScope?
            val params = owner as ShadowNodeParams
            val placeable = data as Placeable?
            val density = other as DensityScope
            if (params.rtlAware) {
                PlacementScope.placeRelative(
                    scope, placeable, density.roundToPx(params.offsetX), density.roundToPx(params.offsetY)
                )
            } else {
                PlacementScope.place(
                    scope, placeable, density.roundToPx(params.offsetX), density.roundToPx(params.offsetY)
                )
            }
            Unit
        }
        16 -> run {
            val scope = value as PlacementScope?
            val params = other as InsetsParams
            val padding = params.padding
            val density = data as DensityScope
            // The x offset uses the padding for the density's current layout direction, and the y
            // offset uses the top padding. Both are rounded to pixels, and the placeable in owner
            // is placed at that point.
            val startInset = density.roundToPx(padding.leftPadding(density.layoutDirection))
            val topInset = density.roundToPx(params.padding.topPadding())
            PlacementScope.place(scope, owner as Placeable?, startInset, topInset)
            Unit
        }
        17 -> run {
            // Hands placement to placeChild with the background params from data, an offset of 0
            // and the layout direction taken from the density scope.
            val scope = value as PlacementScope?
            val direction = (other as DensityScope).layoutDirection
            (owner as DrawBehindParams).placeChild(
                scope,
                data as BackgroundParams?,
                0,
                direction
            )
            Unit
        }
        // Closing an ad marks the stored copy of that ad as closed for the current page, writes
        // every ad back to preferences, and hides the container.
        18 -> run {
            // This cast only checks that the argument is a View; the view itself is not used.
            value as View
            val appAdsView = owner as AppAdsView
            val adsShared = appAdsView.adsShared
            val closedAd = data as AdModel
            val ads = adsShared.loadAds()
            // An ad matches if it is the closed ad and its own pages contain "all" or the closed
            // ad's current page.
            val filter: (Any) -> Boolean =
                { entry: Any ->
                    val ad = entry as AdModel
                    ad.id == closedAd.id && (ad.pages != null && ad.pages.contains("all") || ad.pages != null && ad.pages.contains(
                        closedAd.currentPage
                    ))
                }
            // Scans for the first ad that passes the filter and stops there. Example: if two
            // stored ads have the same id and both match, only the first gets the current page
            // added to closeIn.
            val listIterator = ads.iterator()
            val match: Any?
            while (true) {
                if (!listIterator.hasNext()) {
                    match = null
                    break
                }
                val candidate = listIterator.next()
                if (filter(candidate)) {
                    match = candidate
                    break
                }
            }
            val matchedAd = match as AdModel?
            if (matchedAd != null) {
                // If no ad matches, or the match has a null closeIn, nothing is recorded, but the
                // full list is still written back below.
                matchedAd.closeIn?.add(closedAd.currentPage)
            }
            val sharedPrefs: SharedPreferences =
                InlineHelpers.defaultSharedPreferences(
                    adsShared.context,
                    "context",
                    adsShared.context,
                    0,
                    "getDefaultSharedPreferences(...)"
                )
            // Each ad is serialized to JSON on its own with Gson. The strings are joined with the
            // separator literal and stored under the key app_ads, replacing the previous value.
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            val gson = Gson()
            val serialized = ArrayList<String>()
            val adIterator = ads.iterator()
            while (adIterator.hasNext()) serialized.add(gson.toJson(adIterator.next()))
            sharedPrefs.edit().putString("app_ads",
                TextUtils.join("‚‗‚",
                    serialized.toTypedArray(),
                )
            ).apply()
            // onAdClosed is optional and runs after the preferences edit has been applied and
            // before the container is hidden.
            appAdsView.onAdClosed?.invoke()
            DimenUtils.hideView(
                3,
                other as LinearLayoutCompat,
                false
            )
            Unit
        }
        19 -> run {
            val it = value as EffectScope?
            val dispatcher = owner as OnBackPressedDispatcher
            // Both the lifecycle owner and the callback must be non-null, or !! throws.
            // addCallback with a LifecycleOwner ties the callback to that lifecycle and removes it
            // when the lifecycle is destroyed. The callback is returned wrapped in CallbackHandle
            // with tag 3.
            val lifecycleOwner = data as LifecycleOwner?
            val onBackPressedCallback = other as BackHandlerCallback?
            dispatcher.addCallback(lifecycleOwner!!, onBackPressedCallback!!)
            CallbackHandle(onBackPressedCallback, 3)
        }
        20 -> run {
            val scope = value as PlacementScope?
            val children = owner as List<DrawModifier>
            var itemIndex = 0
            val childCount = children.size
            while (itemIndex < childCount) {
                val child = children[itemIndex]
                if (child !== data as DrawModifier?) child.placeIn(scope)
                itemIndex++
            }
            (data as DrawModifier?)?.placeIn(scope)
            (other as MutableHolder<*>).value
            Unit
        }
        21 -> run {
            // The list scope is fetched fresh from the function each time. Valid indices are 0 up
            // to, but not including, itemCount. For example, with itemCount 5, index 4 is accepted
            // and index 5 throws.
            val currentIndex = (value as Number).toInt()
            val listScope = (owner as Function0<LazyListScope>).invoke()
            if (currentIndex < 0 || currentIndex >= listScope.itemCount) {
                throw IllegalArgumentException(
                    "Can't scroll to index $currentIndex, it is out of " +
                        "bounds [0, ${listScope.itemCount})".toString()
                )
            }
            // The scroll runs as ScrollToIndex launched in the coroutine scope from data. The body
            // returns true once launch returns.
            CoroutineHelper.launch(
                data as CoroutineScope?,
                null,
                null,
                ScrollToIndex(other as LazyState?, currentIndex, null),
                3
            )
            true
        }
        22 -> run {
            val newTextFieldvalue = value as TextFieldValue
            (data as MutableHolder<TextFieldValue>).value = newTextFieldvalue
            val textChanged = (other as MutableHolder<String>).value != newTextFieldvalue.annotatedString.text
            (other as MutableHolder<String>).value = newTextFieldvalue.annotatedString.text
            if (textChanged) (owner as Function1<String, Unit>).invoke(
                newTextFieldvalue.annotatedString.text
            )
            Unit
        }
        23 -> run {
            val drawScope = value as DrawScopeHolder
            val layoutHolder = owner as TextLayoutHolder
            val layout = layoutHolder.layoutResult()
            // Nothing is drawn until a layout result exists.
            if (layout != null) {
                val canvas = drawScope.drawContext().canvas()
                val fieldValue = data as TextFieldValue
                val collapsed = TextRangeUtils.collapsed(fieldValue.selection)
                val textLayout = layout.textLayout
                // Selection highlight
                if (!collapsed) {
                    val selection = fieldValue.selection
                    val offsetMapping = other as OffsetMapping
                    // The selection ends are mapped through offsetMapping into transformed text
                    // offsets. If they map to the same offset, no highlight is drawn.
                    val start = offsetMapping.originalToTransformed(TextRangeUtils.min(selection))
                    val end = offsetMapping.originalToTransformed(TextRangeUtils.max(selection))
                    if (start != end) {
                        val multiParagraph = textLayout.multiParagraph
                        val intrinsics = multiParagraph.intrinsics
                        // The mapped range must satisfy 0 <= start <= end <= text length;
                        // otherwise IllegalArgumentException is thrown.
                        if (start < 0 || start > end || end > intrinsics.annotatedString.text.length) {
                            throw IllegalArgumentException(
                                "Start($start) or End($end) is out of range [0.." +
                                    "${intrinsics.annotatedString.text.length}), or start > end!"
                            )
                        }
                        val path = if (start == end) {
                            Paths.newPath()
                        } else {
                            Paths.newPath().also { created ->
                                ParagraphRanges.forEachInRange(
                                    multiParagraph.paragraphInfoList,
                                    RangePacking.packRange(start, end),
                                    ModifierLambda(created, start, end, 3)
                                )
                            }
                        }
                        canvas.drawPath(path, layoutHolder.selectionPaint)
                    }
                }
                val size = textLayout.size
                val multiParagraph = textLayout.multiParagraph
                // size packs width in the high 32 bits and height in the low 32 bits. Overflow
                // means the box is narrower or shorter than the paragraphs, or max lines were
                // exceeded. Example: a width of 200 against a paragraph width of 250 counts as
                // overflow.
                val hasVisualOverflow = (size shr 32).toInt() < multiParagraph.width ||
                    multiParagraph.didExceedMaxLines ||
                    (size and 0xFFFFFFFFL).toInt() < multiParagraph.height
                val layoutInput = textLayout.layoutInput
                // Clipping happens only when there is overflow and the check on
                // layoutInput.overflow returns false.
                val shouldClip = hasVisualOverflow && !com.bumptech.glide.d_2.j(layoutInput.overflow, 3)
                if (shouldClip) {
                    val clipSize = textLayout.size
                    val bounds = RectFactory.create(
                        Offsets.ZERO,
                        IntSizes.sizeOf((clipSize shr 32).toInt(), (clipSize and 0xFFFFFFFFL).toInt())
                    )
                    // save is paired with the restore in the finally block, so the canvas state is
                    // restored even if painting throws.
                    canvas.save()
                    DrawCanvas.clipRect(canvas, bounds)
                }
                val spanStyle = layoutInput.style.spanStyle
                val decoration = spanStyle.textDecoration
                val foreground = spanStyle.foreground
                // A missing decoration, shadow or draw style is replaced with NONE, NONE and the
                // fill style, so painting never receives null for these.
                val textDecoration = decoration ?: TextDecoration.NONE
                val shadow = spanStyle.shadow ?: Shadow.NONE
                val drawStyle = spanStyle.drawStyle ?: FillStyle.INSTANCE
                try {
                    // When the foreground has a brush, text is painted with that brush and an
                    // alpha that is 1.0 for the unspecified foreground. Otherwise it is painted
                    // with the foreground colour, or Colors.UNSPECIFIED for the unspecified
                    // foreground.
                    val brush = foreground.brush()
                    if (brush != null) {
                        val alpha = if (foreground !== ShaderUnspecified.INSTANCE) foreground.alpha() else 1.0f
                        MultiParagraph.paintWithBrush(
                            textLayout.multiParagraph, canvas, brush, alpha, shadow, textDecoration, drawStyle
                        )
                    } else {
                        val color = if (foreground !== ShaderUnspecified.INSTANCE) foreground.color() else Colors.UNSPECIFIED
                        MultiParagraph.paintWithColor(
                            textLayout.multiParagraph, canvas, color, shadow, textDecoration, drawStyle
                        )
                    }
                } finally {
                    if (shouldClip) {
                        canvas.restore()
                    }
                }
            }
            Unit
        }
        24 -> run {
            val isEditable = value as Boolean
            val editBranchBottomSheetFragment = other as EditOrRemoverBranchBottomSheetFragment
            val branch = data as Branch
            val branchesFragment = owner as BranchesFragment
            // true means edit: the branch is selected, the form is launched and s() is called on
            // the sheet. false means delete. A branch with a null id does nothing, and s() is not
            // called.
            if (isEditable) {
                branchesFragment.selectedBranch = branch
                branchesFragment.branchFormLauncher.launch(branchesFragment.branchFormInput)
                editBranchBottomSheetFragment.s()
            } else {
                val id = branch.id
                if (id != null) {
                    val addressId = id.toLong()
                    val model = branchesFragment.viewModel()
                    val repository = model.addressRepository
                    val cacheType = CacheType.MyAddress
                    val deleteRequest = DeleteAddressRequest(repository, addressId, null)
                    val cacheStore = repository.cacheStore
                    // The delete request is wrapped in a fetch request for the MyAddress cache
                    // type. That fetch request is then wrapped in a FlowRequestHolder with tag 2
                    // and launched on the view model with a success and an error callback.
                    val fetchRequest = AddressFetchRequest(cacheStore, null, cacheType, 0L, deleteRequest, null)
                    val flow = FlowRequestHolder(fetchRequest, 2)
                    BaseViewModel.launchRequest(
                        model,
                        ViewModelCallback(flow, 0),
                        ErrorCallback(model, 0),
                        null,
                        null,
                        13
                    )
                    // s() is called as soon as launchRequest returns.
                    editBranchBottomSheetFragment.s()
                }
            }
            Unit
        }
        25 -> run {
            val scope = value as PlacementScope?
            val width = (owner as Placeable).width
            val threshold = Spacing.threshold
            val density = data as DensityScope
            // The gap depends on the owner's width. Example: if the threshold rounds to 8 px, a
            // width of 20 is more than 16, so wideGap is used. A width of 16 or less gets
            // narrowGap.
            val spacing = if (width > (density.roundToPx(threshold)) * 2) Spacing.wideGap else Spacing.narrowGap
            val secondChild = other as Placeable
            PlacementScope.placeRelative(scope, secondChild, 0, 0)
            val firstChild = owner as Placeable
            // The placeable in other sits at the origin. The one in owner goes to its right, after
            // other's width plus the gap, and is raised by half its own height. Example: a height
            // of 15 gives a y of -7, because integer division truncates.
            PlacementScope.placeRelative(
                scope,
                firstChild,
                (secondChild.width) + (density.roundToPx(spacing)),
                -(firstChild.height) / 2
            )
            Unit
        }
        26 -> run {
            val receiver = value as PreferenceScope
            // The title is always set, even when it is null. The close action is added only while
            // the drawer's current anchored value is Open.
            PreferenceRegistry.title.set(receiver, owner as String?)
            val drawerHolder = data as DrawerHolder
            if (drawerHolder.anchoredState.currentValue.value == DrawerState.Open) {
                val scope = other as CoroutineScope?
                val closeCallback = NavCallback(25, drawerHolder, scope)
                val closeAction = PreferenceDefaults.closeAction
                val action = PreferenceAction(null, closeCallback)
                (receiver as PreferenceBuilder).set(closeAction, action)
            }
            Unit
        }
        27 -> run {
            val scope = value as LayerScope
            // Unlike the layer body with null fallbacks, every holder here must be non-null.
            // scaleX and scaleY both read the holder in data, so they are always equal.
            val scaleX =
                (data as MutableStateHolder<Number>).value.toFloat()
            val scaleY =
                (data as MutableStateHolder<Number>).value.toFloat()
            val alpha =
                (other as MutableStateHolder<Number>).value.toFloat()
            val transformOrigin =
                (owner as MutableHolder<ColorValue>).value.packedValue
            scope.setScaleX(scaleX)
            scope.setScaleY(scaleY)
            scope.setAlpha(alpha)
            scope.setTransformOrigin(transformOrigin)
            Unit
        }
        28 -> run {
            val it = value as EffectScope?
            (owner as OrderOptionCell).windowManager.addView(owner, owner.windowParams)
            owner.updateParameters(
                data as Function0<Unit>, other as LayoutDirection?
            )
            CallbackHandle(owner, 8)
        }
        else -> run {
            val cause = value as Throwable?
            val element = owner
            // The NO_ELEMENT marker means there is no element, so nothing is reported. Otherwise
            // the channel's onUndeliveredElement is run for the element through callUndelivered.
            if (element !== ChannelDefaults.NO_ELEMENT) {
                val onUndeliveredElement = (data as ChannelHolder<*>).onUndeliveredElement
                val context = ((other as ContextSource) as ContextHolder<*>).context
                val exception = UndeliveredHelper.callUndelivered(onUndeliveredElement, element, null)
                // callUndelivered returns an exception instead of throwing it. A non-null result
                // is passed to ExceptionHandler.handle with the context, and null means the
                // handler finished normally.
                if (exception != null) {
                    ExceptionHandler.handle(context, exception)
                }
            }
            Unit
        }
    }
}
