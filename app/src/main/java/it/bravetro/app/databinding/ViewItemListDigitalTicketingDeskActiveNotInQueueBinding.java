/*
 * Binds the view_item_list_digital_ticketing_desk_active_not_in_queue layout, rooted at a
 * ConstraintLayout, to ten typed child views. Inflating and binding follow the same path as the
 * in-queue binding in this package: the inflate overloads lead to bind, which finds each view by
 * ID in order and throws on the first absent one. Beside the shared views, it holds
 * labelDigitalTicketingDeskQueueStateView and lacks the ticket number container, the red container
 * and the your-ticket labels. An instance exists only when all ten views were found.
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

public final class ViewItemListDigitalTicketingDeskActiveNotInQueueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDigitalTicketingDeskItemSelectorView;

  @NonNull
  public final LinearLayout containerDigitalTicketingDeskImageView;

  @NonNull
  public final AutofitLayout containerDigitalTicketingDeskServedTicketNumberView;

  /**
   * Held as a plain View, so the lookup accepts whatever view class carries this ID.
   */
  @NonNull
  public final View dividerDigitalTicketingDeskView;

  @NonNull
  public final AppCompatImageView imageDigitalTicketingDeskImageView;

  @NonNull
  public final AppCompatImageView imageDigitalTicketingDeskItemStoreBackgroundView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskNameView;

  /**
   * Only this binding holds this label, so code that reads it must use this class rather than the
   * in-queue one.
   */
  @NonNull
  public final CustomTextView labelDigitalTicketingDeskQueueStateView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskServedTicketNumberView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskServingView;

  /**
   * Called only by bind, after every one of the ten lookups has returned a non-null view.
   */
  private ViewItemListDigitalTicketingDeskActiveNotInQueueBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDigitalTicketingDeskItemSelectorView,
      @NonNull LinearLayout containerDigitalTicketingDeskImageView,
      @NonNull AutofitLayout containerDigitalTicketingDeskServedTicketNumberView,
      @NonNull View dividerDigitalTicketingDeskView,
      @NonNull AppCompatImageView imageDigitalTicketingDeskImageView,
      @NonNull AppCompatImageView imageDigitalTicketingDeskItemStoreBackgroundView,
      @NonNull CustomTextView labelDigitalTicketingDeskNameView,
      @NonNull CustomTextView labelDigitalTicketingDeskQueueStateView,
      @NonNull CustomTextView labelDigitalTicketingDeskServedTicketNumberView,
      @NonNull CustomTextView labelDigitalTicketingDeskServingView) {
    this.rootView = rootView;
    this.btnDigitalTicketingDeskItemSelectorView = btnDigitalTicketingDeskItemSelectorView;
    this.containerDigitalTicketingDeskImageView = containerDigitalTicketingDeskImageView;
    this.containerDigitalTicketingDeskServedTicketNumberView = containerDigitalTicketingDeskServedTicketNumberView;
    this.dividerDigitalTicketingDeskView = dividerDigitalTicketingDeskView;
    this.imageDigitalTicketingDeskImageView = imageDigitalTicketingDeskImageView;
    this.imageDigitalTicketingDeskItemStoreBackgroundView = imageDigitalTicketingDeskItemStoreBackgroundView;
    this.labelDigitalTicketingDeskNameView = labelDigitalTicketingDeskNameView;
    this.labelDigitalTicketingDeskQueueStateView = labelDigitalTicketingDeskQueueStateView;
    this.labelDigitalTicketingDeskServedTicketNumberView = labelDigitalTicketingDeskServedTicketNumberView;
    this.labelDigitalTicketingDeskServingView = labelDigitalTicketingDeskServingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskActiveNotInQueueBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not converted into layout parameters, so
    // the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskActiveNotInQueueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row root itself rather than parent; parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.view_item_list_digital_ticketing_desk_active_not_in_queue, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskActiveNotInQueueBinding bind(
      @NonNull View rootView) {
    // Each missing view breaks out with id holding the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, and reaches the
    // throw below with id holding the ID that failed.
    missingId: {
      // The order of these lookups decides which ID is reported: only the first absent view in
      // this sequence appears in the exception.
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

      id = R.id.labelDigitalTicketingDeskQueueStateView;
      CustomTextView labelDigitalTicketingDeskQueueStateView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingDeskQueueStateView == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewItemListDigitalTicketingDeskActiveNotInQueueBinding((ConstraintLayout) rootView,
          btnDigitalTicketingDeskItemSelectorView, containerDigitalTicketingDeskImageView,
          containerDigitalTicketingDeskServedTicketNumberView, dividerDigitalTicketingDeskView,
          imageDigitalTicketingDeskImageView, imageDigitalTicketingDeskItemStoreBackgroundView,
          labelDigitalTicketingDeskNameView, labelDigitalTicketingDeskQueueStateView,
          labelDigitalTicketingDeskServedTicketNumberView, labelDigitalTicketingDeskServingView);
    }
    // Example: if only the queue state label is missing, the eighth lookup fails, id holds
    // R.id.labelDigitalTicketingDeskQueueStateView, and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
