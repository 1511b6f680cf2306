/*
 * Binds the image button layout: a ConstraintLayout root holding an ImageView with id
 * toolbarImageButtonView. inflate builds the view and calls bind. bind looks up the image view by
 * id before casting the root, so a layout without that id is rejected with an exception naming it,
 * instead of producing a binding with a null field.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewToolbarModuleImageButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView toolbarImageButtonView;

    private ViewToolbarModuleImageButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolbarImageButtonView) {
        this.rootView = rootView;
        this.toolbarImageButtonView = toolbarImageButtonView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewToolbarModuleImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToolbarModuleImageButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The addView below attaches the view when
        // attachToParent is true, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.view_toolbar_module_image_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolbarModuleImageButtonBinding bind(@NonNull View rootView) {
        // The lookup searches the views under rootView for the id. A match of another type fails
        // this cast.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.toolbarImageButtonView);
        if (imageView != null) {
            // The root is cast only after the child is found; a root that is not a
            // ConstraintLayout throws ClassCastException.
            return new ViewToolbarModuleImageButtonBinding((ConstraintLayout) rootView, imageView);
        }
        // The message carries the full resource name of the missing id, such as
        // it.bravetro.app:id/toolbarImageButtonView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbarImageButtonView)));
    }
}
