// Stand-in for DataBindingUtil of the data-binding runtime (not served): inflates a layout and binds it with the
// binding class that DataBinderMapperImpl gives for the root's "layout/<name>_0" tag; ViewDataBinding binds
// included layouts the same way.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view;
        return bind(null, root, layoutId);
    }

    /** The binding of {@code root}: the one already set on it, else a new one of the class its layout has. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        // An existing binding is returned here, whereas the library's bind with a layout id always
        // asks the mapper for a new one.
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) return (T) existing;
        String layout = ViewDataBinding.includedLayoutName(root);
        if (layout == null) {
            throw new IllegalArgumentException("The root of layout " + root.getResources().getResourceEntryName(layoutId)
                    + " has no data-binding tag: " + root.getTag());
        }
        return (T) DataBinderMapperImpl.getDataBinder(component, root, layout);
    }
}
