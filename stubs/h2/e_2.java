// Stand-in for androidx.databinding.DataBindingUtil (renamed): inflates a layout and returns the
// binding that the app's binder mapper makes for it.
package h2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

public final class e_2 {
    private e_2() {}

    public static ViewDataBinding W(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) view = parent.getChildAt(parent.getChildCount() - 1);
        ViewDataBinding binding = DataBinderMapper.INSTANCE.getDataBinder(view, layoutId);
        // DataBindingUtil returns null here; this stub throws instead.
        if (binding == null) throw new IllegalArgumentException("no binding for layout " + layoutId);
        return binding;
    }
}
