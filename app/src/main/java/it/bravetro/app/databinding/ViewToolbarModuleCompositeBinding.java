/*
 * Binds the composite toolbar layout, whose root LinearLayout is also exposed as
 * compositeToolbarModuleView. inflate turns the layout into a view, optionally adds it to a
 * parent, then passes it to bind, which casts it once and uses it for both fields.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;

public final class ViewToolbarModuleCompositeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, not a child of it, so views added through this field go
     * straight into the root.
     */
    @NonNull
    public final LinearLayout compositeToolbarModuleView;

    private ViewToolbarModuleCompositeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout compositeToolbarModuleView) {
        this.rootView = rootView;
        this.compositeToolbarModuleView = compositeToolbarModuleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleCompositeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleCompositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. Adding the view is done below and only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_toolbar_module_composite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleCompositeBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            // One LinearLayout fills both constructor slots; a root of any other type throws
            // ClassCastException on the cast above.
            return new ViewToolbarModuleCompositeBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
