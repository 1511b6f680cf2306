/*
 * Holds typed references to the views of the time-cooking filter item layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * resolves five child views by id and wraps them, with the ConstraintLayout root, in one instance
 * whose fields never change. If any of the five is absent, bind throws instead. The constructor is
 * private and inflate goes through bind, so bind is the only way to get an instance.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeCategoriesFilterTimeCookBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which is what callers
   * add to a container or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recipeCategoriesFilterTimeCookingArrow;

  @NonNull
  public final LinearLayout recipeCategoriesFilterTimeCookingSelectorLayout;

  @NonNull
  public final CustomTextView recipeCategoriesFilterTimeCookingSelectorText;

  @NonNull
  public final View recipeCategoriesFilterTimeCookingSeparator;

  @NonNull
  public final CustomTextView recipeCategoriesFilterTimeCookingText;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ViewItemRecipeCategoriesFilterTimeCookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recipeCategoriesFilterTimeCookingArrow,
      @NonNull LinearLayout recipeCategoriesFilterTimeCookingSelectorLayout,
      @NonNull CustomTextView recipeCategoriesFilterTimeCookingSelectorText,
      @NonNull View recipeCategoriesFilterTimeCookingSeparator,
      @NonNull CustomTextView recipeCategoriesFilterTimeCookingText) {
    this.rootView = rootView;
    this.recipeCategoriesFilterTimeCookingArrow = recipeCategoriesFilterTimeCookingArrow;
    this.recipeCategoriesFilterTimeCookingSelectorLayout = recipeCategoriesFilterTimeCookingSelectorLayout;
    this.recipeCategoriesFilterTimeCookingSelectorText = recipeCategoriesFilterTimeCookingSelectorText;
    this.recipeCategoriesFilterTimeCookingSeparator = recipeCategoriesFilterTimeCookingSeparator;
    this.recipeCategoriesFilterTimeCookingText = recipeCategoriesFilterTimeCookingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterTimeCookBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterTimeCookBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a given parent only supplies layout params, and attaching is done
    // separately below. This keeps bind receiving the layout root rather than the parent, which
    // inflate with true would return.
    View root = inflater.inflate(R.layout.view_item_recipe_categories_filter_time_cook, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order: arrow, selector layout, selector text,
   * separator, text. When several are missing, only the first in this order is reported. rootView
   * must be a ConstraintLayout, or the unchecked cast at construction throws ClassCastException.
   */
  @NonNull
  public static ViewItemRecipeCategoriesFilterTimeCookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recipeCategoriesFilterTimeCookingArrow;
      ImageView recipeCategoriesFilterTimeCookingArrow = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterTimeCookingArrow == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterTimeCookingSelectorLayout;
      LinearLayout recipeCategoriesFilterTimeCookingSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterTimeCookingSelectorLayout == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterTimeCookingSelectorText;
      CustomTextView recipeCategoriesFilterTimeCookingSelectorText = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterTimeCookingSelectorText == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterTimeCookingSeparator;
      View recipeCategoriesFilterTimeCookingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterTimeCookingSeparator == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterTimeCookingText;
      CustomTextView recipeCategoriesFilterTimeCookingText = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterTimeCookingText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field of the new binding is null.
      return new ViewItemRecipeCategoriesFilterTimeCookBinding((ConstraintLayout) rootView,
          recipeCategoriesFilterTimeCookingArrow, recipeCategoriesFilterTimeCookingSelectorLayout,
          recipeCategoriesFilterTimeCookingSelectorText, recipeCategoriesFilterTimeCookingSeparator,
          recipeCategoriesFilterTimeCookingText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message ends
    // with a readable name such as id/recipeCategoriesFilterTimeCookingSeparator rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
