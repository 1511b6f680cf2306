/*
 * Binds the toolbar title layout, whose root view is a CustomTextView and exposes no children.
 * Both inflate overloads inflate the layout and end in bind, which null-checks and casts the root.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewToolbarModuleTitleBinding implements ViewBinding {
    @NonNull
    private final CustomTextView rootView;

    private ViewToolbarModuleTitleBinding(@NonNull CustomTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CustomTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent yields fitting layout params without attaching the view. The view is
        // added below when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_toolbar_module_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleTitleBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root that is not a CustomTextView fails with a ClassCastException.
            return new ViewToolbarModuleTitleBinding((CustomTextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
