/*
 * Binds the recipe category filter mark title item: a separator held as a plain View and a title
 * text view under a ConstraintLayout root. inflate builds the tree, and bind finds the separator
 * first and then the title before the private constructor stores both. Only bind creates
 * instances, so both fields always refer to views that were found.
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
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemRecipeCategoriesFilterMarkTitleBinding implements ViewBinding {
  /**
   * The item's top view, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because only a generic view is needed here; it exposes no text or image
   * API.
   */
  @NonNull
  public final View recipeCategoriesFilterMarkTitleSeparator2;

  @NonNull
  public final CustomTextView viewItemRecipeCategoriesFilterMarkTitleTextView;

  /**
   * Holds whatever bind found, with no checks of its own.
   */
  private ViewItemRecipeCategoriesFilterMarkTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View recipeCategoriesFilterMarkTitleSeparator2,
      @NonNull CustomTextView viewItemRecipeCategoriesFilterMarkTitleTextView) {
    this.rootView = rootView;
    this.recipeCategoriesFilterMarkTitleSeparator2 = recipeCategoriesFilterMarkTitleSeparator2;
    this.viewItemRecipeCategoriesFilterMarkTitleTextView = viewItemRecipeCategoriesFilterMarkTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterMarkTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterMarkTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root. Adding it to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.view_item_recipe_categories_filter_mark_title, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRecipeCategoriesFilterMarkTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The separator is looked up first, so a layout missing both children reports
    // recipeCategoriesFilterMarkTitleSeparator2.
    missingId: {
      id = R.id.recipeCategoriesFilterMarkTitleSeparator2;
      View recipeCategoriesFilterMarkTitleSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategoriesFilterMarkTitleSeparator2 == null) {
        break missingId;
      }

      id = R.id.viewItemRecipeCategoriesFilterMarkTitleTextView;
      // The title's id carries a viewItem prefix that the separator's id lacks, so the two names
      // follow different patterns.
      CustomTextView viewItemRecipeCategoriesFilterMarkTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewItemRecipeCategoriesFilterMarkTitleTextView == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass. A root of another type throws
      // ClassCastException at this point.
      return new ViewItemRecipeCategoriesFilterMarkTitleBinding((ConstraintLayout) rootView,
          recipeCategoriesFilterMarkTitleSeparator2,
          viewItemRecipeCategoriesFilterMarkTitleTextView);
    }
    // id holds the id of the failed lookup, which getResourceName expands to its package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
