/*
 * Binds the year picker item layout: one required label under a FrameLayout root, unlike the month
 * item's ConstraintLayout root. An inflate overload builds the tree and bind finds the label, and
 * the private constructor is reached only from bind. A layout whose top view is not a FrameLayout
 * fails at the cast in bind.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemPickerYearBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and callers can use its API without
   * casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView yearPickerItemLabelView;

  private ViewItemPickerYearBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView yearPickerItemLabelView) {
    this.rootView = rootView;
    this.yearPickerItemLabelView = yearPickerItemLabelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPickerYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPickerYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item itself. Passing parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.view_item_picker_year, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPickerYearBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.yearPickerItemLabelView;
      CustomTextView yearPickerItemLabelView = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerItemLabelView == null) {
        break missingId;
      }

      // The cast is reached only after the label is found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ViewItemPickerYearBinding((FrameLayout) rootView, yearPickerItemLabelView);
    }
    // With a single lookup, id can only be yearPickerItemLabelView's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
