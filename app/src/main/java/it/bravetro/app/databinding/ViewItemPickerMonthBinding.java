/*
 * Binds the month picker item layout, whose single required child is a label. Each inflate
 * overload creates the tree and passes it to bind, which finds the label and wraps it together
 * with the ConstraintLayout root. Only bind calls the private constructor, so each instance holds
 * a label that was actually found.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemPickerMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView monthPickerItemLabelView;

  private ViewItemPickerMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView monthPickerItemLabelView) {
    this.rootView = rootView;
    this.monthPickerItemLabelView = monthPickerItemLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPickerMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPickerMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent afterwards instead of during inflation, because attaching
    // here would make inflate return the parent and bind would search it.
    View root = inflater.inflate(R.layout.view_item_picker_month, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPickerMonthBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.monthPickerItemLabelView;
      CustomTextView monthPickerItemLabelView = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerItemLabelView == null) {
        break missingId;
      }

      // The cast runs after the label is found. A root of another type throws ClassCastException
      // here.
      return new ViewItemPickerMonthBinding((ConstraintLayout) rootView, monthPickerItemLabelView);
    }
    // There is only one lookup, so a failure here always reports monthPickerItemLabelView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
