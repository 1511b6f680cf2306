/*
 * Binds the recipe category persons filter item: a selector LinearLayout, a separator View, two
 * text views and a spinner image under a ConstraintLayout root. An inflate overload builds the
 * tree, then bind finds the five children in a fixed order and passes them to the private
 * constructor. Since nothing else constructs it, each instance exposes all five views non-null.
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

public final class ViewItemRecipeCategoriesFilterPersonsBinding implements ViewBinding {
  /**
   * The item's top view, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holder of the selector row, separate from the spinner text and image fields, which bind also
   * looks up under the root.
   */
  @NonNull
  public final LinearLayout recipeCategoriesFilterPersonsSelectorLayout;

  /**
   * Held as a plain View; the binding exposes only generic View behaviour for it.
   */
  @NonNull
  public final View recipeCategoriesFilterPersonsSeparator;

  @NonNull
  public final CustomTextView recipeCategoriesFilterPersonsSpinnerText;

  @NonNull
  public final CustomTextView recipeCategoriesFilterPersonsText;

  @NonNull
  public final ImageView recipeCategoriesFilterSpinnerImageView;

  /**
   * No checks are made here; every argument has already passed a lookup in bind.
   */
  private ViewItemRecipeCategoriesFilterPersonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout recipeCategoriesFilterPersonsSelectorLayout,
      @NonNull View recipeCategoriesFilterPersonsSeparator,
      @NonNull CustomTextView recipeCategoriesFilterPersonsSpinnerText,
      @NonNull CustomTextView recipeCategoriesFilterPersonsText,
      @NonNull ImageView recipeCategoriesFilterSpinnerImageView) {
    this.rootView = rootView;
    this.recipeCategoriesFilterPersonsSelectorLayout = recipeCategoriesFilterPersonsSelectorLayout;
    this.recipeCategoriesFilterPersonsSeparator = recipeCategoriesFilterPersonsSeparator;
    this.recipeCategoriesFilterPersonsSpinnerText = recipeCategoriesFilterPersonsSpinnerText;
    this.recipeCategoriesFilterPersonsText = recipeCategoriesFilterPersonsText;
    this.recipeCategoriesFilterSpinnerImageView = recipeCategoriesFilterSpinnerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterPersonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterPersonsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root that bind expects. The parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_item_recipe_categories_filter_persons, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterPersonsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Order: selector layout, separator, spinner text, label text, spinner image. Example: with
    // only the image missing, four lookups succeed and id ends as
    // recipeCategoriesFilterSpinnerImageView's id.
    missingId: {
      id = R.id.recipeCategoriesFilterPersonsSelectorLayout;
      LinearLayout recipeCategoriesFilterPersonsSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterPersonsSelectorLayout == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterPersonsSeparator;
      View recipeCategoriesFilterPersonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterPersonsSeparator == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterPersonsSpinnerText;
      CustomTextView recipeCategoriesFilterPersonsSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterPersonsSpinnerText == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterPersonsText;
      CustomTextView recipeCategoriesFilterPersonsText = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterPersonsText == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterSpinnerImageView;
      ImageView recipeCategoriesFilterSpinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterSpinnerImageView == null) {
        break missingId;
      }

      // Built only after every lookup passes. A non-ConstraintLayout root throws
      // ClassCastException here rather than the missing-view error.
      return new ViewItemRecipeCategoriesFilterPersonsBinding((ConstraintLayout) rootView,
          recipeCategoriesFilterPersonsSelectorLayout, recipeCategoriesFilterPersonsSeparator,
          recipeCategoriesFilterPersonsSpinnerText, recipeCategoriesFilterPersonsText,
          recipeCategoriesFilterSpinnerImageView);
    }
    // getResourceName turns the failed id into its full package:id/entry name. The exception uses
    // NullPointerException, so callers catching missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
