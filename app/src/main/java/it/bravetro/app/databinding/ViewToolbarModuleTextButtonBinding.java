/*
 * Binds the text button layout, whose root view is itself a CustomTextView. That same object is
 * exposed both as the root and as toolbarButtonLabel. inflate builds the view, optionally attaches
 * it, and calls bind, which checks for null and casts once.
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

public final class ViewToolbarModuleTextButtonBinding implements ViewBinding {
    @NonNull
    private final CustomTextView rootView;

    /**
     * This is the same object as rootView, so setting its text changes the root view itself.
     */
    @NonNull
    public final CustomTextView toolbarButtonLabel;

    private ViewToolbarModuleTextButtonBinding(@NonNull CustomTextView rootView, @NonNull CustomTextView toolbarButtonLabel) {
        this.rootView = rootView;
        this.toolbarButtonLabel = toolbarButtonLabel;
    }

    @Override
    @NonNull
    public CustomTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleTextButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params here. Adding the view happens below when attachToParent
        // is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.view_toolbar_module_text_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleTextButtonBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            CustomTextView customTextView = (CustomTextView) rootView;
            // A single cast fills both fields. A root that is not a CustomTextView throws
            // ClassCastException.
            return new ViewToolbarModuleTextButtonBinding(customTextView, customTextView);
        }
        throw new NullPointerException("rootView");
    }
}
