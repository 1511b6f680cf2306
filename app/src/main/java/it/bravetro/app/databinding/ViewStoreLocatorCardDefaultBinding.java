/*
 * Binds the view_store_locator_card_default layout, a MaterialCardView root holding ten views:
 * four AppCompatImageView icons, four CustomTextView texts, a RecyclerView and a
 * LinearLayoutCompat container. inflate builds the tree and calls bind, which looks up the ten
 * children one by one in field order and returns a binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id. Each field is final and set once by
 * the private constructor, so a card's views can be read repeatedly without new lookups.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewStoreLocatorCardDefaultBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;
    @NonNull
    public final AppCompatImageView chooseStoreOnMapCardCanEmitCard;
    @NonNull
    public final AppCompatImageView chooseStoreOnMapCardCta;
    @NonNull
    public final CustomTextView chooseStoreOnMapCardHoursTextView;
    @NonNull
    public final AppCompatImageView chooseStoreOnMapCardIndicationImageView;
    @NonNull
    public final CustomTextView chooseStoreOnMapCardIndicationTextView;
    @NonNull
    public final AppCompatImageView chooseStoreOnMapCardOpenedDot;
    @NonNull
    public final RecyclerView chooseStoreOnMapCardRecyclerView;
    @NonNull
    public final LinearLayoutCompat chooseStoreOnMapCardSpecializedServicesContainerView;
    @NonNull
    public final CustomTextView chooseStoreOnMapCardSubtitle;
    @NonNull
    public final CustomTextView chooseStoreOnMapCardTitle;

    private ViewStoreLocatorCardDefaultBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView chooseStoreOnMapCardCanEmitCard, @NonNull AppCompatImageView chooseStoreOnMapCardCta, @NonNull CustomTextView chooseStoreOnMapCardHoursTextView, @NonNull AppCompatImageView chooseStoreOnMapCardIndicationImageView, @NonNull CustomTextView chooseStoreOnMapCardIndicationTextView, @NonNull AppCompatImageView chooseStoreOnMapCardOpenedDot, @NonNull RecyclerView chooseStoreOnMapCardRecyclerView, @NonNull LinearLayoutCompat chooseStoreOnMapCardSpecializedServicesContainerView, @NonNull CustomTextView chooseStoreOnMapCardSubtitle, @NonNull CustomTextView chooseStoreOnMapCardTitle) {
        this.rootView = rootView;
        this.chooseStoreOnMapCardCanEmitCard = chooseStoreOnMapCardCanEmitCard;
        this.chooseStoreOnMapCardCta = chooseStoreOnMapCardCta;
        this.chooseStoreOnMapCardHoursTextView = chooseStoreOnMapCardHoursTextView;
        this.chooseStoreOnMapCardIndicationImageView = chooseStoreOnMapCardIndicationImageView;
        this.chooseStoreOnMapCardIndicationTextView = chooseStoreOnMapCardIndicationTextView;
        this.chooseStoreOnMapCardOpenedDot = chooseStoreOnMapCardOpenedDot;
        this.chooseStoreOnMapCardRecyclerView = chooseStoreOnMapCardRecyclerView;
        this.chooseStoreOnMapCardSpecializedServicesContainerView = chooseStoreOnMapCardSpecializedServicesContainerView;
        this.chooseStoreOnMapCardSubtitle = chooseStoreOnMapCardSubtitle;
        this.chooseStoreOnMapCardTitle = chooseStoreOnMapCardTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStoreLocatorCardDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the card's root layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStoreLocatorCardDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false turns the card's layout_ attributes into params for
        // that parent and leaves attaching to the flag below; a RecyclerView, which adds item
        // views itself, needs attachToParent false.
        View root = inflater.inflate(R.layout.view_store_locator_card_default, parent, false);
        // True needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStoreLocatorCardDefaultBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first miss skips the rest. If
        // choose_store_on_map_card_cta and the title are both missing, only
        // "it.bravetro.app:id/choose_store_on_map_card_cta" is reported.
        missingId: {
            // Each lookup searches the card's descendants, never the card itself, and returns the
            // first view found carrying the id.
            id = R.id.choose_store_on_map_card_can_emit_card;
            AppCompatImageView chooseStoreOnMapCardCanEmitCard = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardCanEmitCard == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_cta;
            AppCompatImageView chooseStoreOnMapCardCta = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardCta == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_hours_text_view;
            // findChildViewById returns whatever type the variable asks for, so a view with this
            // id that is not a CustomTextView fails with ClassCastException here rather than
            // through the missing-id error.
            CustomTextView chooseStoreOnMapCardHoursTextView = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardHoursTextView == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_indication_image_view;
            AppCompatImageView chooseStoreOnMapCardIndicationImageView = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardIndicationImageView == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_indication_text_view;
            CustomTextView chooseStoreOnMapCardIndicationTextView = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardIndicationTextView == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_opened_dot;
            AppCompatImageView chooseStoreOnMapCardOpenedDot = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardOpenedDot == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_recycler_view;
            // Only the RecyclerView's presence is checked; bind gives it no adapter or layout
            // manager.
            RecyclerView chooseStoreOnMapCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardRecyclerView == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_specialized_services_container_view;
            // The view with this id must be a LinearLayoutCompat or a subclass; any other class
            // throws ClassCastException on assignment.
            LinearLayoutCompat chooseStoreOnMapCardSpecializedServicesContainerView = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardSpecializedServicesContainerView == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_subtitle;
            CustomTextView chooseStoreOnMapCardSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardSubtitle == null) {
                break missingId;
            }
            id = R.id.choose_store_on_map_card_title;
            // The title is the last lookup, so a layout that lacks only the title still runs all
            // nine earlier lookups before failing.
            CustomTextView chooseStoreOnMapCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooseStoreOnMapCardTitle == null) {
                break missingId;
            }

            // All ten lookups have passed when this runs; the card cast comes last, so a root that
            // is not a MaterialCardView throws ClassCastException only after every child was
            // found.
            return new ViewStoreLocatorCardDefaultBinding((MaterialCardView) rootView, chooseStoreOnMapCardCanEmitCard, chooseStoreOnMapCardCta, chooseStoreOnMapCardHoursTextView, chooseStoreOnMapCardIndicationImageView, chooseStoreOnMapCardIndicationTextView, chooseStoreOnMapCardOpenedDot, chooseStoreOnMapCardRecyclerView, chooseStoreOnMapCardSpecializedServicesContainerView, chooseStoreOnMapCardSubtitle, chooseStoreOnMapCardTitle);
        }
        // id holds the lookup that failed, because each assignment happens just before its lookup
        // and the break skips the rest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
