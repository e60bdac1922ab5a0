/*
 * Binds a tabbed list screen: a pass can set the empty-state title from the current language's
 * common element words and give the grid recycler view its setStyle look. invalidateAll sets bit
 * 2, which enables both branches; executeBindings snapshots and clears dirtyFlags under the lock,
 * and hasPendingBindings reports any bit left set. The static table maps seven layout view ids to
 * slots 3 to 9.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CustomToolbarView;
import com.elmerio.views.NewEmptyStateView;
import com.elmerio.views.widgets.ElmerioSwipeToRefreshLayout;

import adapters.BindingAdapters;

public final class FragmentTabsContentBinding extends FragmentTabsBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    public FragmentTabsContentBinding(Object bindingComponent, View root, NewEmptyStateView emptyStateView, Guideline guideline, ConstraintLayout rootLayout, RecyclerView recyclerView, RecyclerView gridRecyclerView, ElmerioSwipeToRefreshLayout swipeRefreshLayout, TabLayout tabLayout, View divider, CustomToolbarView toolbarView) {
        super(bindingComponent, root, emptyStateView, guideline, rootLayout, recyclerView, gridRecyclerView, swipeRefreshLayout, tabLayout, divider, toolbarView);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363912, 3);
        sparseIntArray.put(2131363514, 4);
        sparseIntArray.put(2131362356, 5);
        sparseIntArray.put(2131363588, 6);
        sparseIntArray.put(2131363589, 7);
        sparseIntArray.put(2131362573, 8);
        sparseIntArray.put(2131363321, 9);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the null checks and the lookup below all see the same words object.
        LanguageWords languageWords = this.languageWords;
        // Flag 1 marks changed language words, flag 2 a full rebind.
        long textFlags = 3L & flags;
        // Stays null unless every step of languageWords, then common, then elements exists; for
        // example, common words whose getElements() returns null leave it null.
        String value = null;
        if (textFlags != 0) {
            LanguageWords.CommonWords common;
            if (languageWords != null) {
                common = languageWords.getCommon();
            } else {
                common = null;
            }
            LanguageWords.ElmerioHashMap elements;
            if (common != null) {
                elements = common.getElements();
            } else {
                elements = null;
            }
            if (elements != null) {
                value = elements.get("no_content");
            }
        }
        // The title is set whenever bit 1 or bit 2 is set, even to null, so a missing words object
        // reaches setTextTitle as null rather than leaving the old title in place.
        if (textFlags != 0) {
            this.emptyStateView.setTextTitle(value);
        }
        // Only bit 2 restyles the grid: flags 1 gives 3 & 1 = 1 and runs just the title branch,
        // while flags 2 runs both branches.
        if ((flags & 2L) != 0) {
            BindingAdapters.setStyle(this.gridRecyclerView, getColorFromResource(this.gridRecyclerView, 2131100947), 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Writing 2 replaces any earlier bits, which loses nothing because 2 already enables
            // every branch of executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
