/*
 * Routes click events from many screens through one listener whose integer kind picks the branch,
 * and each branch casts target to the type that branch expects. Most branches either run an
 * optional callback held by the target or dismiss a sheet. Kinds 1 and 3 rebuild the track
 * parameters of the player held by a sheet, and kind 24 checks the registration form before it
 * launches a sign-up request through the fragment's view model. The listener holds no state
 * besides target and kind, so one instance can be reused for repeated clicks.
 */
package app.views

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.api.ApiCallWrapper
import app.databinding.FragmentRegisterNewUserBinding
import app.dialogs.ConfirmSheetHolder
import app.errors.ErrorHandler
import app.flow.InputFlow
import app.flow.RegisterUserAction
import app.flow.RegisterUserCall
import app.holders.ActionHolder
import app.holders.PromptHolder
import app.holders.ToggleHolder
import app.playerbase.PlayerCapabilities
import app.playerimpl.PlayerControls
import app.section.ExpandableSection
import app.sheets.ResultSheetHolder
import app.sheets.StatusSheetHolder
import app.tracks.TrackParams
import app.tracks.TrackParamsBuilder
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserFragment
import com.elmerio.features.authentication.registerNewUser.RegisterNewUserViewModel
import com.elmerio.features.authentication.singupSuccessDialog.SignupSuccessBottomSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSheetFragment
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.AuthModel
import com.elmerio.views.CartTotalView
import com.elmerio.views.CustomToast
import com.elmerio.views.EmailView
import com.elmerio.views.PhoneNumberView
import com.elmerio.views.widgets.ElmerioTextView
import ui.DeviceUtils

