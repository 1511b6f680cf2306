/*
 * Binds the text background button layout: a LinearLayout root wrapping a CustomTextView label
 * with id toolbarButtonLabel. inflate builds the view and hands it to bind. bind finds the label
 * by id, casts the root, and builds the binding; when the label is absent it throws instead.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewToolbarModuleTextBackgroundButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This label is a child found by id, unlike the text button binding, where the label is the
     * root itself.
     */
    @NonNull
    public final CustomTextView toolbarButtonLabel;

    private ViewToolbarModuleTextBackgroundButtonBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView toolbarButtonLabel) {
        this.rootView = rootView;
        this.toolbarButtonLabel = toolbarButtonLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleTextBackgroundButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleTextBackgroundButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params without attaching the view. The view is added below only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_toolbar_module_text_background_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleTextBackgroundButtonBinding bind(@NonNull View rootView) {
        // A view with this id that is not a CustomTextView fails the cast with ClassCastException.
        CustomTextView customTextView = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.toolbarButtonLabel);
        if (customTextView != null) {
            return new ViewToolbarModuleTextBackgroundButtonBinding((LinearLayout) rootView, customTextView);
        }
        // The exception names the missing view by its full resource name, for example
        // it.bravetro.app:id/toolbarButtonLabel.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbarButtonLabel)));
    }
}
