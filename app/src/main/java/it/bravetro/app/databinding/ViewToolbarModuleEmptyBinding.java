/*
 * Binds the empty toolbar layout, whose root is a FrameLayout with no child views exposed. Both
 * inflate overloads inflate the layout and end in bind, which checks the root for null and casts
 * it.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;

public final class ViewToolbarModuleEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewToolbarModuleEmptyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflated root matching layout params without adding it. The
        // view is added once below when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.view_toolbar_module_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleEmptyBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root that is not a FrameLayout fails here with a ClassCastException.
            return new ViewToolbarModuleEmptyBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
