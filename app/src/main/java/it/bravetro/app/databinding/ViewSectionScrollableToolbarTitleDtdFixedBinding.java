/*
 * Binds the view_section_scrollable_toolbar_title_dtd_fixed layout, an AppBarLayout root holding a
 * plain View, an androidx Toolbar, an ImageView and three CustomTextView labels. The inflate
 * overloads create the tree and call bind, which uses the root as the app bar and then looks up
 * six children in field order, throwing on the first one missing. getRoot and appbarLayoutView
 * refer to the same AppBarLayout, and no CollapsingToolbarLayout is looked up here. A finished
 * binding holds every field non-null and sets no state on the views it references.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewSectionScrollableToolbarTitleDtdFixedBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;
    @NonNull
    public final AppBarLayout appbarLayoutView;
    @NonNull
    public final CustomTextView expandedSectionTitleLabelView;
    @NonNull
    public final View fakeSpace;
    @NonNull
    public final Toolbar fakeToolbar;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskTitleStoreAddress;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskTitleStoreName;
    @NonNull
    public final ImageView toolbarCustomLayoutView;

    private ViewSectionScrollableToolbarTitleDtdFixedBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbarLayoutView, @NonNull CustomTextView expandedSectionTitleLabelView, @NonNull View fakeSpace, @NonNull Toolbar fakeToolbar, @NonNull CustomTextView labelDigitalTicketingDeskTitleStoreAddress, @NonNull CustomTextView labelDigitalTicketingDeskTitleStoreName, @NonNull ImageView toolbarCustomLayoutView) {
        this.rootView = rootView;
        this.appbarLayoutView = appbarLayoutView;
        this.expandedSectionTitleLabelView = expandedSectionTitleLabelView;
        this.fakeSpace = fakeSpace;
        this.fakeToolbar = fakeToolbar;
        this.labelDigitalTicketingDeskTitleStoreAddress = labelDigitalTicketingDeskTitleStoreAddress;
        this.labelDigitalTicketingDeskTitleStoreName = labelDigitalTicketingDeskTitleStoreName;
        this.toolbarCustomLayoutView = toolbarCustomLayoutView;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSectionScrollableToolbarTitleDtdFixedBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // No parent is given, so the AppBarLayout gets no layout params built from its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSectionScrollableToolbarTitleDtdFixedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only; passing false here keeps attaching under the
        // control of the flag checked next.
        View root = inflater.inflate(
                R.layout.view_section_scrollable_toolbar_title_dtd_fixed,
                parent,
                false
        );
        // A true flag with a null parent throws NullPointerException at addView, so the two
        // arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSectionScrollableToolbarTitleDtdFixedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root serves as the app bar with no lookup; a root of another type fails with
            // ClassCastException before any id is tried.
            AppBarLayout appbarLayoutView = (AppBarLayout) rootView;

            id = R.id.expandedSectionTitleLabelView;
            CustomTextView expandedSectionTitleLabelView = ViewBindings.findChildViewById(rootView, id);
            if (expandedSectionTitleLabelView == null) {
                break missingId;
            }
            id = R.id.fake_space;
            // fakeSpace is typed as plain View, so any kind of view carrying this id passes; only
            // its absence fails.
            View fakeSpace = ViewBindings.findChildViewById(rootView, id);
            if (fakeSpace == null) {
                break missingId;
            }
            id = R.id.fake_toolbar;
            // findChildViewById returns the type the variable asks for, so a view with this id
            // that is not an androidx Toolbar throws ClassCastException here instead of reaching
            // the missing-id path.
            Toolbar fakeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (fakeToolbar == null) {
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

            // rootView and appbarLayoutView get the same object; the cast cannot fail here because
            // the same cast succeeded before the lookups.
            return new ViewSectionScrollableToolbarTitleDtdFixedBinding((AppBarLayout) rootView, appbarLayoutView, expandedSectionTitleLabelView, fakeSpace, fakeToolbar, labelDigitalTicketingDeskTitleStoreAddress, labelDigitalTicketingDeskTitleStoreName, toolbarCustomLayoutView);
        }
        // id still holds the lookup that broke out of the block, so the message names that child,
        // for example it.bravetro.app:id/fake_toolbar when only the Toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
