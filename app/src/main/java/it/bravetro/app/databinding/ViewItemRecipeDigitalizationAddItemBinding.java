/*
 * Binds the add-item row of the recipe digitalization layout: an icon, a label and two plain views
 * named view and view1, under a ConstraintLayout root. inflate creates the tree, and bind resolves
 * the four children by id one after another. The binding is built only if all four exist;
 * otherwise bind throws with the first missing id's name.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeDigitalizationAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView recipeDigitalizationAddItemIcon;

  @NonNull
  public final CustomTextView recipeDigitalizationAddItemLabel;

  /**
   * Typed only as View, so callers get just the base View methods on it, as with view1 below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, with bind as the only caller, so every field is non-null once set.
   */
  private ViewItemRecipeDigitalizationAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView recipeDigitalizationAddItemIcon,
      @NonNull CustomTextView recipeDigitalizationAddItemLabel, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.recipeDigitalizationAddItemIcon = recipeDigitalizationAddItemIcon;
    this.recipeDigitalizationAddItemLabel = recipeDigitalizationAddItemLabel;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationAddItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationAddItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. When attachToParent is true, the root
    // is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is icon, label, view, view1. The id name view also appears in other layouts of
   * the app, but each lookup searches only under this rootView, so the names do not collide.
   */
  @NonNull
  public static ViewItemRecipeDigitalizationAddItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recipeDigitalizationAddItemIcon;
      ImageView recipeDigitalizationAddItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationAddItemIcon == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationAddItemLabel;
      CustomTextView recipeDigitalizationAddItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationAddItemLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ViewItemRecipeDigitalizationAddItemBinding((ConstraintLayout) rootView,
          recipeDigitalizationAddItemIcon, recipeDigitalizationAddItemLabel, view, view1);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
