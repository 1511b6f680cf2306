/*
 * Binds the recipe category difficulty filter item: a label, three buttons and a LinearLayout
 * under a ConstraintLayout root. An inflate overload builds the tree and bind checks all five
 * children in a fixed order before the private constructor stores them. Because only bind calls
 * the constructor, any instance exposes all three buttons as separate named fields.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeCategoriesFilterDifficultyBinding implements ViewBinding {
  /**
   * The item's top view, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * The three buttons are held as separate fields, not in an array, so callers address each one by
   * name.
   */
  @NonNull
  public final CustomButton recipeCategoriesFilterDifficultyFirstButton;

  @NonNull
  public final CustomButton recipeCategoriesFilterDifficultySecondButton;

  @NonNull
  public final CustomTextView recipeCategoriesFilterDifficultyText;

  @NonNull
  public final CustomButton recipeCategoriesFilterDifficultyThirdButton;

  /**
   * No checks are made here; bind has already found each argument.
   */
  private ViewItemRecipeCategoriesFilterDifficultyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3,
      @NonNull CustomButton recipeCategoriesFilterDifficultyFirstButton,
      @NonNull CustomButton recipeCategoriesFilterDifficultySecondButton,
      @NonNull CustomTextView recipeCategoriesFilterDifficultyText,
      @NonNull CustomButton recipeCategoriesFilterDifficultyThirdButton) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.recipeCategoriesFilterDifficultyFirstButton = recipeCategoriesFilterDifficultyFirstButton;
    this.recipeCategoriesFilterDifficultySecondButton = recipeCategoriesFilterDifficultySecondButton;
    this.recipeCategoriesFilterDifficultyText = recipeCategoriesFilterDifficultyText;
    this.recipeCategoriesFilterDifficultyThirdButton = recipeCategoriesFilterDifficultyThirdButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterDifficultyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterDifficultyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the item root instead of the parent. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.view_item_recipe_categories_filter_difficulty, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterDifficultyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is linearLayout3, first button, second button, label, third button. Example: if
    // the second and third buttons are both missing, the break after the second lookup means only
    // the second button is reported.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterDifficultyFirstButton;
      CustomButton recipeCategoriesFilterDifficultyFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterDifficultyFirstButton == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterDifficultySecondButton;
      CustomButton recipeCategoriesFilterDifficultySecondButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterDifficultySecondButton == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterDifficultyText;
      CustomTextView recipeCategoriesFilterDifficultyText = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterDifficultyText == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterDifficultyThirdButton;
      CustomButton recipeCategoriesFilterDifficultyThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterDifficultyThirdButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewItemRecipeCategoriesFilterDifficultyBinding((ConstraintLayout) rootView,
          linearLayout3, recipeCategoriesFilterDifficultyFirstButton,
          recipeCategoriesFilterDifficultySecondButton, recipeCategoriesFilterDifficultyText,
          recipeCategoriesFilterDifficultyThirdButton);
    }
    // id still holds whichever id failed last, and getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
