/*
 * Binds the recipe-name row of recipe digitalization: a wrapped edit text for the name and a plain
 * view, under a ConstraintLayout. inflate produces the tree, and bind looks up the two children by
 * id. bind returns a binding only when both exist and otherwise throws with the missing id's name.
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
import it.bravetro.app.view.widget.CustomWrappedEditText;

public final class ViewItemRecipeDigitalizationRecipeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWrappedEditText recipeDigitalizationRecipeName;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, with both views already found, so neither field is ever null.
   */
  private ViewItemRecipeDigitalizationRecipeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWrappedEditText recipeDigitalizationRecipeName, @NonNull View view) {
    this.rootView = rootView;
    this.recipeDigitalizationRecipeName = recipeDigitalizationRecipeName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationRecipeNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationRecipeNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the value passed to bind. A true attachToParent then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_recipe_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The name field is checked before view, so when both are missing the message names
   * recipeDigitalizationRecipeName. rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ViewItemRecipeDigitalizationRecipeNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recipeDigitalizationRecipeName;
      CustomWrappedEditText recipeDigitalizationRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationRecipeName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewItemRecipeDigitalizationRecipeNameBinding((ConstraintLayout) rootView,
          recipeDigitalizationRecipeName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
