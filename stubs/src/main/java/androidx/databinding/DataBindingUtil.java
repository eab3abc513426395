// Stand-in for androidx.databinding (data-binding runtime, not served by Maven Central): inflating a data-bound layout into its binding.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout and makes its binding through the app's mapper (DataBinderMapperImpl).
 */
public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
    private static final DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // Binds only the first view added, while the library binds a merge layout that adds
            // several views through the View[] mapper call.
            view = parent.getChildAt(startChildren);
        }
        return bind(view, layoutId);
    }

    /**
     * The binding of a root view inflated from layoutId; IllegalArgumentException when no mapper
     * knows the layout.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        T binding = (T) sMapper.getDataBinder(sDefaultComponent, root, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("View is not a binding layout: " + root.getTag());
        }
        return binding;
    }
}
