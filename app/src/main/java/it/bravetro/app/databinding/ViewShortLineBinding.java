/*
 * Wraps the view_short_line layout, whose whole tree is one ImageView, so the binding holds only
 * that root and bind does no child lookups or missing-id checks.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;

public final class ViewShortLineBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ViewShortLineBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewShortLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the ImageView's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewShortLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_short_line, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewShortLineBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check is the only validation, and its message
        // names the parameter rather than a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the inflated root is not an ImageView.
        return new ViewShortLineBinding((ImageView) rootView);
    }
}
