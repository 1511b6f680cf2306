/*
 * Binds the ingredient row of recipe digitalization, which has thirteen required children. These
 * are an icon, a number text, a label, and a measure selector made of a ConstraintLayout, an image
 * and a text. They also include editable name and quantity fields, four Space views and a plain
 * view2. inflate builds the layout, and bind resolves every child by id in a fixed order. The
 * binding is created only when all thirteen are found; otherwise a NullPointerException names the
 * first absent one. The private constructor copies the references into final fields, so the
 * binding never changes after creation.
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
import it.bravetro.app.view.widget.CustomTextView;
import it.bravetro.app.view.widget.CustomWrappedEditText;

public final class ViewItemRecipeDigitalizationIngredientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recipeDigitalizationIngredientIcon;

  @NonNull
  public final CustomTextView recipeDigitalizationIngredientIconNumber;

  @NonNull
  public final CustomTextView recipeDigitalizationIngredientLabel;

  /**
   * Bound as a ConstraintLayout, so the layout must declare this id with that type (or a
   * subclass); otherwise the assignment in bind fails with ClassCastException. The same holds for
   * every typed field here.
   */
  @NonNull
  public final ConstraintLayout recipeDigitalizationIngredientMeasureSelectorLayout;

  @NonNull
  public final ImageView recipeDigitalizationIngredientMeasureSpinnerImageView;

  @NonNull
  public final CustomTextView recipeDigitalizationIngredientMeasureSpinnerText;

  /**
   * Name and quantity share the CustomWrappedEditText type, unlike the plain CustomEditText of the
   * info row.
   */
  @NonNull
  public final CustomWrappedEditText recipeDigitalizationIngredientName;

  @NonNull
  public final CustomWrappedEditText recipeDigitalizationIngredientQuantity;

  /**
   * The four Space fields are required just like the visible views. Removing any of them from the
   * layout makes bind throw, even though a Space only takes up room and draws nothing.
   */
  @NonNull
  public final Space spaceIngredientNumberBottom;

  @NonNull
  public final Space spaceIngredientNumberLeft;

  @NonNull
  public final Space spaceIngredientNumberRight;

  @NonNull
  public final Space spaceIngredientNumberTop;

  @NonNull
  public final View view2;

  /**
   * Takes the thirteen views in the same order in which bind finds them; bind is the only caller.
   */
  private ViewItemRecipeDigitalizationIngredientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recipeDigitalizationIngredientIcon,
      @NonNull CustomTextView recipeDigitalizationIngredientIconNumber,
      @NonNull CustomTextView recipeDigitalizationIngredientLabel,
      @NonNull ConstraintLayout recipeDigitalizationIngredientMeasureSelectorLayout,
      @NonNull ImageView recipeDigitalizationIngredientMeasureSpinnerImageView,
      @NonNull CustomTextView recipeDigitalizationIngredientMeasureSpinnerText,
      @NonNull CustomWrappedEditText recipeDigitalizationIngredientName,
      @NonNull CustomWrappedEditText recipeDigitalizationIngredientQuantity,
      @NonNull Space spaceIngredientNumberBottom, @NonNull Space spaceIngredientNumberLeft,
      @NonNull Space spaceIngredientNumberRight, @NonNull Space spaceIngredientNumberTop,
      @NonNull View view2) {
    this.rootView = rootView;
    this.recipeDigitalizationIngredientIcon = recipeDigitalizationIngredientIcon;
    this.recipeDigitalizationIngredientIconNumber = recipeDigitalizationIngredientIconNumber;
    this.recipeDigitalizationIngredientLabel = recipeDigitalizationIngredientLabel;
    this.recipeDigitalizationIngredientMeasureSelectorLayout = recipeDigitalizationIngredientMeasureSelectorLayout;
    this.recipeDigitalizationIngredientMeasureSpinnerImageView = recipeDigitalizationIngredientMeasureSpinnerImageView;
    this.recipeDigitalizationIngredientMeasureSpinnerText = recipeDigitalizationIngredientMeasureSpinnerText;
    this.recipeDigitalizationIngredientName = recipeDigitalizationIngredientName;
    this.recipeDigitalizationIngredientQuantity = recipeDigitalizationIngredientQuantity;
    this.spaceIngredientNumberBottom = spaceIngredientNumberBottom;
    this.spaceIngredientNumberLeft = spaceIngredientNumberLeft;
    this.spaceIngredientNumberRight = spaceIngredientNumberRight;
    this.spaceIngredientNumberTop = spaceIngredientNumberTop;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationIngredientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationIngredientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed on, so the view handed to bind is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches under rootView, and the first failure wins. For example, if both the
   * quantity field and spaceIngredientNumberTop are missing, the message names
   * recipeDigitalizationIngredientQuantity, because it is checked earlier.
   */
  @NonNull
  public static ViewItemRecipeDigitalizationIngredientBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recipeDigitalizationIngredientIcon;
      ImageView recipeDigitalizationIngredientIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientIcon == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationIngredientIconNumber;
      CustomTextView recipeDigitalizationIngredientIconNumber = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientIconNumber == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationIngredientLabel;
      CustomTextView recipeDigitalizationIngredientLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientLabel == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationIngredientMeasureSelectorLayout;
      ConstraintLayout recipeDigitalizationIngredientMeasureSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientMeasureSelectorLayout == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationIngredientMeasureSpinnerImageView;
      ImageView recipeDigitalizationIngredientMeasureSpinnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientMeasureSpinnerImageView == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationIngredientMeasureSpinnerText;
      CustomTextView recipeDigitalizationIngredientMeasureSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientMeasureSpinnerText == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationIngredientName;
      CustomWrappedEditText recipeDigitalizationIngredientName = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientName == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationIngredientQuantity;
      CustomWrappedEditText recipeDigitalizationIngredientQuantity = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationIngredientQuantity == null) {
        break missingId;
      }

      // The Space lookups run in bottom, left, right, top order; this order only decides which id
      // is reported when more than one is missing.
      id = R.id.spaceIngredientNumberBottom;
      Space spaceIngredientNumberBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceIngredientNumberBottom == null) {
        break missingId;
      }

      id = R.id.spaceIngredientNumberLeft;
      Space spaceIngredientNumberLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceIngredientNumberLeft == null) {
        break missingId;
      }

      id = R.id.spaceIngredientNumberRight;
      Space spaceIngredientNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceIngredientNumberRight == null) {
        break missingId;
      }

      id = R.id.spaceIngredientNumberTop;
      Space spaceIngredientNumberTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceIngredientNumberTop == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // All thirteen lookups passed, so the constructor receives only non-null views; the root
      // cast still requires a ConstraintLayout root.
      return new ViewItemRecipeDigitalizationIngredientBinding((ConstraintLayout) rootView,
          recipeDigitalizationIngredientIcon, recipeDigitalizationIngredientIconNumber,
          recipeDigitalizationIngredientLabel, recipeDigitalizationIngredientMeasureSelectorLayout,
          recipeDigitalizationIngredientMeasureSpinnerImageView,
          recipeDigitalizationIngredientMeasureSpinnerText, recipeDigitalizationIngredientName,
          recipeDigitalizationIngredientQuantity, spaceIngredientNumberBottom,
          spaceIngredientNumberLeft, spaceIngredientNumberRight, spaceIngredientNumberTop, view2);
    }
    // Resolves the failing int id to its resource name, so the message shows the entry name rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
