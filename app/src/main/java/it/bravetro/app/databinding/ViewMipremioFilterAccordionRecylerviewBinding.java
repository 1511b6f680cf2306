/*
 * Binds the view_mipremio_filter_accordion_recylerview layout: a LinearLayout root with a
 * RecyclerView, an ImageView and two CustomTextView labels exposed as final fields. inflate builds
 * the view tree and hands it to bind, which looks up the four children in a fixed order and either
 * returns a binding holding all of them or throws, so no partly filled binding is ever built. The
 * binding only keeps references: it sets no adapter, layout manager or listener on accordionChild.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewMipremioFilterAccordionRecylerviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView accordionChild;
    @NonNull
    public final ImageView accordionImageView;
    @NonNull
    public final CustomTextView accordionLabel;
    @NonNull
    public final CustomTextView accordionListLabel;

    private ViewMipremioFilterAccordionRecylerviewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView accordionChild, @NonNull ImageView accordionImageView, @NonNull CustomTextView accordionLabel, @NonNull CustomTextView accordionListLabel) {
        this.rootView = rootView;
        this.accordionChild = accordionChild;
        this.accordionImageView = accordionImageView;
        this.accordionLabel = accordionLabel;
        this.accordionListLabel = accordionListLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMipremioFilterAccordionRecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so the
        // root's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMipremioFilterAccordionRecylerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done by the addView below,
        // and a true flag with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.view_mipremio_filter_accordion_recylerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMipremioFilterAccordionRecylerviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first miss. If accordion_child exists but accordion_image_view does
        // not, the message reads "Missing required view with ID:
        // it.bravetro.app:id/accordion_image_view".
        missingId: {
            id = R.id.accordion_child;
            // findChildViewById searches the root's descendants and skips the root itself, so an
            // id placed on the root LinearLayout would not count as a match.
            RecyclerView accordionChild = ViewBindings.findChildViewById(rootView, id);
            if (accordionChild == null) {
                break missingId;
            }
            id = R.id.accordion_image_view;
            ImageView accordionImageView = ViewBindings.findChildViewById(rootView, id);
            if (accordionImageView == null) {
                break missingId;
            }
            id = R.id.accordion_label;
            CustomTextView accordionLabel = ViewBindings.findChildViewById(rootView, id);
            if (accordionLabel == null) {
                break missingId;
            }
            id = R.id.accordion_list_label;
            CustomTextView accordionListLabel = ViewBindings.findChildViewById(rootView, id);
            if (accordionListLabel == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a root that is not a
            // LinearLayout yields ClassCastException rather than the missing-id message.
            return new ViewMipremioFilterAccordionRecylerviewBinding((LinearLayout) rootView, accordionChild, accordionImageView, accordionLabel, accordionListLabel);
        }
        // Reached only through a break, so id holds the failed lookup; the exception carries the
        // full resource name rather than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
