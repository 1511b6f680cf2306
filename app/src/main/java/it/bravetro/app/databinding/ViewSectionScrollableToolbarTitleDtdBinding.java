/*
 * Binds the view_section_scrollable_toolbar_title_dtd layout, whose root is itself an AppBarLayout
 * containing a CollapsingToolbarLayout, an ImageView and three CustomTextView labels. inflate
 * creates the tree and passes it to bind; bind takes the root as the app bar, then finds the five
 * children in field order and throws on the first one absent. Because the app bar is the root
 * rather than a child, getRoot and appbarLayoutView return the same object, and every field of a
 * finished binding is non-null.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewSectionScrollableToolbarTitleDtdBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;
    @NonNull
    public final AppBarLayout appbarLayoutView;
    @NonNull
    public final CustomTextView expandedSectionTitleLabelView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskTitleStoreAddress;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskTitleStoreName;
    @NonNull
    public final ImageView toolbarCustomLayoutView;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayoutView;

    private ViewSectionScrollableToolbarTitleDtdBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayoutView, @NonNull CustomTextView expandedSectionTitleLabelView, @NonNull CustomTextView labelDigitalTicketingDeskTitleStoreAddress, @NonNull CustomTextView labelDigitalTicketingDeskTitleStoreName, @NonNull ImageView toolbarCustomLayoutView, @NonNull CollapsingToolbarLayout toolbarLayoutView) {
        this.rootView = rootView;
        this.appbarLayoutView = appbarLayoutView;
        this.expandedSectionTitleLabelView = expandedSectionTitleLabelView;
        this.labelDigitalTicketingDeskTitleStoreAddress = labelDigitalTicketingDeskTitleStoreAddress;
        this.labelDigitalTicketingDeskTitleStoreName = labelDigitalTicketingDeskTitleStoreName;
        this.toolbarCustomLayoutView = toolbarCustomLayoutView;
        this.toolbarLayoutView = toolbarLayoutView;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSectionScrollableToolbarTitleDtdBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the AppBarLayout in the XML are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSectionScrollableToolbarTitleDtdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root's layout_ attributes take
        // effect for that parent, while the addView below does the actual attaching.
        View root = inflater.inflate(R.layout.view_section_scrollable_toolbar_title_dtd, parent, false);
        if (attachToParent) {
            // Reaching this with a null parent throws NullPointerException, so a true flag needs a
            // real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSectionScrollableToolbarTitleDtdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The app bar needs no lookup because it is the root. The cast runs before any child
            // check and throws ClassCastException for a root that is not an AppBarLayout.
            AppBarLayout appbarLayoutView = (AppBarLayout) rootView;

            id = R.id.expandedSectionTitleLabelView;
            // Lookups search only below the root and skip the AppBarLayout itself, so these ids
            // must sit on descendants.
            CustomTextView expandedSectionTitleLabelView = ViewBindings.findChildViewById(rootView, id);
            if (expandedSectionTitleLabelView == null) {
                break missingId;
            }
            id = R.id.labelDigitalTicketingDeskTitleStoreAddress;
            CustomTextView labelDigitalTicketingDeskTitleStoreAddress = ViewBindings.findChildViewById(rootView, id);
            if (labelDigitalTicketingDeskTitleStoreAddress == null) {
                break missingId;
            }
            id = R.id.labelDigitalTicketingDeskTitleStoreName;
            CustomTextView labelDigitalTicketingDeskTitleStoreName = ViewBindings.findChildViewById(rootView, id);
            if (labelDigitalTicketingDeskTitleStoreName == null) {
                break missingId;
            }
            id = R.id.toolbarCustomLayoutView;
            ImageView toolbarCustomLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCustomLayoutView == null) {
                break missingId;
            }
            id = R.id.toolbarLayoutView;
            // Lookup order follows the field order, not the tree: a layout missing both
            // toolbarCustomLayoutView and toolbarLayoutView reports only toolbarCustomLayoutView.
            CollapsingToolbarLayout toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }

            // rootView and appbarLayoutView receive the same object, so changes made through
            // either affect one app bar; this second cast cannot fail because the first one
            // already passed.
            return new ViewSectionScrollableToolbarTitleDtdBinding((AppBarLayout) rootView, appbarLayoutView, expandedSectionTitleLabelView, labelDigitalTicketingDeskTitleStoreAddress, labelDigitalTicketingDeskTitleStoreName, toolbarCustomLayoutView, toolbarLayoutView);
        }
        // getResourceName returns "package:type/entry", for example
        // "it.bravetro.app:id/toolbarLayoutView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
