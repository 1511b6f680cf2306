/*
 * Turns the ticket-detail fragment layout into a typed holder of its views, with one final field
 * for each view the screen uses. These are the cancel and queue-position controls, nine
 * containers, two dividers, two icons, nine labels, a nested binding for the fixed toolbar-title
 * include, the swipe-refresh layout and the toolbar. inflate() builds the tree and passes its root
 * to bind(). bind() looks up each ID in a fixed nested order and casts each result to its field's
 * type. Once all are found, it hands them positionally to the private constructor; the first ID
 * not found ends the chain and is named in a NullPointerException.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomTextView;
import it.bravetro.app.view.widget.toolbar.CustomToolbar;

import me.grantland.widget.AutofitLayout;

/**
 * Holds references only: it registers no listeners and keeps no state beyond the views resolved
 * once in bind(), so each newly inflated tree needs its own holder.
 */
public final class FragmentDigitalTicketingDeskTicketDetailBinding implements ViewBinding {
    /**
     * Typed as CustomTextView even though it is a button in the layout's naming; bind() casts the
     * found view to CustomTextView, so changing its type in the layout means changing it here too,
     * or binding throws ClassCastException.
     */
    @NonNull
    public final CustomTextView btnDigitalTicketingDeskCancelTicketView;
    @NonNull
    public final CustomButton btnDigitalTicketingDeskGetPositionInQueueView;
    @NonNull
    public final LinearLayout containerCentralSpace;
    @NonNull
    public final LinearLayout containerDigitalTicketingDeskBottomButtonsView;
    @NonNull
    public final LinearLayout containerDigitalTicketingDeskInfoWidgetView;
    /**
     * Both counter containers are AutofitLayout, and bind() casts to that type, so the layout must
     * keep using it for these two IDs.
     */
    @NonNull
    public final AutofitLayout containerDigitalTicketingDeskPeopleBeforeYouCounterView;
    @NonNull
    public final AutofitLayout containerDigitalTicketingDeskPeopleServingCounterView;
    @NonNull
    public final ConstraintLayout containerDigitalTicketingDeskQueueWidgetView;
    @NonNull
    public final LinearLayout containerDigitalTicketingDeskRedBandAlertView;
    @NonNull
    public final ConstraintLayout containerDigitalTicketingDeskServedTicketNumberView;
    @NonNull
    public final ConstraintLayout containerDigitalTicketingDesksTicketView;
    /**
     * The two dividers are kept as plain View, so bind() stores them without any cast and accepts
     * whatever view type the layout declares for them.
     */
    @NonNull
    public final View dividerDigitalTicketingDeskQueueWidgetView;
    @NonNull
    public final View dividerDigitalTicketingDeskTicketView;
    @NonNull
    public final AppCompatImageView imgDigitalTicketingDeskBeforeYouView;
    @NonNull
    public final AppCompatImageView imgDigitalTicketingDeskServingView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskBeforeYouView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskInfoDescriptionView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskPeopleBeforeYouNumberView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskPeopleServingNumberView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskRedBandAlertDescriptionView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskRedBandAlertTitleView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskServingView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskTicketHintView;
    @NonNull
    public final CustomTextView labelDigitalTicketingDeskTicketNumberView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final CustomToolbar toolbarView;
    /**
     * Private and exposed only through getRoot(); bind() casts the root it is given to
     * CoordinatorLayout before passing it in.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Not a View but the binding object of an included layout; its inner views are reached through
     * its own fields, and its root is the view found under
     * R.id.scrollable_toolbar_title_dtd_fixed_view.
     */
    @NonNull
    public final ViewSectionScrollableToolbarTitleDtdFixedBinding scrollableToolbarTitleDtdFixedView;

