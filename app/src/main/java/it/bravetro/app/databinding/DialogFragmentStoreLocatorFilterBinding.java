/*
 * Inflates the dialog_fragment_store_locator_filter layout and keeps typed references to its root
 * FrameLayout and nine child views, so callers avoid repeated findViewById lookups. Both inflate
 * overloads end in bind, which resolves every required child by ID and builds the instance through
 * the private constructor. bind can also be called on its own for a view inflated elsewhere. An
 * instance exists only after all nine children were found, so none of the public fields is ever
 * null.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomTextView;

public final class DialogFragmentStoreLocatorFilterBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which the ViewBinding interface
   * requires; the child views are public final fields, set once and never reassigned.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView storeLocatorFilterAccordionsRecyclerView;

  @NonNull
  public final LinearLayoutCompat storeLocatorFilterBottomContainer;

  @NonNull
  public final CustomTextView storeLocatorFilterByTextView;

  @NonNull
  public final FrameLayout storeLocatorFilterIconClose;

  @NonNull
  public final CustomTextView storeLocatorFilterResetButton;

  @NonNull
  public final CustomTextView storeLocatorFilterScheduleLabel;

  @NonNull
  public final CustomTextView storeLocatorFilterScheduleListLabel;

  @NonNull
  public final RecyclerView storeLocatorFilterSchedulesRecyclerView;

  @NonNull
  public final CustomButton storeLocatorFilterShowButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private DialogFragmentStoreLocatorFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView storeLocatorFilterAccordionsRecyclerView,
      @NonNull LinearLayoutCompat storeLocatorFilterBottomContainer,
      @NonNull CustomTextView storeLocatorFilterByTextView,
      @NonNull FrameLayout storeLocatorFilterIconClose,
      @NonNull CustomTextView storeLocatorFilterResetButton,
      @NonNull CustomTextView storeLocatorFilterScheduleLabel,
      @NonNull CustomTextView storeLocatorFilterScheduleListLabel,
      @NonNull RecyclerView storeLocatorFilterSchedulesRecyclerView,
      @NonNull CustomButton storeLocatorFilterShowButton) {
    this.rootView = rootView;
    this.storeLocatorFilterAccordionsRecyclerView = storeLocatorFilterAccordionsRecyclerView;
    this.storeLocatorFilterBottomContainer = storeLocatorFilterBottomContainer;
    this.storeLocatorFilterByTextView = storeLocatorFilterByTextView;
    this.storeLocatorFilterIconClose = storeLocatorFilterIconClose;
    this.storeLocatorFilterResetButton = storeLocatorFilterResetButton;
    this.storeLocatorFilterScheduleLabel = storeLocatorFilterScheduleLabel;
    this.storeLocatorFilterScheduleListLabel = storeLocatorFilterScheduleListLabel;
    this.storeLocatorFilterSchedulesRecyclerView = storeLocatorFilterSchedulesRecyclerView;
    this.storeLocatorFilterShowButton = storeLocatorFilterShowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentStoreLocatorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams and
    // nothing is attached; the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentStoreLocatorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is used only to build matching
    // LayoutParams, and attaching is done by addView below, so that bind receives the inflated
    // root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.dialog_fragment_store_locator_filter, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStoreLocatorFilterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID of the
    // first child that was not found.
    int id;
    // Each lookup breaks out on the first null, so later IDs are never checked; reaching the
    // return means all nine were found.
    missingId: {
      id = R.id.store_locator_filter_accordions_recycler_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them carries the ID.
      RecyclerView storeLocatorFilterAccordionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterAccordionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_bottom_container;
      LinearLayoutCompat storeLocatorFilterBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterBottomContainer == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_by_text_view;
      CustomTextView storeLocatorFilterByTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterByTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_icon_close;
      FrameLayout storeLocatorFilterIconClose = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterIconClose == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_reset_button;
      CustomTextView storeLocatorFilterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterResetButton == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_schedule_label;
      CustomTextView storeLocatorFilterScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterScheduleLabel == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_schedule_list_label;
      CustomTextView storeLocatorFilterScheduleListLabel = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterScheduleListLabel == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_schedules_recycler_view;
      RecyclerView storeLocatorFilterSchedulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterSchedulesRecyclerView == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_show_button;
      CustomButton storeLocatorFilterShowButton = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterShowButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, even after every child lookup succeeded.
      return new DialogFragmentStoreLocatorFilterBinding((FrameLayout) rootView,
          storeLocatorFilterAccordionsRecyclerView, storeLocatorFilterBottomContainer,
          storeLocatorFilterByTextView, storeLocatorFilterIconClose, storeLocatorFilterResetButton,
          storeLocatorFilterScheduleLabel, storeLocatorFilterScheduleListLabel,
          storeLocatorFilterSchedulesRecyclerView, storeLocatorFilterShowButton);
    }
    // Turns the failing ID into its full resource name. For example, if the bottom container is
    // absent, id is R.id.store_locator_filter_bottom_container and the message ends with
    // id/store_locator_filter_bottom_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
