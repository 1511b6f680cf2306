/*
 * Inflates the dialog_view_category_detail_filter layout and holds typed references to its root
 * FrameLayout and six children, including a RoundedCornerLayout, a RecyclerView, reset and save
 * controls and a separator. The inflate overloads create the views and delegate to bind. bind
 * resolves each child by ID and returns a binding only when all are present, so the fields can be
 * used without null checks. The first missing ID aborts binding with an exception naming it.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomTextView;
import it.bravetro.app.view.widget.RoundedCornerLayout;

public final class DialogViewCategoryDetailFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView categoryFilterButtonReset;

  @NonNull
  public final CustomButton categoryFilterButtonSave;

  /**
   * Typed as a plain View, so any widget carrying this ID satisfies the lookup; the other fields
   * require their exact declared class.
   */
  @NonNull
  public final View categoryFilterButtonSeparator;

  @NonNull
  public final RoundedCornerLayout categoryFilterCornerLayout;

  @NonNull
  public final ImageView categoryFilterIconClose;

  @NonNull
  public final RecyclerView categoryFilterRecyclerView;

  /**
   * Private; bind is the only caller and guarantees non-null arguments.
   */
  private DialogViewCategoryDetailFilterBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView categoryFilterButtonReset,
      @NonNull CustomButton categoryFilterButtonSave, @NonNull View categoryFilterButtonSeparator,
      @NonNull RoundedCornerLayout categoryFilterCornerLayout,
      @NonNull ImageView categoryFilterIconClose,
      @NonNull RecyclerView categoryFilterRecyclerView) {
    this.rootView = rootView;
    this.categoryFilterButtonReset = categoryFilterButtonReset;
    this.categoryFilterButtonSave = categoryFilterButtonSave;
    this.categoryFilterButtonSeparator = categoryFilterButtonSeparator;
    this.categoryFilterCornerLayout = categoryFilterCornerLayout;
    this.categoryFilterIconClose = categoryFilterIconClose;
    this.categoryFilterRecyclerView = categoryFilterRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewCategoryDetailFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is detached and has no parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewCategoryDetailFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated view itself is returned; the parent, if given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_view_category_detail_filter, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewCategoryDetailFilterBinding bind(@NonNull View rootView) {
    // Remembers the ID of the current lookup so the error after the block can name it.
    int id;
    // Checks run in field order and stop at the first null. For example, a missing
    // categoryFilterCornerLayout leaves id at R.id.categoryFilterCornerLayout after the first
    // three succeed.
    missingId: {
      id = R.id.categoryFilterButtonReset;
      CustomTextView categoryFilterButtonReset = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterButtonReset == null) {
        break missingId;
      }

      id = R.id.categoryFilterButtonSave;
      CustomButton categoryFilterButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterButtonSave == null) {
        break missingId;
      }

      id = R.id.categoryFilterButtonSeparator;
      View categoryFilterButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterButtonSeparator == null) {
        break missingId;
      }

      id = R.id.categoryFilterCornerLayout;
      // Assigning the result to RoundedCornerLayout casts it, so a different view class with this
      // ID throws ClassCastException rather than reporting a missing view.
      RoundedCornerLayout categoryFilterCornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterCornerLayout == null) {
        break missingId;
      }

      id = R.id.categoryFilterIconClose;
      ImageView categoryFilterIconClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterIconClose == null) {
        break missingId;
      }

      id = R.id.categoryFilterRecyclerView;
      RecyclerView categoryFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogViewCategoryDetailFilterBinding((FrameLayout) rootView,
          categoryFilterButtonReset, categoryFilterButtonSave, categoryFilterButtonSeparator,
          categoryFilterCornerLayout, categoryFilterIconClose, categoryFilterRecyclerView);
    }
    // Converts the ID into its package:id/name resource string so the message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
