/*
 * Binds the recipe step item layout to typed fields: an editable description, an icon with a
 * number label, a step label, four Space views around the number, and a child with ID view. Both
 * inflate overloads inflate without attaching, add the root to a parent if asked, and then
 * delegate to bind. bind looks up the nine children in field order and stops at the first absent
 * one with a NullPointerException naming its resource. Because instances come only from bind,
 * every field is non-null.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomEditText;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeDigitalizationStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomEditText rather than CustomTextView, so this field gives access to an editable
   * text view.
   */
  @NonNull
  public final CustomEditText recipeDigitalizationStepDescription;

  @NonNull
  public final ImageView recipeDigitalizationStepIcon;

  @NonNull
  public final CustomTextView recipeDigitalizationStepIconNumber;

  @NonNull
  public final CustomTextView recipeDigitalizationStepLabel;

  /**
   * The four Space fields are required like every other child, so removing any of them from the
   * layout makes bind throw even though they display nothing.
   */
  @NonNull
  public final Space spaceStepNumberBottom;

  @NonNull
  public final Space spaceStepNumberLeft;

  @NonNull
  public final Space spaceStepNumberRight;

  @NonNull
  public final Space spaceStepNumberTop;

  @NonNull
  public final View view;

  /**
   * Private constructor; the only caller is bind, which passes each argument after its lookup and
   * null check.
   */
  private ViewItemRecipeDigitalizationStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText recipeDigitalizationStepDescription,
      @NonNull ImageView recipeDigitalizationStepIcon,
      @NonNull CustomTextView recipeDigitalizationStepIconNumber,
      @NonNull CustomTextView recipeDigitalizationStepLabel,
      @NonNull Space spaceStepNumberBottom, @NonNull Space spaceStepNumberLeft,
      @NonNull Space spaceStepNumberRight, @NonNull Space spaceStepNumberTop, @NonNull View view) {
    this.rootView = rootView;
    this.recipeDigitalizationStepDescription = recipeDigitalizationStepDescription;
    this.recipeDigitalizationStepIcon = recipeDigitalizationStepIcon;
    this.recipeDigitalizationStepIconNumber = recipeDigitalizationStepIconNumber;
    this.recipeDigitalizationStepLabel = recipeDigitalizationStepLabel;
    this.spaceStepNumberBottom = spaceStepNumberBottom;
    this.spaceStepNumberLeft = spaceStepNumberLeft;
    this.spaceStepNumberRight = spaceStepNumberRight;
    this.spaceStepNumberTop = spaceStepNumberTop;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the item's own root; the parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_step, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationStepBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // The first failed lookup breaks here with id set to that child's ID. For example, if
    // spaceStepNumberLeft is absent, the first five lookups pass and the message names
    // R.id.spaceStepNumberLeft.
    missingId: {
      id = R.id.recipeDigitalizationStepDescription;
      // A child with this ID but of another class throws ClassCastException at this assignment
      // rather than returning null.
      CustomEditText recipeDigitalizationStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationStepDescription == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationStepIcon;
      ImageView recipeDigitalizationStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationStepIcon == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationStepIconNumber;
      CustomTextView recipeDigitalizationStepIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationStepIconNumber == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationStepLabel;
      CustomTextView recipeDigitalizationStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationStepLabel == null) {
        break missingId;
      }

      id = R.id.spaceStepNumberBottom;
      Space spaceStepNumberBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceStepNumberBottom == null) {
        break missingId;
      }

      id = R.id.spaceStepNumberLeft;
      Space spaceStepNumberLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceStepNumberLeft == null) {
        break missingId;
      }

      id = R.id.spaceStepNumberRight;
      Space spaceStepNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceStepNumberRight == null) {
        break missingId;
      }

      id = R.id.spaceStepNumberTop;
      Space spaceStepNumberTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceStepNumberTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The four Space arguments
      // share a type, so their order must match the constructor or the bottom, left, right and top
      // fields would be swapped without any error.
      return new ViewItemRecipeDigitalizationStepBinding((ConstraintLayout) rootView,
          recipeDigitalizationStepDescription, recipeDigitalizationStepIcon,
          recipeDigitalizationStepIconNumber, recipeDigitalizationStepLabel, spaceStepNumberBottom,
          spaceStepNumberLeft, spaceStepNumberRight, spaceStepNumberTop, view);
    }
    // Only reachable through a break; resolves id to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
