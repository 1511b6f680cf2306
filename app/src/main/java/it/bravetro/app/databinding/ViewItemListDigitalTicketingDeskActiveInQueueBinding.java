/*
 * Binds the view_item_list_digital_ticketing_desk_active_in_queue layout, rooted at a
 * ConstraintLayout, to thirteen typed child views: an ImageView, two LinearLayouts, two
 * AutofitLayouts, a plain View, two AppCompatImageViews and five CustomTextViews. Both inflate
 * overloads lead to bind, which resolves each child by resource ID in a fixed order and stops at
 * the first miss with a NullPointerException. The constructor is private and runs only after every
 * lookup succeeds, so code holding an instance can use any public field without a null check.
 * Compared with the not-in-queue binding in this package, it adds
 * containerDigitalTicketingDeskTicketNumberView, containerRedInQueueView and the two your-ticket
 * labels, and has no queue state label.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

import me.grantland.widget.AutofitLayout;

public final class ViewItemListDigitalTicketingDeskActiveInQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDigitalTicketingDeskItemSelectorView;

  @NonNull
  public final LinearLayout containerDigitalTicketingDeskImageView;

  /**
   * AutofitLayout comes from an outside widget library; this class only stores the reference and
   * does not configure it.
   */
  @NonNull
  public final AutofitLayout containerDigitalTicketingDeskServedTicketNumberView;

  @NonNull
  public final AutofitLayout containerDigitalTicketingDeskTicketNumberView;

  @NonNull
  public final LinearLayout containerRedInQueueView;

  /**
   * Typed as a plain View, so the lookup accepts any view class under this ID in the layout.
   */
  @NonNull
  public final View dividerDigitalTicketingDeskView;

  @NonNull
  public final AppCompatImageView imageDigitalTicketingDeskImageView;

  @NonNull
  public final AppCompatImageView imageDigitalTicketingDeskItemStoreBackgroundView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskNameView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskServedTicketNumberView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskServingView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskYourTicketNumberView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskYourTicketView;

  /**
   * Reached only from bind, so every argument here has already been found and checked for null.
   */
  private ViewItemListDigitalTicketingDeskActiveInQueueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDigitalTicketingDeskItemSelectorView,
      @NonNull LinearLayout containerDigitalTicketingDeskImageView,
      @NonNull AutofitLayout containerDigitalTicketingDeskServedTicketNumberView,
      @NonNull AutofitLayout containerDigitalTicketingDeskTicketNumberView,
      @NonNull LinearLayout containerRedInQueueView, @NonNull View dividerDigitalTicketingDeskView,
      @NonNull AppCompatImageView imageDigitalTicketingDeskImageView,
      @NonNull AppCompatImageView imageDigitalTicketingDeskItemStoreBackgroundView,
      @NonNull CustomTextView labelDigitalTicketingDeskNameView,
      @NonNull CustomTextView labelDigitalTicketingDeskServedTicketNumberView,
      @NonNull CustomTextView labelDigitalTicketingDeskServingView,
      @NonNull CustomTextView labelDigitalTicketingDeskYourTicketNumberView,
      @NonNull CustomTextView labelDigitalTicketingDeskYourTicketView) {
    this.rootView = rootView;
    this.btnDigitalTicketingDeskItemSelectorView = btnDigitalTicketingDeskItemSelectorView;
    this.containerDigitalTicketingDeskImageView = containerDigitalTicketingDeskImageView;
    this.containerDigitalTicketingDeskServedTicketNumberView = containerDigitalTicketingDeskServedTicketNumberView;
    this.containerDigitalTicketingDeskTicketNumberView = containerDigitalTicketingDeskTicketNumberView;
    this.containerRedInQueueView = containerRedInQueueView;
    this.dividerDigitalTicketingDeskView = dividerDigitalTicketingDeskView;
    this.imageDigitalTicketingDeskImageView = imageDigitalTicketingDeskImageView;
    this.imageDigitalTicketingDeskItemStoreBackgroundView = imageDigitalTicketingDeskItemStoreBackgroundView;
    this.labelDigitalTicketingDeskNameView = labelDigitalTicketingDeskNameView;
    this.labelDigitalTicketingDeskServedTicketNumberView = labelDigitalTicketingDeskServedTicketNumberView;
    this.labelDigitalTicketingDeskServingView = labelDigitalTicketingDeskServingView;
    this.labelDigitalTicketingDeskYourTicketNumberView = labelDigitalTicketingDeskYourTicketNumberView;
    this.labelDigitalTicketingDeskYourTicketView = labelDigitalTicketingDeskYourTicketView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskActiveInQueueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so those attributes are not turned into layout parameters; the caller supplies them when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskActiveInQueueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout parameters suited to parent
    // while inflate still returns the row's own root view, which bind needs.
    View root = inflater.inflate(R.layout.view_item_list_digital_ticketing_desk_active_in_queue, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskActiveInQueueBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id holding the ID that was not found.
    int id;
    // A labeled block gives a single error path: any failed lookup breaks out, skips the
    // constructor call and falls through to the throw below with id still set to the ID that
    // failed.
    missingId: {
      // The lookups run top to bottom, so when several views are missing only the first one in
      // this sequence is reported; a layout fix may expose the next missing ID on the following
      // run.
      id = R.id.btnDigitalTicketingDeskItemSelectorView;
      ImageView btnDigitalTicketingDeskItemSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (btnDigitalTicketingDeskItemSelectorView == null) {
        break missingId;
      }

      id = R.id.containerDigitalTicketingDeskImageView;
      LinearLayout containerDigitalTicketingDeskImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalTicketingDeskImageView == null) {
        break missingId;
      }

      id = R.id.containerDigitalTicketingDeskServedTicketNumberView;
      AutofitLayout containerDigitalTicketingDeskServedTicketNumberView = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalTicketingDeskServedTicketNumberView == null) {
        break missingId;
      }

      id = R.id.containerDigitalTicketingDeskTicketNumberView;
      AutofitLayout containerDigitalTicketingDeskTicketNumberView = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalTicketingDeskTicketNumberView == null) {
        break missingId;
      }

      id = R.id.containerRedInQueueView;
      LinearLayout containerRedInQueueView = ViewBindings.findChildViewById(rootView, id);
      if (containerRedInQueueView == null) {
        break missingId;
      }

      id = R.id.dividerDigitalTicketingDeskView;
      View dividerDigitalTicketingDeskView = ViewBindings.findChildViewById(rootView, id);
      if (dividerDigitalTicketingDeskView == null) {
        break missingId;
      }

      id = R.id.imageDigitalTicketingDeskImageView;
      AppCompatImageView imageDigitalTicketingDeskImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageDigitalTicketingDeskImageView == null) {
        break missingId;
      }

      id = R.id.imageDigitalTicketingDeskItemStoreBackgroundView;
      AppCompatImageView imageDigitalTicketingDeskItemStoreBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (imageDigitalTicketingDeskItemStoreBackgroundView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingDeskNameView;
      CustomTextView labelDigitalTicketingDeskNameView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingDeskNameView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingDeskServedTicketNumberView;
      CustomTextView labelDigitalTicketingDeskServedTicketNumberView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingDeskServedTicketNumberView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingDeskServingView;
      CustomTextView labelDigitalTicketingDeskServingView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingDeskServingView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingDeskYourTicketNumberView;
      CustomTextView labelDigitalTicketingDeskYourTicketNumberView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingDeskYourTicketNumberView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingDeskYourTicketView;
      CustomTextView labelDigitalTicketingDeskYourTicketView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingDeskYourTicketView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if rootView is not a ConstraintLayout, even
      // when all children were found.
      return new ViewItemListDigitalTicketingDeskActiveInQueueBinding((ConstraintLayout) rootView,
          btnDigitalTicketingDeskItemSelectorView, containerDigitalTicketingDeskImageView,
          containerDigitalTicketingDeskServedTicketNumberView,
          containerDigitalTicketingDeskTicketNumberView, containerRedInQueueView,
          dividerDigitalTicketingDeskView, imageDigitalTicketingDeskImageView,
          imageDigitalTicketingDeskItemStoreBackgroundView, labelDigitalTicketingDeskNameView,
          labelDigitalTicketingDeskServedTicketNumberView, labelDigitalTicketingDeskServingView,
          labelDigitalTicketingDeskYourTicketNumberView, labelDigitalTicketingDeskYourTicketView);
    }
    // Example: if both containerRedInQueueView and labelDigitalTicketingDeskYourTicketView are
    // absent, the fifth lookup fails first, so id holds R.id.containerRedInQueueView and the
    // message names only that resource, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
