/*
 * Holds typed, final references to the three text views of the item_footer_cooking_detail layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout and end in bind, and
 * callers can also call bind directly on a view already inflated from it. bind looks up each child
 * by id and builds an instance only when all three are present, so an instance stays tied to the
 * one view tree it was bound to.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ItemFooterCookingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView tvItemFooterCookingDetailSuggestedRecipeDifficulties;

  @NonNull
  public final CustomTextView tvItemFooterCookingDetailSuggestedRecipeQuantity;

  @NonNull
  public final CustomTextView tvItemFooterCookingDetailSuggestedRecipeTimeCooking;

  private ItemFooterCookingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView tvItemFooterCookingDetailSuggestedRecipeDifficulties,
      @NonNull CustomTextView tvItemFooterCookingDetailSuggestedRecipeQuantity,
      @NonNull CustomTextView tvItemFooterCookingDetailSuggestedRecipeTimeCooking) {
    this.rootView = rootView;
    this.tvItemFooterCookingDetailSuggestedRecipeDifficulties = tvItemFooterCookingDetailSuggestedRecipeDifficulties;
    this.tvItemFooterCookingDetailSuggestedRecipeQuantity = tvItemFooterCookingDetailSuggestedRecipeQuantity;
    this.tvItemFooterCookingDetailSuggestedRecipeTimeCooking = tvItemFooterCookingDetailSuggestedRecipeTimeCooking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterCookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from any container and stays
    // detached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterCookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is always done by hand below. This means parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_footer_cooking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterCookingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names the
    // first view that was not found. If several are absent, the one reported follows the lookup
    // order: difficulties, then quantity, then time.
    missingId: {
      id = R.id.tvItemFooterCookingDetailSuggestedRecipeDifficulties;
      CustomTextView tvItemFooterCookingDetailSuggestedRecipeDifficulties = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFooterCookingDetailSuggestedRecipeDifficulties == null) {
        break missingId;
      }

      id = R.id.tvItemFooterCookingDetailSuggestedRecipeQuantity;
      CustomTextView tvItemFooterCookingDetailSuggestedRecipeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFooterCookingDetailSuggestedRecipeQuantity == null) {
        break missingId;
      }

      id = R.id.tvItemFooterCookingDetailSuggestedRecipeTimeCooking;
      CustomTextView tvItemFooterCookingDetailSuggestedRecipeTimeCooking = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFooterCookingDetailSuggestedRecipeTimeCooking == null) {
        break missingId;
      }

      return new ItemFooterCookingDetailBinding((LinearLayout) rootView,
          tvItemFooterCookingDetailSuggestedRecipeDifficulties,
          tvItemFooterCookingDetailSuggestedRecipeQuantity,
          tvItemFooterCookingDetailSuggestedRecipeTimeCooking);
    }
    // getResourceName turns the int id into its readable name, so the message ends with something
    // like id/tvItemFooterCookingDetailSuggestedRecipeQuantity instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
