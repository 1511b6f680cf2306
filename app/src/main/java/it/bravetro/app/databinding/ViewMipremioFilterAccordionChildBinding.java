/*
 * Wraps the view_mipremio_filter_accordion_child layout, a ConstraintLayout root holding an
 * ImageView and a CustomTextView, so callers reach both children through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up each child once.
 * A binding is built only when both children were found, so its fields are never null, and getRoot
 * returns the same view that was passed to bind.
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
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewMipremioFilterAccordionChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView mipremioFilterAccordionChildRightIcon;
    @NonNull
    public final CustomTextView mipremioFilterAccordionChildTextView;

    private ViewMipremioFilterAccordionChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mipremioFilterAccordionChildRightIcon, @NonNull CustomTextView mipremioFilterAccordionChildTextView) {
        this.rootView = rootView;
        this.mipremioFilterAccordionChildRightIcon = mipremioFilterAccordionChildRightIcon;
        this.mipremioFilterAccordionChildTextView = mipremioFilterAccordionChildTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMipremioFilterAccordionChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMipremioFilterAccordionChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can turn the root's layout_ attributes into
        // params for it; attaching is left to the addView below, so the root is added at most
        // once.
        View root = inflater.inflate(R.layout.view_mipremio_filter_accordion_child, parent, false);
        // A true flag needs a non-null parent, since addView on null throws NullPointerException;
        // the one-argument overload avoids this by passing null and false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMipremioFilterAccordionChildBinding bind(@NonNull View rootView) {
        int id;
        // id records the lookup in progress, so a break out of this block leaves it naming the
        // child that was not found, and the code after the block turns it into the error.
        missingId: {
            id = R.id.mipremio_filter_accordion_child_right_icon;
            ImageView mipremioFilterAccordionChildRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (mipremioFilterAccordionChildRightIcon == null) {
                break missingId;
            }
            id = R.id.mipremio_filter_accordion_child_text_view;
            CustomTextView mipremioFilterAccordionChildTextView = ViewBindings.findChildViewById(rootView, id);
            if (mipremioFilterAccordionChildTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // ConstraintLayout, even when both children exist.
            return new ViewMipremioFilterAccordionChildBinding((ConstraintLayout) rootView, mipremioFilterAccordionChildRightIcon, mipremioFilterAccordionChildTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
