/*
 * Turns the served-desks fragment layout into a typed holder of its views. inflate() builds the
 * view tree and passes its root to bind(). bind() looks up the app bar include, the tab layout,
 * the view pager and the toolbar by resource ID, and stores them in final fields. The lookups run
 * in a fixed order and stop at the first ID that is not found, which is then named in a
 * NullPointerException; a holder is built only when all four are present.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomFontTabLayout;
import it.bravetro.app.view.widget.CustomViewPager;
import it.bravetro.app.view.widget.toolbar.CustomToolbar;

public final class FragmentDigitalTicketingDeskServedDesksBinding implements ViewBinding {
    @NonNull
    public final CustomFontTabLayout cardDeskDetailTabView;
    @NonNull
    public final CustomViewPager cardDeskDetailViewPager;
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final CustomToolbar toolbarView;
    @NonNull
    public final ViewSectionScrollableToolbarTitleDtdBinding appBarLayout;

    /**
     * Private, so bind() is the one place a holder is made, and only after every lookup succeeded;
     * that is what lets each field be marked non-null.
     */
    private FragmentDigitalTicketingDeskServedDesksBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewSectionScrollableToolbarTitleDtdBinding appBarLayout, @NonNull CustomFontTabLayout cardDeskDetailTabView, @NonNull CustomViewPager cardDeskDetailViewPager, @NonNull CustomToolbar toolbarView) {
        super();
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.cardDeskDetailTabView = cardDeskDetailTabView;
        this.cardDeskDetailViewPager = cardDeskDetailViewPager;
        this.toolbarView = toolbarView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDigitalTicketingDeskServedDesksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FragmentDigitalTicketingDeskServedDesksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the parent only supplies layout params and the
        // view is added by hand below; attachToParent true with a null parent therefore fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_digital_ticketing_desk_served_desks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static FragmentDigitalTicketingDeskServedDesksBinding bind(@NonNull View rootView) {
        View view;
        // id is reassigned before each lookup so that, when control falls through to the end, it
        // names the missing view; for example, a null tab view leaves id at
        // R.id.cardDeskDetailTabView.
        int id = R.id.app_bar_layout;
        view = ViewBindings.findChildViewById(rootView, id);
        ViewSectionScrollableToolbarTitleDtdBinding toolbarTitleBinding;
        if (view != null) {
            toolbarTitleBinding = ViewSectionScrollableToolbarTitleDtdBinding.bind(view);
            id = R.id.cardDeskDetailTabView;
            CustomFontTabLayout tabView = ViewBindings.findChildViewById(rootView, id);
            CustomFontTabLayout tabLayout;
            if (tabView != null) {
                tabLayout = tabView;
                id = R.id.cardDeskDetailViewPager;
                CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
                CustomViewPager viewPager;
                if (pager != null) {
                    viewPager = pager;
                    id = R.id.toolbarView;
                    CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The root is cast to CoordinatorLayout, so a layout whose root is another
                        // type throws ClassCastException here instead of the missing-view
                        // exception.
                        return new FragmentDigitalTicketingDeskServedDesksBinding((CoordinatorLayout)rootView, toolbarTitleBinding, tabLayout, viewPager, toolbar);
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
