/*
 * Holds typed references to the views of the bottom_sheet_generic_dialog_fragment layout: a close
 * ImageView, a RecyclerView, a separator ImageView and a CustomTextView title under a
 * RoundedCornerLayout root. Either inflate overload creates the tree and passes its root to bind.
 * bind looks up the four children by ID in a fixed order and stores them in public final fields.
 * It either returns a fully populated binding or throws, so every field is non-null once
 * construction succeeds.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;
import it.bravetro.app.view.widget.RoundedCornerLayout;

public final class BottomSheetGenericDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLayout rootView;

  @NonNull
  public final ImageView btCloseGenericBottomSheet;

  @NonNull
  public final RecyclerView rvGenericBottomSheetDialogFragment;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final CustomTextView tvTitleGenericBottomSheetDialogFragment;

  private BottomSheetGenericDialogFragmentBinding(@NonNull RoundedCornerLayout rootView,
      @NonNull ImageView btCloseGenericBottomSheet,
      @NonNull RecyclerView rvGenericBottomSheetDialogFragment, @NonNull ImageView separator,
      @NonNull CustomTextView tvTitleGenericBottomSheetDialogFragment) {
    this.rootView = rootView;
    this.btCloseGenericBottomSheet = btCloseGenericBottomSheet;
    this.rvGenericBottomSheetDialogFragment = rvGenericBottomSheetDialogFragment;
    this.separator = separator;
    this.tvTitleGenericBottomSheetDialogFragment = tvTitleGenericBottomSheetDialogFragment;
  }

  @Override
  @NonNull
  public RoundedCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGenericDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree, leaving the caller to add getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGenericDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout root instead of parent. The later
    // addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_generic_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGenericDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run close button, list, separator, title. If two views are absent, the exception
      // names whichever comes first in this order.
      id = R.id.btCloseGenericBottomSheet;
      ImageView btCloseGenericBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (btCloseGenericBottomSheet == null) {
        break missingId;
      }

      id = R.id.rvGenericBottomSheetDialogFragment;
      RecyclerView rvGenericBottomSheetDialogFragment = ViewBindings.findChildViewById(rootView, id);
      if (rvGenericBottomSheetDialogFragment == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvTitleGenericBottomSheetDialogFragment;
      CustomTextView tvTitleGenericBottomSheetDialogFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGenericBottomSheetDialogFragment == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RoundedCornerLayout.
      return new BottomSheetGenericDialogFragmentBinding((RoundedCornerLayout) rootView,
          btCloseGenericBottomSheet, rvGenericBottomSheetDialogFragment, separator,
          tvTitleGenericBottomSheetDialogFragment);
    }
    // getResourceName turns the failing int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
