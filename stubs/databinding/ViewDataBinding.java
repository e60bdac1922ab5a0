// Stand-in for androidx.databinding.ViewDataBinding (data binding's runtime, renamed here and
// called with its constructor arguments in another order): a layout's binding that maps the
// layout's views into slots and runs its bindings on the main thread.
package databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private boolean mPendingRebind;

    protected ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        mPendingRebind = false;
        if (hasPendingBindings()) executeBindings();
    }

    /** Schedules the pending bindings on the main thread, once. */
    protected void requestRebind() {
        if (mPendingRebind) return;
        mPendingRebind = true;
        // Posts to the main Handler with no lifecycle check; data binding uses a Choreographer
        // frame callback.
        MAIN.post(() -> { if (mPendingRebind) executePendingBindings(); });
    }

    protected void setRootTag(View root) {
        root.setTag(com.elmerio.R.id.dataBinding, this);
    }

    /** The binding whose root is view, or null. */
    public static ViewDataBinding getBinding(View view) {
        Object tag = view.getTag(com.elmerio.R.id.dataBinding);
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    protected static int getColorFromResource(View view, int colorRes) {
        return view.getContext().getColor(colorRes);
    }

    /**
     * The layout's views by slot: the root in slot 0, views tagged "binding_N" in slot N and views
     * whose id viewsWithIds maps in that slot.
     */
    public static Object[] mapBindings(View root, int count, Object includes, SparseIntArray viewsWithIds) {
        // includes is ignored, so included layouts are not mapped, unlike data binding.
        Object[] bindings = new Object[count];
        bindings[0] = root;
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            slot = Integer.parseInt(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot > 0 && slot < bindings.length && bindings[slot] == null) bindings[slot] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapViews(group.getChildAt(i), bindings, viewsWithIds);
        }
    }
}