/** Click handler shared by several screens; [kind] selects which handler applies to [target]. */
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * A kind paired with a target of another type throws ClassCastException at click time, not at
     * construction. Only kinds 4 and 6 use the view argument.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> OptionsSheetFragment.applySelection(target as OptionsSheetFragment)
            1 -> {
                // Kinds 1 and 3 change nothing, and leave the sheet open, when the sheet has no
                // player or the player reports command 29 as unavailable.
                val sheet = (target as OrderOptionCell).host
                val player = sheet.player
                if (player != null && (player as PlayerCapabilities).isCommandAvailable(29)) {
                    // The current parameters are copied into a builder and only the fields set
                    // below change, so every other track setting carries over into the new
                    // TrackParams.
                    val params = (sheet.player as PlayerControls).trackParams
                    val playerForUpdate = sheet.player
                    val builder = TrackParamsBuilder(params)
                    builder.setTrackType(1)
                    builder.setRole(1)
                    val updated = TrackParams(builder)
                    (playerForUpdate as PlayerControls).setTrackParams(updated)
                    // The string goes into row 1 of the adapter's subtitles array. No notify call
                    // is made here, so the adapter's onBindViewHolder shows it the next time row 1
                    // is bound.
                    val subtitle = sheet.resources.getString(2132017302)
                    (sheet.adapter.subtitles as Array<String?>)[1] = subtitle
                    sheet.sheetDialog.dismiss()
                }
            }
            2 -> {
                val holder = target as WishlistStateEvent
                // An unbound holder reports RecyclerView.NO_POSITION (-1), which falls through to
                // the branch that only dismisses the sheet, as does any position from 2 upward.
                val position = holder.bindingAdapterPosition
                val sheet = holder.host
                val anchor = sheet.anchor
                if (position == 0) {
                    sheet.onOptionSelected(sheet.firstOption, anchor)
                } else if (position == 1) {
                    sheet.onOptionSelected(sheet.secondOption, anchor)
                } else {
                    sheet.sheetDialog.dismiss()
                }
            }
            3 -> {
                // Same guard and copy-and-modify steps as kind 1, but no subtitle is written
                // before the dismiss.
                val sheet = (target as OrderOptionCell).host
                val player = sheet.player
                if (player != null && (player as PlayerCapabilities).isCommandAvailable(29)) {
                    val params = (sheet.player as PlayerControls).trackParams
                    val playerForUpdate = sheet.player
                    val builder = TrackParamsBuilder(params)
                    builder.setTrackType(3)
                    builder.selectionFlags = -3
                    val updated = TrackParams(builder)
                    (playerForUpdate as PlayerControls).setTrackParams(updated)
                    sheet.sheetDialog.dismiss()
                }
            }
            4 -> SheetController.handleClick(target as SheetController, view)
            5 -> {
                val section = target as ExpandableSection
                // Kinds 5, 8 to 12, 18 and 25 all follow this pattern, so a target whose callback
                // is null makes the click a no-op.
                val action = section.onAction
                if (action != null) {
                    action.invoke()
                }
            }
            6 -> {
                val function = target as (View) -> Unit
                // The view is force-unwrapped, so this kind throws if onClick is ever called with
                // a null view.
                function.invoke(view!!)
            }
            7 -> {
                val activity = target as Activity
                // The data URI has the form package:<this app's package>, which makes the system
                // settings screen open on this app's own details page.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.fromParts("package", activity.packageName, null))
                activity.startActivity(intent)
            }
            8 -> {
                val holder = target as ActionHolder
                val action = holder.onAction
                if (action != null) {
                    action.invoke()
                }
            }
            9 -> {
                val holder = target as ToggleHolder
                val toggle = holder.onToggle
                if (toggle != null) {
                    // The toggle callback always gets true here, whatever state the toggle was in
                    // before.
                    toggle.invoke(true)
                }
            }
            10 -> {
                val holder = target as PromptHolder
                val submit = holder.onSubmit
                if (submit != null) {
                    submit.invoke()
                }
            }
            11 -> {
                val holder = target as ResultSheetHolder
                val done = holder.onDone
                if (done != null) {
                    done.invoke()
                }
            }
            12 -> {
                val holder = target as StatusSheetHolder
                val done = holder.onDone
                if (done != null) {
                    done.invoke()
                }
            }
            13 -> {
                // Kinds 13 to 17, 20, 22 and 23 only call dismiss() on the given sheet fragment.
                val fragment = target as InstallmentsBottomSheetFragment
                fragment.dismiss()
            }
            14 -> {
                val fragment = target as MoreProductDetailsSheetFragment
                fragment.dismiss()
            }
            15 -> {
                val fragment = target as ProductGroupSheetFragment
                fragment.dismiss()
            }
            16 -> {
                val fragment = target as QuickOrderSheetFragment
                fragment.dismiss()
            }
            17 -> {
                val fragment = target as CustomFieldsSheetFragment
                fragment.dismiss()
            }
            18 -> {
                val cartTotal = target as CartTotalView
                val onTap = cartTotal.onTap
                if (onTap != null) {
                    onTap.invoke()
                }
            }
            19 -> {
                val toast = target as CustomToast
                toast.dismissAfter(0)
            }
            20 -> {
                val fragment = target as GiftingSystemSheetFragment
                fragment.dismiss()
            }
            21 -> {
                val textView = target as ElmerioTextView
                val context = textView.context
                DeviceUtils.openUrl(context, "https://shop.example/p/%D8%B3%D9%8A%D8%A7%D8%B3%D8%A9-%D8%A7%D9%84%D8%AE%D8%B5%D9%88%D8%B5%D9%8A%D8%A9")
            }
            22 -> {
                val fragment = target as SizeGuideSheetFragment
                fragment.dismiss()
            }
            23 -> {
                val fragment = target as ProductOptionSheetFragment
                fragment.dismiss()
            }
            24 -> {
                val fragment = target as RegisterNewUserFragment
                // A user signed in by mobile is asked for an email, otherwise for a phone number.
                val mobileFlag: Int
                if (fragment.authModel.authType == AuthModel.TabType.Mobile) {
                    mobileFlag = 1
                } else {
                    mobileFlag = 0
                }
                // When the binding is null, as it is before the fragment's view exists, the click
                // does nothing and no error is shown.
                val binding = fragment.binding as FragmentRegisterNewUserBinding?
                if (binding != null) {
                    val firstName = binding.firstNameInput.text.toString()
                    val lastName = binding.lastNameInput.text.toString()
                    val emailView: EmailView = binding.emailView
                    val phoneView: PhoneNumberView = binding.phoneView
                    val isValid: Boolean
                    if (mobileFlag != 0) {
                        // An invalid email blocks the form only when settings.auth.emailRequired
                        // is true. If auth is null or the flag is false or null, the email is
                        // treated as valid.
                        if (!emailView.isInputValid()) {
                            val settings = fragment.settings
                            val auth = settings.auth
                            if (auth?.emailRequired == true) {
                                isValid = false
                            } else {
                                isValid = true
                            }
                        } else {
                            isValid = true
                        }
                    } else {
                        // Without the mobile flag, validity depends only on the phone input, and
                        // the email view is not checked.
                        isValid = phoneView.numberInput.isValid()
                    }
                    // Both names only have to be non-empty, so whitespace counts. Example: a
                    // mobile user with emailRequired false, an empty email, first name "A" and
                    // last name "B" passes.
                    if (isValid && firstName.length > 0 && lastName.length > 0) {
                        if (mobileFlag != 0) {
                            // The email is copied whenever the form passes, which includes an
                            // invalid optional email.
                            fragment.authModel.email = emailView.data.email
                        } else {
                            fragment.authModel.mobile = phoneView.data.mobile
                            fragment.authModel.countryCode = phoneView.data.countryCode
                            fragment.authModel.countryKey = phoneView.data.countryKey
                        }
                        val viewModel: RegisterNewUserViewModel = fragment.viewModel
                        val model: AuthModel = fragment.authModel
                        val flow: InputFlow = viewModel.flow
                        // The action carries the view model's flow, the updated authModel and both
                        // names. It is wrapped in RegisterUserCall and ApiCallWrapper and started
                        // by launchRequest, with ErrorHandler bound to the same view model for
                        // failures.
                        val action = RegisterUserAction(flow, model, firstName, lastName, null)
                        val request = RegisterUserCall(null, null, null, 0L, action, null)
                        BaseViewModel.launchRequest(viewModel, ApiCallWrapper(request, 2), ErrorHandler(viewModel, 2), null, null, 13)
                    } else {
                        // On failure the binding is read again and errorView is made visible. This
                        // branch never hides it again.
                        val errorBinding = fragment.binding as FragmentRegisterNewUserBinding?
                        val errorView: View? = errorBinding?.errorView
                        if (errorView != null) {
                            errorView.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
            25 -> {
                val holder = target as ConfirmSheetHolder
                val confirm = holder.onConfirm
                if (confirm != null) {
                    confirm.invoke()
                }
            }
            26 -> {
                val fragment = target as SignupSuccessBottomSheetFragment
                val function = fragment.onAction
                if (function != null) {
                    function.invoke()
                }
                // onAction runs before dismiss() is called on the fragment. The last branch runs
                // onAction but never calls dismiss().
                fragment.dismiss()
            }
            27 -> {
                val fragment = target as DeleteCartProductSheetFragment
                // Same order as kind 26: the optional callback runs first, then dismiss().
                val function = fragment.onAction
                if (function != null) {
                    function.invoke()
                }
                fragment.dismiss()
            }
            else -> {
                // Every kind not matched above lands here, including negative values and values
                // above 27.
                val fragment = target as SpecialPriceSheetFragment
                val function = fragment.onAction
                if (function != null) {
                    function.invoke()
                }
            }
        }
    }
}
