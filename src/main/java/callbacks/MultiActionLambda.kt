/*
 * Routes one Function1 to one of 29 numbered branches or a fallback, chosen by caseIndex. Each
 * branch casts the stored target and the argument p0 to the types it expects. The branches update
 * view-model state, forward clicks, schedule main-thread work, build serialization descriptors,
 * restore snapshot state, set up navigation, dispatch paging load states, close channels and copy
 * graphics properties. Nothing is kept between calls beyond the two constructor values, so each
 * result depends only on target, caseIndex and p0. If caseIndex does not match the real target or
 * argument type, the cast throws ClassCastException.
 */
package callbacks

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import barcode.ArticleWrapper
import blogs.PagingEventWrapper
import collection.ValueCountMap
import com.elmerio.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.store.blogArticle.BlogArticleViewModel
import com.elmerio.features.store.blogsByTag.BlogsByTagViewModel
import com.elmerio.features.store.productDetails.subControllers.Image3dBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomSheetFragment
import com.elmerio.models.ArticleModel
import com.elmerio.models.Product
import com.elmerio.models.ResponseModel
import com.elmerio.views.SendCommentCell
import com.elmerio.views.TagView
import com.elmerio.views.widgets.ElmerioButtonView
import components.ClickHandlerHolder
import components.DelayedActionHolder
import components.DelayedRunnable
import app.databinding.StepperBinding
import descriptors.SerialDescriptorBuilder
import descriptors.SerialDescriptorPair
import dispatch.LatestStateRunnable
import extensions.DimenUtils
import extensions.NavigationUtils
import filesystem.PathResult
import filesystem.PathResultHandler
import flows.StateFlowHolder
import graphics.ConstraintFlags
import graphics.MotionPropertySetter
import graphics.MotionSnapshot
import jsonmodel.TreeNode
import jsonwriter.TreeRenderer
import lookup.ValueLookupKt
import navigation.FragmentNavigationAction
import nodes.ActionSink
import paging.ApiResult
import androidx.paging.CombinedLoadStates
import paging.LoadStateNotifier
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import qrcode.QrCodeCallback
import runtime.SnapshotPolicy
import runtime.SnapshotStateKt
import runtime.StateValue
import saving.SaverHolder
import saving.ValidatorHolder
import scanner.ItemHolder
import serializers.GeneratedDescriptor
import serializers.SingletonSerializer
import serializers.TripleSerializer
import snapshots.ObserverRegistry
import snapshots.PendingEntry
import snapshots.StateRecord
import stepper.StepperStep
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

