/*
 * Binds the info row of recipe digitalization: an editable description field, an icon, a label and
 * a plain view, all under a ConstraintLayout. Callers get an instance through inflate, which hands
 * the new tree to bind, or by calling bind on an existing tree. bind resolves the four children by
 * id, and any missing child aborts with a NullPointerException naming it.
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
import it.bravetro.app.view.widget.CustomEditText;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeDigitalizationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable widget in this row; it is a CustomEditText, unlike the CustomWrappedEditText
   * fields in the ingredient and recipe-name rows.
   */
  @NonNull
  public final CustomEditText recipeDigitalizationInfoDescription;

  @NonNull
  public final ImageView recipeDigitalizationInfoIcon;

  @NonNull
  public final CustomTextView recipeDigitalizationInfoLabel;

  @NonNull
  public final View view;

  private ViewItemRecipeDigitalizationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomEditText recipeDigitalizationInfoDescription,
      @NonNull ImageView recipeDigitalizationInfoIcon,
      @NonNull CustomTextView recipeDigitalizationInfoLabel, @NonNull View view) {
    this.rootView = rootView;
    this.recipeDigitalizationInfoDescription = recipeDigitalizationInfoDescription;
    this.recipeDigitalizationInfoIcon = recipeDigitalizationInfoIcon;
    this.recipeDigitalizationInfoLabel = recipeDigitalizationInfoLabel;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here so that the view given to bind is the layout root even when a parent is passed;
    // the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run description, icon, label, view, and the first null one ends the block. A layout
   * lacking both label and view therefore reports the label's id.
   */
  @NonNull
  public static ViewItemRecipeDigitalizationInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recipeDigitalizationInfoDescription;
      CustomEditText recipeDigitalizationInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationInfoDescription == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationInfoIcon;
      ImageView recipeDigitalizationInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationInfoIcon == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationInfoLabel;
      CustomTextView recipeDigitalizationInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationInfoLabel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewItemRecipeDigitalizationInfoBinding((ConstraintLayout) rootView,
          recipeDigitalizationInfoDescription, recipeDigitalizationInfoIcon,
          recipeDigitalizationInfoLabel, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
