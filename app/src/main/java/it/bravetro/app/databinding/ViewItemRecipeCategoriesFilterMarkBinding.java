/*
 * Binds the recipe category filter mark item: a FrameLayout container and an ImageView under a
 * ConstraintLayout root. Each inflate overload passes the new tree to bind, which finds the
 * container and then the image before building the holder through the private constructor. An
 * instance therefore exists only when both children were found.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewItemRecipeCategoriesFilterMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container and the image are separate fields, so callers can change the container and the
   * image independently.
   */
  @NonNull
  public final FrameLayout recipeCategoriesFilterMarkContainer;

  @NonNull
  public final ImageView recipeCategoriesFilterMarkImage;

  /**
   * Stores views that bind has already found; nothing is checked here.
   */
  private ViewItemRecipeCategoriesFilterMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout recipeCategoriesFilterMarkContainer,
      @NonNull ImageView recipeCategoriesFilterMarkImage) {
    this.rootView = rootView;
    this.recipeCategoriesFilterMarkContainer = recipeCategoriesFilterMarkContainer;
    this.recipeCategoriesFilterMarkImage = recipeCategoriesFilterMarkImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterMarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached so that the returned view is its own root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.view_item_recipe_categories_filter_mark, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterMarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The container is checked before the image, so if both are missing the error names
    // recipeCategoriesFilterMarkContainer.
    missingId: {
      id = R.id.recipeCategoriesFilterMarkContainer;
      FrameLayout recipeCategoriesFilterMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterMarkContainer == null) {
        break missingId;
      }

      id = R.id.recipeCategoriesFilterMarkImage;
      ImageView recipeCategoriesFilterMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterMarkImage == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root fails with ClassCastException
      // only after both children are found.
      return new ViewItemRecipeCategoriesFilterMarkBinding((ConstraintLayout) rootView,
          recipeCategoriesFilterMarkContainer, recipeCategoriesFilterMarkImage);
    }
    // id is the lookup that broke out of the block, either the container or the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
