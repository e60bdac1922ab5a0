/*
 * Binds a notify-availability form: a pass can pull the title, subtitle and button label from the
 * current language's product words and give the email and phone inputs their setStyle look. State
 * lives in dirtyFlags, a bit set guarded by this object's lock. invalidateAll writes bit 2 and
 * requests a rebind, executeBindings takes and clears the bits in one locked step and then runs
 * only the branches whose bits were set, and hasPendingBindings reports whether any bit is still
 * waiting. The views and the languageWords field come from the base binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import adapters.BindingAdapters;
import text.TextBindingAdapters;

public final class FragmentNotifyAvailabilityBinding extends BaseNotifyBinding {


    /**
     * Static id-to-slot table, filled once when the class loads with four pairs that point at
     * slots 6 to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-work bits: bit 1 or bit 2 selects the text branch, bit 2 alone the style branch, and
     * 0 means nothing is owed; this class touches the field only inside synchronized (this).
     */
    public long dirtyFlags;

    public FragmentNotifyAvailabilityBinding(Object bindingComponent, View root, ElmerioButtonView notifyButton, EmailView emailView, PhoneNumberView phoneView, ElmerioIcons closeIcon, ConstraintLayout contentLayout, ElmerioTextView subtitleText, ElmerioTextView emailLabel, ElmerioTextView phoneLabel, ElmerioTextView titleText) {
        super(bindingComponent, root, notifyButton, emailView, phoneView, closeIcon, contentLayout, subtitleText, emailLabel, phoneLabel, titleText);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362723, 6);
        sparseIntArray.put(2131363420, 7);
        sparseIntArray.put(2131363730, 8);
        sparseIntArray.put(2131363684, 9);
    }

    @Override
    public final void executeBindings() {
        long flags;
        String title;
        String subtitle;
        // Snapshot and clear in one locked step, so a bit set by invalidateAll on another thread
        // during the pass is kept for the next pass instead of being wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass works on the same words object even if the
        // field is reassigned meanwhile.
        LanguageWords languageWords = this.languageWords;
        // Flag 1 marks changed language words, flag 2 a full rebind.
        long textFlags = 3L & flags;
        String buttonText = null;
        if (textFlags != 0) {
            LanguageWords.PagesWords pages;
            // Each link of languageWords, then pages, then products may be null, and any null
            // leaves all three strings null; for example, words present but getPages() returning
            // null gives null title, subtitle and button text.
            if (languageWords != null) {
                pages = languageWords.getPages();
            } else {
                pages = null;
            }
            LanguageWords.ElmerioHashMap products;
            if (pages != null) {
                products = pages.getProducts();
            } else {
                products = null;
            }
            if (products != null) {
                title = products.get("notify_availability_title");
                buttonText = products.get("notify_availability");
                subtitle = products.get("notify_availability_subtitle");
            } else {
                subtitle = null;
                title = null;
            }
        } else {
            subtitle = null;
            title = null;
        }
        // Texts are pushed whenever bit 1 or bit 2 is set, even when they are null, so a full
        // rebind (flags 2) also refreshes them; with flags 0 no view is touched.
        if (textFlags != 0) {
            BindingAdapters.setButtonText(this.notifyButton, buttonText);
            TextBindingAdapters.setText(this.subtitleText, subtitle);
            TextBindingAdapters.setText(this.titleText, title);
        }
        // The styles depend only on colour resources, so they run only on bit 2, the value
        // invalidateAll writes; both inputs get identical setStyle arguments, so change them
        // together to keep the two fields alike.
        if ((flags & 2L) != 0) {
            BindingAdapters.setStyle(this.emailView, getColorFromResource(this.emailView, 2131100947), 1.5F, getColorFromResource(this.emailView, 2131099821), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
            BindingAdapters.setStyle(this.phoneView, getColorFromResource(this.phoneView, 2131100947), 1.5F, getColorFromResource(this.phoneView, 2131099821), 4.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the bits.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 rather than adding it; since 2 & 3 is nonzero and 2 & 2 is nonzero,
            // the next pass runs both the text and the style branch.
            this.dirtyFlags = 2L;
        }
        // Runs after the lock is released, so the request is not made while this object's monitor
        // is held.
        requestRebind();
    }
}
