package accessibility;

import android.view.View;

/** Stands in for androidx AccessibilityViewCommand (renamed): an accessibility action on a view. */
public interface ViewCommand {
    /** Returns true when the action was handled. */
    boolean swipeDismiss(View v);
}
