/*
 * Wraps the root LinearLayout of the toolbar logo layout in a ViewBinding. It either inflates the
 * layout or binds a view that already exists. Both inflate overloads end in bind, which only
 * checks and casts the root, because this binding exposes no child views.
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

public final class ViewToolbarModuleBravetroLogoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ViewToolbarModuleBravetroLogoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleBravetroLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleBravetroLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it. Passing false stops it from
        // attaching the view, so attachment happens at most once, below. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_toolbar_module_bravetro_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleBravetroLogoBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            // A root that is not a LinearLayout fails here with a ClassCastException.
            return new ViewToolbarModuleBravetroLogoBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
