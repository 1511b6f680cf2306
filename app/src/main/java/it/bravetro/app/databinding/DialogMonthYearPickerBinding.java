/*
 * Inflates the dialog_month_year_picker layout and keeps typed references to its root LinearLayout
 * and six children: two RecyclerViews, a header container and three text views. Either inflate
 * overload builds the tree and hands it to bind. bind verifies each required child in turn and
 * only then calls the private constructor, so all public fields are set and non-null. A missing
 * child stops binding with a NullPointerException naming its resource.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class DialogMonthYearPickerBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the FrameLayout roots of the other dialogs, and
   * getRoot returns that exact type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView monthPickerRecyclerView;

  @NonNull
  public final LinearLayout monthYearPickerHeaderContainerView;

  @NonNull
  public final CustomTextView monthYearPickerMonthValueView;

  @NonNull
  public final CustomTextView monthYearPickerSelectionLabelView;

  @NonNull
  public final CustomTextView monthYearPickerYearValueView;

  @NonNull
  public final RecyclerView yearPickerRecyclerView;

  /**
   * Private so that the only way to get an instance is through bind's checked lookups.
   */
  private DialogMonthYearPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView monthPickerRecyclerView,
      @NonNull LinearLayout monthYearPickerHeaderContainerView,
      @NonNull CustomTextView monthYearPickerMonthValueView,
      @NonNull CustomTextView monthYearPickerSelectionLabelView,
      @NonNull CustomTextView monthYearPickerYearValueView,
      @NonNull RecyclerView yearPickerRecyclerView) {
    this.rootView = rootView;
    this.monthPickerRecyclerView = monthPickerRecyclerView;
    this.monthYearPickerHeaderContainerView = monthYearPickerHeaderContainerView;
    this.monthYearPickerMonthValueView = monthYearPickerMonthValueView;
    this.monthYearPickerSelectionLabelView = monthYearPickerSelectionLabelView;
    this.monthYearPickerYearValueView = monthYearPickerYearValueView;
    this.yearPickerRecyclerView = yearPickerRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller receives a detached root and must add it to
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is the new root rather than the parent; the
    // optional addView below performs the attaching.
    View root = inflater.inflate(R.layout.dialog_month_year_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthYearPickerBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of the failing lookup survives the break.
    int id;
    // A break at any step skips the remaining lookups. For example, if yearPickerRecyclerView is
    // missing, the first five succeed and the sixth leaves id at R.id.yearPickerRecyclerView.
    missingId: {
      id = R.id.monthPickerRecyclerView;
      RecyclerView monthPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (monthPickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.monthYearPickerHeaderContainerView;
      LinearLayout monthYearPickerHeaderContainerView = ViewBindings.findChildViewById(rootView, id);
      if (monthYearPickerHeaderContainerView == null) {
        break missingId;
      }

      id = R.id.monthYearPickerMonthValueView;
      CustomTextView monthYearPickerMonthValueView = ViewBindings.findChildViewById(rootView, id);
      if (monthYearPickerMonthValueView == null) {
        break missingId;
      }

      id = R.id.monthYearPickerSelectionLabelView;
      CustomTextView monthYearPickerSelectionLabelView = ViewBindings.findChildViewById(rootView, id);
      if (monthYearPickerSelectionLabelView == null) {
        break missingId;
      }

      id = R.id.monthYearPickerYearValueView;
      CustomTextView monthYearPickerYearValueView = ViewBindings.findChildViewById(rootView, id);
      if (monthYearPickerYearValueView == null) {
        break missingId;
      }

      id = R.id.yearPickerRecyclerView;
      RecyclerView yearPickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (yearPickerRecyclerView == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root has another type.
      return new DialogMonthYearPickerBinding((LinearLayout) rootView, monthPickerRecyclerView,
          monthYearPickerHeaderContainerView, monthYearPickerMonthValueView,
          monthYearPickerSelectionLabelView, monthYearPickerYearValueView,
          yearPickerRecyclerView);
    }
    // Resolves the integer ID to its resource name for the error message, such as one ending in
    // id/yearPickerRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
