/*
 * Wraps the item_view_bottom_sheet_dialog layout, whose ConstraintLayout root holds two image
 * views and one text view, in an object with final typed fields. Both inflate overloads inflate
 * the layout detached and then call bind. bind resolves each child by id in a fixed order, creates
 * the instance only if every lookup succeeds, and otherwise throws with the name of the first
 * missing id.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ItemViewBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemViewBottomSheetDialogAction;

  @NonNull
  public final ImageView ivItemViewBottomSheetDialogActionGoTo;

  @NonNull
  public final CustomTextView tvItemViewBottomSheetDialogAction;

  private ItemViewBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemViewBottomSheetDialogAction,
      @NonNull ImageView ivItemViewBottomSheetDialogActionGoTo,
      @NonNull CustomTextView tvItemViewBottomSheetDialogAction) {
    this.rootView = rootView;
    this.ivItemViewBottomSheetDialogAction = ivItemViewBottomSheetDialogAction;
    this.ivItemViewBottomSheetDialogActionGoTo = ivItemViewBottomSheetDialogActionGoTo;
    this.tvItemViewBottomSheetDialogAction = tvItemViewBottomSheetDialogAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root equal to the
    // layout's own root either way. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById's result is cast to the declared type on assignment, so a view that has
      // this id but is of another class throws ClassCastException instead of reaching the null
      // check.
      id = R.id.ivItemViewBottomSheetDialogAction;
      ImageView ivItemViewBottomSheetDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (ivItemViewBottomSheetDialogAction == null) {
        break missingId;
      }

      id = R.id.ivItemViewBottomSheetDialogActionGoTo;
      ImageView ivItemViewBottomSheetDialogActionGoTo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemViewBottomSheetDialogActionGoTo == null) {
        break missingId;
      }

      id = R.id.tvItemViewBottomSheetDialogAction;
      CustomTextView tvItemViewBottomSheetDialogAction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemViewBottomSheetDialogAction == null) {
        break missingId;
      }

      return new ItemViewBottomSheetDialogBinding((ConstraintLayout) rootView,
          ivItemViewBottomSheetDialogAction, ivItemViewBottomSheetDialogActionGoTo,
          tvItemViewBottomSheetDialogAction);
    }
    // The id still holds the value of the lookup that failed. If only the text view is missing,
    // the message ends with id/tvItemViewBottomSheetDialogAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