// One callback class shared by many call sites; caseIndex selects which action runs on target.
class MultiActionLambda(private val target: Any?, private val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit. Branches 3 and 9 return a label string, 4 returns a mutable
     * state, 5 returns the matcher's result or true, 6 returns the controller, 12 returns an
     * action, 22 returns true and 24 returns the handler's result.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The view model is updated only when the response data is an ArticleModel. Null
                // data or any other data type leaves its state untouched, and in that case the
                // target is never cast.
                val response = p0 as ResponseModel<*>
                val article = (response.data as? ArticleModel)
                if (article != null) {
                    val articleViewModel = target as BlogArticleViewModel
                    articleViewModel.setState(ArticleLoaded(article))
                }
                return Unit
            }
            1 -> {
                val holder = target as ClickHandlerHolder
                // A null onClick makes the call a no-op; branches 20 and 21 treat their callbacks
                // the same way.
                holder.onClick?.invoke()
                return Unit
            }
            2 -> {
                val holder = target as DelayedActionHolder
                // The runnable is posted to the main looper with a 500 ms delay, so it runs on the
                // UI thread whatever thread called invoke. Each call builds a new Handler and
                // posts again, so repeated calls each schedule their own run.
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(DelayedRunnable(holder, 0), 500)
                return Unit
            }
            3 -> {
                // Builds a "name: serialName" label for one element. With names [a, b] and index
                // 1, the result is "b: " followed by the second element's serial name. An index
                // outside the lists throws.
                val index = (p0 as Number).toInt()
                val holder = target as SerialDescriptorPair
                return "${holder.names[index]}: ${holder.elements[index].serialName}"
            }
            4 -> {
                val stateRecord = p0 as StateValue
                // Any value that is not a StateRecord makes require throw
                // IllegalArgumentException.
                require(stateRecord is StateRecord<*>)
                // A null stored value skips the saver's restore and yields a state holding null.
                // Otherwise restore maps the saved form back, and the new state keeps the record's
                // own policy.
                val savedValue = if (stateRecord.value != null) {
                    val value = stateRecord.value!!
                    val holder = target as SaverHolder<*, *>
                    (holder.restore as Function1<Any?, Any?>).invoke(value)
                } else null
                return SnapshotStateKt.mutableStateOf(savedValue, stateRecord.policy as SnapshotPolicy<Any?>)
            }
            5 -> {
                val holder = target as ValidatorHolder
                val matcher = holder.matcher
                // When there is no matcher, every input passes.
                return if (matcher != null) {
                    matcher.matches(p0)
                } else true
            }
            6 -> {
                val bundle = p0 as Bundle?
                val context = target as Context
                // A fresh controller is created from the context and then given the saved bundle.
                // The bundle may be null, because p0 is cast to a nullable Bundle.
                val navController: NavHostController = NavigationUtils.createNavController(context)
                navController.restoreState(bundle)
                return navController
            }
            7 -> {
                val list = p0 as List<*>
                // Only the first non-null wrapper whose raw value has non-whitespace text is sent
                // to onResult, after which the loop stops. For raw values null, "  " and "abc",
                // onResult receives "abc" once. An empty or all-blank list calls nothing.
                if(list.isNotEmpty()) {
                    val iterator = (list as List<ArticleWrapper?>).iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item != null) {
                            val articleData = item.data
                            val content = articleData.rawValue
                            // Because the value is trimmed and checked for blankness, a value made
                            // only of spaces counts as empty.
                            if (content != null && !content.trim().isBlank()) {
                                val holder = target as ItemHolder
                                val onResult = holder.onResult
                                val action = onResult as Function1<Any?, Unit>
                                // rawValue is read again here; the empty-string fallback only
                                // applies if it became null after the check.
                                action.invoke(articleData.rawValue ?: "")
                                break
                            }
                        }
                    }
                }
                return Unit
            }
            8 -> {
                val builder = p0 as SerialDescriptorBuilder
                val holder = target as SingletonSerializer
                // Copies the serializer's annotations onto the descriptor being built.
                builder.annotations = holder.annotations
                return Unit
            }
            9 -> {
                val index = (p0 as Number).toInt()
                val holder = target as GeneratedDescriptor
                // Uses the same label format as branch 3, but takes the element descriptor from
                // elementDescriptor(index).
                return "${holder.names[index]}: ${holder.elementDescriptor(index).serialName}"
            }
            10 -> {
                val builder = p0 as SerialDescriptorBuilder
                val holder = target as TripleSerializer<*, *, *>
                // The order first, second, third gives these elements indices 0, 1 and 2 in the
                // built descriptor.
                SerialDescriptorBuilder.element(builder, "first", holder.aSerializer.descriptor)
                SerialDescriptorBuilder.element(builder, "second", holder.bSerializer.descriptor)
                SerialDescriptorBuilder.element(builder, "third", holder.cSerializer.descriptor)
                return Unit
            }
            11 -> {
                val registry = target as ObserverRegistry<*, *>
                // A closed registry drops the value. Otherwise the work runs under the lock, and
                // the pending entry and its key must both be non-null, or the !! operator throws.
                if (!registry.closed) {
                    synchronized(registry.lock) {
                        val entry: PendingEntry = registry.pending!!
                        val key = entry.key!!
                        val count = entry.count
                        var values = entry.handler
                        // The value map is created on first use and stored both on the entry and
                        // in owner under the key, so later calls record into the same map.
                        if (values == null) {
                            values = ValueCountMap()
                            entry.handler = values
                            entry.owner.put(key, values)
                        }
                        entry.record(p0, count, key, values)
                    }
                }
                return Unit
            }
            12 -> {
                val entry = p0 as NavBackStackEntry
                val navigator = target as FragmentNavigator
                // Pairs the back-stack entry with the navigator in a new action whose first
                // argument is 0.
                return FragmentNavigationAction(0, navigator, entry)
            }
            // Branches 13 and 27 ignore p0 and only dismiss their sheet.
            13 -> {
                (target as Image3dBottomSheetFragment).dismissSheet()
                return Unit
            }
            14 -> {
                val product = p0 as Product
                val fragment = target as ProductGroupSheetFragment
                // The chosen product is shown before the group sheet is dismissed.
                BaseBottomSheetFragment.showProduct(fragment, product, null, 6)
                fragment.dismissSheet()
                return Unit
            }
            15 -> {
                val node = p0 as TreeNode
                val renderer = target as TreeRenderer
                // The element is stored under the last tag in the renderer's tags, which must be a
                // String or the cast throws.
                val content = ValueLookupKt.last(renderer.tags)
                renderer.putElement(content as String, node)
                return Unit
            }
            16 -> {
                val state = p0 as CombinedLoadStates
                val notifier = target as LoadStateNotifier
                // When dispatch is not deferred, each listener receives the state synchronously on
                // the calling thread, in list order. Iterating a CopyOnWriteArrayList walks a
                // snapshot, so listeners added or removed during the loop do not affect this pass.
                val isDeferred = (notifier.dispatchDeferred as StateFlowHolder<*>).getValue() as Boolean
                if (!isDeferred) {
                    val callbacks = notifier.listeners as CopyOnWriteArrayList<*>
                    val iterator = (callbacks as CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next()(state)
                    }
                } else {
                    val handler = (notifier.mainHandler as Lazy<Any?>).value as android.os.Handler
                    val runnable = notifier.dispatchRunnable as LatestStateRunnable
                    // Removing the runnable before posting it again keeps at most one copy queued,
                    // and the atomic reference is overwritten with the newest state. If states A
                    // and B arrive before the handler runs, the reference holds B and the runnable
                    // is queued once.
                    handler.removeCallbacks(runnable)
                    val latestState = runnable.pendingState
                    val atomicState = latestState as AtomicReference<CombinedLoadStates?>
                    atomicState.set(state)
                    handler.post(runnable)
                }
                return Unit
            }
            17 -> {
                val error = p0 as Throwable
                val provider = target as ProducerScope<Any?>
                // The channel is closed with a null cause, so the incoming throwable is not passed
                // on. Branch 18 does the same for a plain SendChannel.
                provider.channel.close(null)
                return Unit
            }
            18 -> {
                val error = p0 as Throwable
                val sender = target as SendChannel<Any?>
                sender.close(null)
                return Unit
            }
            19 -> {
                val apiResult = p0 as ApiResult<*>
                // Wraps the paging result before handing it to the view model as state.
                val wrapped = PagingEventWrapper(apiResult)
                val viewModel = target as BlogsByTagViewModel
                viewModel.setState(wrapped)
                return Unit
            }
            20 -> {
                val cell = target as SendCommentCell
                val argOnSignClick = cell.argOnSignClick
                argOnSignClick?.invoke()
                return Unit
            }
            21 -> {
                val tagView = target as TagView
                val onTagItemClick = tagView.onTagItemClick
                onTagItemClick?.invoke()
                return Unit
            }
            22 -> {
                val sink = p0 as ActionSink<*>
                // Hands the item holder to the sink and always reports true.
                sink.accept(target as ItemHolder)
                return true
            }
            23 -> {
                val binding = target as StepperBinding
                // Both motion layouts are moved to their frames before the current step is set to
                // STEP_1.
                DimenUtils.transitionTo(binding.motionLayout, R.id.step_1_frame)
                DimenUtils.transitionTo(binding.stepperMotionLayout, R.id.step_2_frame)
                binding.currentStep.update(StepperStep.STEP_1)
                return Unit
            }
            24 -> {
                val result = p0 as PathResult
                val handler = target as PathResultHandler
                // Delegates to the handler, tagging the result with the operation label
                // "listRecursively".
                return handler.onPathResult(result, "listRecursively")
            }
            25 -> {
                val viewModel = target as AppPreviewQrCodeViewModel
                val callback = QrCodeCallback(viewModel)
                // Each invocation starts a fresh loadPreview request, whose response goes to a new
                // QrCodeCallback bound to the same view model.
                BaseViewModel.request(viewModel, viewModel.repository.loadPreview(), callback, null, null, 5)
                return Unit
            }
            26 -> {
                val setter = p0 as MotionPropertySetter
                val snapshot = target as MotionSnapshot
                // Scale, alpha, elevation, transform origin, shape and shadow colours go through
                // setters. The other properties are compared first, and only the ones that differ
                // are written and flagged. Each flagged property ORs its own bit into
                // changedFlags; a differing translationX adds 8 and a differing rotationZ adds
                // 1024. Applying the same snapshot again adds no bits through these comparisons.
                setter.setScaleX(snapshot.scaleX)
                setter.setScaleY(snapshot.scaleY)
                setter.setAlpha(snapshot.alpha)
                val translationX = snapshot.translationX
                if (setter.translationX != translationX) {
                    setter.changedFlags = setter.changedFlags or 8
                    setter.translationX = translationX
                }
                val translationY = snapshot.translationY
                if (setter.translationY != translationY) {
                    setter.changedFlags = setter.changedFlags or 16
                    setter.translationY = translationY
                }
                setter.setShadowElevation(snapshot.shadowElevation)
                val rotationX = snapshot.rotationX
                if (setter.rotationX != rotationX) {
                    setter.changedFlags = setter.changedFlags or 256
                    setter.rotationX = rotationX
                }
                val rotationY = snapshot.rotationY
                if (setter.rotationY != rotationY) {
                    setter.changedFlags = setter.changedFlags or 512
                    setter.rotationY = rotationY
                }
                val rotationZ = snapshot.rotationZ
                if (setter.rotationZ != rotationZ) {
                    setter.changedFlags = setter.changedFlags or 1024
                    setter.rotationZ = rotationZ
                }
                val cameraDistance = snapshot.cameraDistance
                if (setter.cameraDistance != cameraDistance) {
                    setter.changedFlags = setter.changedFlags or 2048
                    setter.cameraDistance = cameraDistance
                }
                setter.setTransformOrigin(snapshot.transformOrigin)
                setter.setShape(snapshot.shape)
                val clip = snapshot.clip
                if (setter.clip != clip) {
                    setter.changedFlags = setter.changedFlags or 16384
                    setter.clip = clip
                }
                // Both sides of this comparison are always null, so the flag is never set.
                val renderEffect: Any? = null
                if (renderEffect != null) {
                    setter.changedFlags = setter.changedFlags or 0x20000
                }
                setter.setAmbientShadowColor(snapshot.ambientShadowColor)
                setter.setSpotShadowColor(snapshot.spotShadowColor)
                val compositingStrategy = snapshot.compositingStrategy
                // Compositing strategy is compared with ConstraintFlags.isSame rather than !=, and
                // is written only when that check fails.
                if (!ConstraintFlags.isSame(setter.compositingStrategy, compositingStrategy)) {
                    setter.changedFlags = setter.changedFlags or 32768
                    setter.compositingStrategy = compositingStrategy
                }
                return Unit
            }
            27 -> {
                (target as ImageSliderZoomSheetFragment).dismissSheet()
                return Unit
            }
            28 -> {
                val fragment = target as LoginFragment
                // Navigates from the login screen along the forget-password action id, with no
                // arguments or options.
                BaseFragment.navigateTo(fragment, R.id.action_loginFragment_to_forgetFragment, null, null, 6)
                return Unit
            }
            else -> {
                (target as ElmerioButtonView).callOnClick()
                // Any caseIndex outside 0 to 28 lands in this fallback, which clicks the button
                // programmatically. Any other target type throws ClassCastException.
                return Unit
            }
        }
    }
}
