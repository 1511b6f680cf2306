/*
 * Binds the inactive digital ticketing desk list item layout. An inflate overload builds the view
 * tree and hands it to bind, which looks up five required children by id and stores them with the
 * root in one holder whose fields never change. The constructor is private and only bind calls it,
 * so every instance wraps a tree in which all five children were found. The root must be a
 * ConstraintLayout, because bind casts it only after the lookups succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemListDigitalTicketingDeskNotActiveBinding implements ViewBinding {
  /**
   * Top view of the item. It is kept private, and getRoot returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once in the constructor. bind passes only non-null
   * lookups, which is what their NonNull annotations rely on.
   */
  @NonNull
  public final LinearLayout containerDigitalTicketingDeskImageView;

  @NonNull
  public final AppCompatImageView imageDigitalTicketingDeskImageView;

  @NonNull
  public final AppCompatImageView imageDigitalTicketingDeskItemStoreBackgroundView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskNameView;

  @NonNull
  public final CustomTextView labelDigitalTicketingDeskServingView;

  /**
   * The constructor checks nothing itself; it relies on bind having found every view it receives.
   */
  private ViewItemListDigitalTicketingDeskNotActiveBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerDigitalTicketingDeskImageView,
      @NonNull AppCompatImageView imageDigitalTicketingDeskImageView,
      @NonNull AppCompatImageView imageDigitalTicketingDeskItemStoreBackgroundView,
      @NonNull CustomTextView labelDigitalTicketingDeskNameView,
      @NonNull CustomTextView labelDigitalTicketingDeskServingView) {
    this.rootView = rootView;
    this.containerDigitalTicketingDeskImageView = containerDigitalTicketingDeskImageView;
    this.imageDigitalTicketingDeskImageView = imageDigitalTicketingDeskImageView;
    this.imageDigitalTicketingDeskItemStoreBackgroundView = imageDigitalTicketingDeskItemStoreBackgroundView;
    this.labelDigitalTicketingDeskNameView = labelDigitalTicketingDeskNameView;
    this.labelDigitalTicketingDeskServingView = labelDigitalTicketingDeskServingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, and the
   * root returned is detached.
   */
  @NonNull
  public static ViewItemListDigitalTicketingDeskNotActiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskNotActiveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. With true, LayoutInflater
    // returns the parent instead of the inflated view, and bind would then search the wrong tree.
    // Passing parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.view_item_list_digital_ticketing_desk_not_active, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any child fails at inflation time rather
    // than at first use.
    return bind(root);
  }

  /**
   * Also accepts a tree that was inflated elsewhere, for example a recycled item view. The root's
   * type is checked only by the final cast.
   */
  @NonNull
  public static ViewItemListDigitalTicketingDeskNotActiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still names the child that was not
    // found. Lookups run in the order below, so when several children are missing only the
    // earliest is reported.
    missingId: {
      id = R.id.containerDigitalTicketingDeskImageView;
      LinearLayout containerDigitalTicketingDeskImageView = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalTicketingDeskImageView == null) {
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

      id = R.id.labelDigitalTicketingDeskServingView;
      CustomTextView labelDigitalTicketingDeskServingView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingDeskServingView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ViewItemListDigitalTicketingDeskNotActiveBinding((ConstraintLayout) rootView,
          containerDigitalTicketingDeskImageView, imageDigitalTicketingDeskImageView,
          imageDigitalTicketingDeskItemStoreBackgroundView, labelDigitalTicketingDeskNameView,
          labelDigitalTicketingDeskServingView);
    }
    // Example: if only labelDigitalTicketingDeskNameView is absent, the first three lookups
    // succeed and id holds its id. getResourceName then returns that id's full name in
    // package:id/entry form, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
