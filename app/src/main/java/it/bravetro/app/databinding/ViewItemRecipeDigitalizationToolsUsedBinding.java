/*
 * Binds the tools-used item layout to typed fields: a description and a label, an icon, a
 * RecyclerView and a child with ID view. Both inflate overloads inflate without attaching, add the
 * root to a parent if asked, and pass it to bind. bind checks the five children in order and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing resource. Every field is non-null for the life of an instance.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeDigitalizationToolsUsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView recipeDigitalizationToolsUsedDescription;

  @NonNull
  public final ImageView recipeDigitalizationToolsUsedIcon;

  @NonNull
  public final CustomTextView recipeDigitalizationToolsUsedLabel;

  /**
   * Only a reference is bound: nothing here sets an adapter or a layout manager, so the caller
   * must configure them before the list can show items.
   */
  @NonNull
  public final RecyclerView recipeDigitalizationToolsUsedRecyclerView;

  @NonNull
  public final View view;

  private ViewItemRecipeDigitalizationToolsUsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView recipeDigitalizationToolsUsedDescription,
      @NonNull ImageView recipeDigitalizationToolsUsedIcon,
      @NonNull CustomTextView recipeDigitalizationToolsUsedLabel,
      @NonNull RecyclerView recipeDigitalizationToolsUsedRecyclerView, @NonNull View view) {
    this.rootView = rootView;
    this.recipeDigitalizationToolsUsedDescription = recipeDigitalizationToolsUsedDescription;
    this.recipeDigitalizationToolsUsedIcon = recipeDigitalizationToolsUsedIcon;
    this.recipeDigitalizationToolsUsedLabel = recipeDigitalizationToolsUsedLabel;
    this.recipeDigitalizationToolsUsedRecyclerView = recipeDigitalizationToolsUsedRecyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationToolsUsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationToolsUsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item's own root comes back; the parent supplies only layout params.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_tools_used, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationToolsUsedBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out here with id still set. For example, if the RecyclerView is
    // absent, the three earlier lookups succeeded and the message names
    // recipeDigitalizationToolsUsedRecyclerView.
    missingId: {
      id = R.id.recipeDigitalizationToolsUsedDescription;
      CustomTextView recipeDigitalizationToolsUsedDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationToolsUsedDescription == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationToolsUsedIcon;
      ImageView recipeDigitalizationToolsUsedIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationToolsUsedIcon == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationToolsUsedLabel;
      CustomTextView recipeDigitalizationToolsUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationToolsUsedLabel == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationToolsUsedRecyclerView;
      // If a child with this ID is not a RecyclerView, this assignment throws ClassCastException
      // instead of taking the null branch.
      RecyclerView recipeDigitalizationToolsUsedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationToolsUsedRecyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout. The two
      // CustomTextView arguments must stay in constructor order, because swapping description and
      // label would still compile.
      return new ViewItemRecipeDigitalizationToolsUsedBinding((ConstraintLayout) rootView,
          recipeDigitalizationToolsUsedDescription, recipeDigitalizationToolsUsedIcon,
          recipeDigitalizationToolsUsedLabel, recipeDigitalizationToolsUsedRecyclerView, view);
    }
    // Only reachable through a break; resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