    /**
     * Parameters are passed positionally from bind(), and many neighbours share a type
     * (CustomTextView, LinearLayout, ConstraintLayout), so swapping two of them still compiles but
     * wires the wrong views. The order also differs from the field declarations: the toolbar-title
     * binding comes before swipeRefreshLayout, and both come before toolbarView.
     */
    private FragmentDigitalTicketingDeskTicketDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull CustomTextView btnDigitalTicketingDeskCancelTicketView, @NonNull CustomButton btnDigitalTicketingDeskGetPositionInQueueView, @NonNull LinearLayout containerCentralSpace, @NonNull LinearLayout containerDigitalTicketingDeskBottomButtonsView, @NonNull LinearLayout containerDigitalTicketingDeskInfoWidgetView, @NonNull AutofitLayout containerDigitalTicketingDeskPeopleBeforeYouCounterView, @NonNull AutofitLayout containerDigitalTicketingDeskPeopleServingCounterView, @NonNull ConstraintLayout containerDigitalTicketingDeskQueueWidgetView, @NonNull LinearLayout containerDigitalTicketingDeskRedBandAlertView, @NonNull ConstraintLayout containerDigitalTicketingDeskServedTicketNumberView, @NonNull ConstraintLayout containerDigitalTicketingDesksTicketView, @NonNull View dividerDigitalTicketingDeskQueueWidgetView, @NonNull View dividerDigitalTicketingDeskTicketView, @NonNull AppCompatImageView imgDigitalTicketingDeskBeforeYouView, @NonNull AppCompatImageView imgDigitalTicketingDeskServingView, @NonNull CustomTextView labelDigitalTicketingDeskBeforeYouView, @NonNull CustomTextView labelDigitalTicketingDeskInfoDescriptionView, @NonNull CustomTextView labelDigitalTicketingDeskPeopleBeforeYouNumberView, @NonNull CustomTextView labelDigitalTicketingDeskPeopleServingNumberView, @NonNull CustomTextView labelDigitalTicketingDeskRedBandAlertDescriptionView, @NonNull CustomTextView labelDigitalTicketingDeskRedBandAlertTitleView, @NonNull CustomTextView labelDigitalTicketingDeskServingView, @NonNull CustomTextView labelDigitalTicketingDeskTicketHintView, @NonNull CustomTextView labelDigitalTicketingDeskTicketNumberView, @NonNull ViewSectionScrollableToolbarTitleDtdFixedBinding scrollableToolbarTitleDtdFixedView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomToolbar toolbarView) {
        super();
        this.rootView = rootView;
        // Each field is final and set only here, so the holder never swaps a view; a re-inflated
        // tree needs a new call to bind().
        this.btnDigitalTicketingDeskCancelTicketView = btnDigitalTicketingDeskCancelTicketView;
        this.btnDigitalTicketingDeskGetPositionInQueueView = btnDigitalTicketingDeskGetPositionInQueueView;
        this.containerCentralSpace = containerCentralSpace;
        this.containerDigitalTicketingDeskBottomButtonsView = containerDigitalTicketingDeskBottomButtonsView;
        this.containerDigitalTicketingDeskInfoWidgetView = containerDigitalTicketingDeskInfoWidgetView;
        this.containerDigitalTicketingDeskPeopleBeforeYouCounterView = containerDigitalTicketingDeskPeopleBeforeYouCounterView;
        this.containerDigitalTicketingDeskPeopleServingCounterView = containerDigitalTicketingDeskPeopleServingCounterView;
        this.containerDigitalTicketingDeskQueueWidgetView = containerDigitalTicketingDeskQueueWidgetView;
        this.containerDigitalTicketingDeskRedBandAlertView = containerDigitalTicketingDeskRedBandAlertView;
        this.containerDigitalTicketingDeskServedTicketNumberView = containerDigitalTicketingDeskServedTicketNumberView;
        this.containerDigitalTicketingDesksTicketView = containerDigitalTicketingDesksTicketView;
        this.dividerDigitalTicketingDeskQueueWidgetView = dividerDigitalTicketingDeskQueueWidgetView;
        this.dividerDigitalTicketingDeskTicketView = dividerDigitalTicketingDeskTicketView;
        this.imgDigitalTicketingDeskBeforeYouView = imgDigitalTicketingDeskBeforeYouView;
        this.imgDigitalTicketingDeskServingView = imgDigitalTicketingDeskServingView;
        this.labelDigitalTicketingDeskBeforeYouView = labelDigitalTicketingDeskBeforeYouView;
        this.labelDigitalTicketingDeskInfoDescriptionView = labelDigitalTicketingDeskInfoDescriptionView;
        this.labelDigitalTicketingDeskPeopleBeforeYouNumberView = labelDigitalTicketingDeskPeopleBeforeYouNumberView;
        this.labelDigitalTicketingDeskPeopleServingNumberView = labelDigitalTicketingDeskPeopleServingNumberView;
        this.labelDigitalTicketingDeskRedBandAlertDescriptionView = labelDigitalTicketingDeskRedBandAlertDescriptionView;
        this.labelDigitalTicketingDeskRedBandAlertTitleView = labelDigitalTicketingDeskRedBandAlertTitleView;
        this.labelDigitalTicketingDeskServingView = labelDigitalTicketingDeskServingView;
        this.labelDigitalTicketingDeskTicketHintView = labelDigitalTicketingDeskTicketHintView;
        this.labelDigitalTicketingDeskTicketNumberView = labelDigitalTicketingDeskTicketNumberView;
        this.scrollableToolbarTitleDtdFixedView = scrollableToolbarTitleDtdFixedView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarView = toolbarView;
    }

    /**
     * Returns the root that bind() received, already cast to CoordinatorLayout; it is the top of
     * the inflated tree that every field hangs under.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDigitalTicketingDeskTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static FragmentDigitalTicketingDeskTicketDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent, when given, only supplies layout params.
        // The add happens below by hand, so attachToParent true with a null parent throws at
        // addView before any lookup runs.
        View root = inflater.inflate(R.layout.fragment_digital_ticketing_desk_ticket_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // The lookups are done in bind(), so inflate() fails in the same way as a direct bind()
        // call when the layout lacks a required ID.
        return bind(root);
    }

    @NonNull
    public static FragmentDigitalTicketingDeskTicketDetailBinding bind(@NonNull View rootView) {
        View view;
        // id always holds the ID being looked up. When any check fails and control drops to the
        // end of the method, the message therefore names exactly that view. Example: if
        // containerCentralSpace is absent, id was last set to R.id.containerCentralSpace, none of
        // the later lookups run, and the exception reports that resource name.
        int id = R.id.btnDigitalTicketingDeskCancelTicketView;
        // ViewBindings.findChildViewById returns null when no view under the root carries the ID;
        // each null check below tests for that.
        view = ViewBindings.findChildViewById(rootView, id);
        CustomTextView btnCancelTicket;
        if (view != null) {
            // Each cast trusts the layout's declared type; a mismatch throws ClassCastException,
            // not the missing-view exception.
            btnCancelTicket = (CustomTextView)view;
            // A lookup runs only after the previous one succeeded, so a failure early in the chain
            // leaves later views unchecked. Adding a view means adding a new nested level, with
            // its own id assignment before its lookup.
            id = R.id.btnDigitalTicketingDeskGetPositionInQueueView;
            view = ViewBindings.findChildViewById(rootView, id);
            CustomButton btnGetPositionInQueue;
            if (view != null) {
                btnGetPositionInQueue = (CustomButton)view;
                id = R.id.containerCentralSpace;
                view = ViewBindings.findChildViewById(rootView, id);
                LinearLayout containerCentralSpace;
                if (view != null) {
                    containerCentralSpace = (LinearLayout)view;
                    id = R.id.containerDigitalTicketingDeskBottomButtonsView;
                    view = ViewBindings.findChildViewById(rootView, id);
                    LinearLayout containerBottomButtons;
                    if (view != null) {
                        containerBottomButtons = (LinearLayout)view;
                        id = R.id.containerDigitalTicketingDeskInfoWidgetView;
                        view = ViewBindings.findChildViewById(rootView, id);
                        LinearLayout containerInfoWidget;
                        if (view != null) {
                            containerInfoWidget = (LinearLayout)view;
                            id = R.id.containerDigitalTicketingDeskPeopleBeforeYouCounterView;
                            view = ViewBindings.findChildViewById(rootView, id);
                            AutofitLayout containerPeopleBeforeYouCounter;
                            if (view != null) {
                                // Cast to AutofitLayout, matching the field type; the serving
                                // counter below gets the same cast.
                                containerPeopleBeforeYouCounter = (AutofitLayout)view;
                                id = R.id.containerDigitalTicketingDeskPeopleServingCounterView;
                                view = ViewBindings.findChildViewById(rootView, id);
                                AutofitLayout containerPeopleServingCounter;
                                if (view != null) {
                                    containerPeopleServingCounter = (AutofitLayout)view;
                                    id = R.id.containerDigitalTicketingDeskQueueWidgetView;
                                    view = ViewBindings.findChildViewById(rootView, id);
                                    ConstraintLayout containerQueueWidget;
                                    if (view != null) {
                                        // The queue widget, served-number and ticket containers
                                        // are cast to ConstraintLayout, while the other containers
                                        // here are LinearLayout, so each cast must match its own
                                        // layout tag.
                                        containerQueueWidget = (ConstraintLayout)view;
                                        id = R.id.containerDigitalTicketingDeskRedBandAlertView;
                                        view = ViewBindings.findChildViewById(rootView, id);
                                        LinearLayout containerRedBandAlert;
                                        if (view != null) {
                                            containerRedBandAlert = (LinearLayout)view;
                                            id = R.id.containerDigitalTicketingDeskServedTicketNumberView;
                                            view = ViewBindings.findChildViewById(rootView, id);
                                            ConstraintLayout containerServedTicketNumber;
                                            if (view != null) {
                                                containerServedTicketNumber = (ConstraintLayout)view;
                                                id = R.id.containerDigitalTicketingDesksTicketView;
                                                view = ViewBindings.findChildViewById(rootView, id);
                                                ConstraintLayout containerTicket;
                                                if (view != null) {
                                                    containerTicket = (ConstraintLayout)view;
                                                    id = R.id.dividerDigitalTicketingDeskQueueWidgetView;
                                                    // From the dividers on, lookups go into a second
                                                    // variable, child, so that view can keep the queue
                                                    // divider until the constructor call; writing later
                                                    // lookups into view would overwrite it.
                                                    View child = ViewBindings.findChildViewById(rootView, id);
                                                    if (child != null) {
                                                        // from here on, view holds the queue widget divider
                                                        view = child;
                                                        id = R.id.dividerDigitalTicketingDeskTicketView;
                                                        child = ViewBindings.findChildViewById(rootView, id);
                                                        View dividerTicket;
                                                        if (child != null) {
                                                            // No cast is needed, because this field is a plain
                                                            // View.
                                                            dividerTicket = child;
                                                            id = R.id.imgDigitalTicketingDeskBeforeYouView;
                                                            child = ViewBindings.findChildViewById(rootView, id);
                                                            AppCompatImageView imgBeforeYou;
                                                            if (child != null) {
                                                                imgBeforeYou = (AppCompatImageView)child;
                                                                id = R.id.imgDigitalTicketingDeskServingView;
                                                                child = ViewBindings.findChildViewById(rootView, id);
                                                                AppCompatImageView imgServing;
                                                                if (child != null) {
                                                                    imgServing = (AppCompatImageView)child;
                                                                    // The labels are checked in the order they are
                                                                    // declared as fields, which decides which one is
                                                                    // reported when several are missing: only the first
                                                                    // absent one in this sequence is named.
                                                                    id = R.id.labelDigitalTicketingDeskBeforeYouView;
                                                                    child = ViewBindings.findChildViewById(rootView, id);
                                                                    CustomTextView labelBeforeYou;
                                                                    if (child != null) {
                                                                        labelBeforeYou = (CustomTextView)child;
                                                                        id = R.id.labelDigitalTicketingDeskInfoDescriptionView;
                                                                        child = ViewBindings.findChildViewById(rootView, id);
                                                                        CustomTextView labelInfoDescription;
                                                                        if (child != null) {
                                                                            labelInfoDescription = (CustomTextView)child;
                                                                            id = R.id.labelDigitalTicketingDeskPeopleBeforeYouNumberView;
                                                                            child = ViewBindings.findChildViewById(rootView, id);
                                                                            CustomTextView labelPeopleBeforeYouNumber;
                                                                            if (child != null) {
                                                                                labelPeopleBeforeYouNumber = (CustomTextView)child;
                                                                                id = R.id.labelDigitalTicketingDeskPeopleServingNumberView;
                                                                                child = ViewBindings.findChildViewById(rootView, id);
                                                                                CustomTextView labelPeopleServingNumber;
                                                                                if (child != null) {
                                                                                    labelPeopleServingNumber = (CustomTextView)child;
                                                                                    id = R.id.labelDigitalTicketingDeskRedBandAlertDescriptionView;
                                                                                    child = ViewBindings.findChildViewById(rootView, id);
                                                                                    CustomTextView labelRedBandAlertDescription;
                                                                                    if (child != null) {
                                                                                        labelRedBandAlertDescription = (CustomTextView)child;
                                                                                        id = R.id.labelDigitalTicketingDeskRedBandAlertTitleView;
                                                                                        child = ViewBindings.findChildViewById(rootView, id);
                                                                                        CustomTextView labelRedBandAlertTitle;
                                                                                        if (child != null) {
                                                                                            labelRedBandAlertTitle = (CustomTextView)child;
                                                                                            id = R.id.labelDigitalTicketingDeskServingView;
                                                                                            child = ViewBindings.findChildViewById(rootView, id);
                                                                                            CustomTextView labelServing;
                                                                                            if (child != null) {
                                                                                                labelServing = (CustomTextView)child;
                                                                                                id = R.id.labelDigitalTicketingDeskTicketHintView;
                                                                                                child = ViewBindings.findChildViewById(rootView, id);
                                                                                                CustomTextView labelTicketHint;
                                                                                                if (child != null) {
                                                                                                    labelTicketHint = (CustomTextView)child;
                                                                                                    id = R.id.labelDigitalTicketingDeskTicketNumberView;
                                                                                                    child = ViewBindings.findChildViewById(rootView, id);
                                                                                                    CustomTextView labelTicketNumber;
                                                                                                    if (child != null) {
                                                                                                        labelTicketNumber = (CustomTextView)child;
                                                                                                        // This ID belongs to an included layout; its root is
                                                                                                        // wrapped in that layout's own binding class rather
                                                                                                        // than cast, and the wrapper, not the view, is what
                                                                                                        // gets stored.
                                                                                                        id = R.id.scrollable_toolbar_title_dtd_fixed_view;
                                                                                                        child = ViewBindings.findChildViewById(rootView, id);
                                                                                                        ViewSectionScrollableToolbarTitleDtdFixedBinding toolbarTitleBinding;
                                                                                                        if (child != null) {
                                                                                                            toolbarTitleBinding = ViewSectionScrollableToolbarTitleDtdFixedBinding.bind(child);
                                                                                                            id = R.id.swipeRefreshLayout;
                                                                                                            child = ViewBindings.findChildViewById(rootView, id);
                                                                                                            SwipeRefreshLayout swipeRefreshLayout;
                                                                                                            if (child != null) {
                                                                                                                // Cast to SwipeRefreshLayout; a different type in
                                                                                                                // the layout throws ClassCastException here.
                                                                                                                swipeRefreshLayout = (SwipeRefreshLayout)child;
                                                                                                                // The toolbar is not cast here; the cast to
                                                                                                                // CustomToolbar happens in the constructor call,
                                                                                                                // after its null check.
                                                                                                                id = R.id.toolbarView;
                                                                                                                child = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (child != null) {
                                                                                                                    // Arguments follow the constructor's positional
                                                                                                                    // order. The thirteenth, view, is the queue-widget
                                                                                                                    // divider held since its lookup, and dividerTicket
                                                                                                                    // follows it. Casting the root to CoordinatorLayout
                                                                                                                    // throws ClassCastException if the layout's root is
                                                                                                                    // another type.
                                                                                                                    return new FragmentDigitalTicketingDeskTicketDetailBinding((CoordinatorLayout)rootView, btnCancelTicket, btnGetPositionInQueue, containerCentralSpace, containerBottomButtons, containerInfoWidget, containerPeopleBeforeYouCounter, containerPeopleServingCounter, containerQueueWidget, containerRedBandAlert, containerServedTicketNumber, containerTicket, view, dividerTicket, imgBeforeYou, imgServing, labelBeforeYou, labelInfoDescription, labelPeopleBeforeYouNumber, labelPeopleServingNumber, labelRedBandAlertDescription, labelRedBandAlertTitle, labelServing, labelTicketHint, labelTicketNumber, toolbarTitleBinding, swipeRefreshLayout, (CustomToolbar)child);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the last attempted id
        // into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
