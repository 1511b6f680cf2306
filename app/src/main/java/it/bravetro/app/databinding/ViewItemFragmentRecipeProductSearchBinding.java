/*
 * Wraps the inflated view_item_fragment_recipe_product_search layout, whose root is a
 * RoundedCornerLayout, and holds typed references to three child views: a footer widget, an image
 * and a text label. Both inflate overloads end in bind, which looks up each child once by resource
 * ID and throws a NullPointerException naming the first ID it cannot find. The fields are final
 * and set only by the private constructor, so a returned binding always has every view present.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;
import it.bravetro.app.view.widget.ItemFooterCookingDetail;
import it.bravetro.app.view.widget.RoundedCornerLayout;

public final class ViewItemFragmentRecipeProductSearchBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLayout rootView;

  @NonNull
  public final ItemFooterCookingDetail itemFooterCookingDetailRecipeProductSearch;

  @NonNull
  public final ImageView ivRecipeProductSearchFragmentLike;

  @NonNull
  public final CustomTextView tvRecipeProductSearchFragmentTextName;

  /**
   * Private so that instances come only from bind, after all three lookups have succeeded.
   */
  private ViewItemFragmentRecipeProductSearchBinding(@NonNull RoundedCornerLayout rootView,
      @NonNull ItemFooterCookingDetail itemFooterCookingDetailRecipeProductSearch,
      @NonNull ImageView ivRecipeProductSearchFragmentLike,
      @NonNull CustomTextView tvRecipeProductSearchFragmentTextName) {
    this.rootView = rootView;
    this.itemFooterCookingDetailRecipeProductSearch = itemFooterCookingDetailRecipeProductSearch;
    this.ivRecipeProductSearchFragmentLike = ivRecipeProductSearchFragmentLike;
    this.tvRecipeProductSearchFragmentTextName = tvRecipeProductSearchFragmentTextName;
  }

  @Override
  @NonNull
  public RoundedCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFragmentRecipeProductSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFragmentRecipeProductSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that fit it, but
    // attachToRoot stays false so that inflate returns the inflated view itself rather than the
    // parent; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_item_fragment_recipe_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFragmentRecipeProductSearchBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with id holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.itemFooterCookingDetailRecipeProductSearch;
      ItemFooterCookingDetail itemFooterCookingDetailRecipeProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (itemFooterCookingDetailRecipeProductSearch == null) {
        break missingId;
      }

      id = R.id.ivRecipeProductSearchFragmentLike;
      ImageView ivRecipeProductSearchFragmentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeProductSearchFragmentLike == null) {
        break missingId;
      }

      id = R.id.tvRecipeProductSearchFragmentTextName;
      CustomTextView tvRecipeProductSearchFragmentTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeProductSearchFragmentTextName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if rootView is not a RoundedCornerLayout.
      return new ViewItemFragmentRecipeProductSearchBinding((RoundedCornerLayout) rootView,
          itemFooterCookingDetailRecipeProductSearch, ivRecipeProductSearchFragmentLike,
          tvRecipeProductSearchFragmentTextName);
    }
    // Example: if only the image is missing, id still holds
    // R.id.ivRecipeProductSearchFragmentLike, and the message ends with its full resource name in
    // the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
