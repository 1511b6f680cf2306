/*
 * Binds the tools item layout, whose root is a LinearLayout, to typed fields for two FrameLayout
 * children, a text item and an image. bind looks up those four children by ID and reuses the root
 * itself as the container field. The holder is built only if all four lookups succeed; the first
 * missing ID ends the search with a NullPointerException naming it. The inflate overloads inflate
 * without attaching, add the root to a parent if asked, and defer to bind.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeDigitalizationToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout recipeDigitalizationCircleView;

  @NonNull
  public final FrameLayout recipeDigitalizationDetailCircle;

  /**
   * Holds the same object as rootView, so this field and getRoot are interchangeable; it is never
   * looked up by ID.
   */
  @NonNull
  public final LinearLayout recipeDigitalizationDetailContainer;

  @NonNull
  public final CustomTextView recipeDigitalizationDetailItem;

  @NonNull
  public final ImageView recipeDigitalizationDetailRecyclerItemImage;

  private ViewItemRecipeDigitalizationToolsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout recipeDigitalizationCircleView,
      @NonNull FrameLayout recipeDigitalizationDetailCircle,
      @NonNull LinearLayout recipeDigitalizationDetailContainer,
      @NonNull CustomTextView recipeDigitalizationDetailItem,
      @NonNull ImageView recipeDigitalizationDetailRecyclerItemImage) {
    this.rootView = rootView;
    this.recipeDigitalizationCircleView = recipeDigitalizationCircleView;
    this.recipeDigitalizationDetailCircle = recipeDigitalizationDetailCircle;
    this.recipeDigitalizationDetailContainer = recipeDigitalizationDetailContainer;
    this.recipeDigitalizationDetailItem = recipeDigitalizationDetailItem;
    this.recipeDigitalizationDetailRecyclerItemImage = recipeDigitalizationDetailRecyclerItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeDigitalizationToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationToolsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout root is returned; the parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.view_item_recipe_digitalization_tools, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeDigitalizationToolsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A break leaves id holding the ID that was not found. For example, a missing
    // recipeDigitalizationDetailItem means both FrameLayout lookups passed and the message names
    // that text view.
    missingId: {
      id = R.id.recipeDigitalizationCircleView;
      FrameLayout recipeDigitalizationCircleView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationCircleView == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationDetailCircle;
      FrameLayout recipeDigitalizationDetailCircle = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationDetailCircle == null) {
        break missingId;
      }

      // No lookup and no null check: the container is the root itself. This cast is where a root
      // that is not a LinearLayout fails with ClassCastException, before the last two lookups run.
      LinearLayout recipeDigitalizationDetailContainer = (LinearLayout) rootView;

      id = R.id.recipeDigitalizationDetailItem;
      CustomTextView recipeDigitalizationDetailItem = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationDetailItem == null) {
        break missingId;
      }

      id = R.id.recipeDigitalizationDetailRecyclerItemImage;
      ImageView recipeDigitalizationDetailRecyclerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationDetailRecyclerItemImage == null) {
        break missingId;
      }

      // The root is cast again and also passed as the container argument, so one object fills two
      // parameters. The two FrameLayout arguments share a type, so their order must match the
      // constructor.
      return new ViewItemRecipeDigitalizationToolsBinding((LinearLayout) rootView,
          recipeDigitalizationCircleView, recipeDigitalizationDetailCircle,
          recipeDigitalizationDetailContainer, recipeDigitalizationDetailItem,
          recipeDigitalizationDetailRecyclerItemImage);
    }
    // Reached only after a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
