/*
 * Wraps the layout holding the recipe detail's other-contents list, exposing its LinearLayout root
 * and its single RecyclerView. inflate builds the tree and passes it to bind, which finds the
 * RecyclerView by id or throws with that id's resource name.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewItemRecipeDetailOtherContentsRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recipeDetailOtherContentsRecyclerView;

  /**
   * Only bind calls this, after the RecyclerView lookup has succeeded, so neither field is null.
   */
  private ViewItemRecipeDetailOtherContentsRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recipeDetailOtherContentsRecyclerView) {
    this.rootView = rootView;
    this.recipeDetailOtherContentsRecyclerView = recipeDetailOtherContentsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDetailOtherContentsRecyclerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDetailOtherContentsRecyclerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens separately, so
    // bind always gets the layout root itself.
    View root = inflater.inflate(R.layout.view_item_recipe_detail_other_contents_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast without a check. There is only one lookup,
   * so the error message can only name recipeDetailOtherContentsRecyclerView.
   */
  @NonNull
  public static ViewItemRecipeDetailOtherContentsRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.recipeDetailOtherContentsRecyclerView;
      RecyclerView recipeDetailOtherContentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailOtherContentsRecyclerView == null) {
        break missingId;
      }

      return new ViewItemRecipeDetailOtherContentsRecyclerBinding((LinearLayout) rootView,
          recipeDetailOtherContentsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
