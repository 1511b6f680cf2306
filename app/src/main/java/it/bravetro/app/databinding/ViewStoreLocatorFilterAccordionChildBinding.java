/*
 * Binds the three child views of the store locator filter accordion child layout, whose root is a
 * ConstraintLayout, to typed fields. An inflate overload creates the tree and hands the root to
 * bind. bind resolves the left icon, right icon and text view in that order and stops at the first
 * one it cannot find. A successful bind returns a binding whose final fields keep pointing at that
 * one tree.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewStoreLocatorFilterAccordionChildBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It holds the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView storeLocatorFilterAccordionChildLeftIcon;

  @NonNull
  public final ImageView storeLocatorFilterAccordionChildRightIcon;

  @NonNull
  public final CustomTextView storeLocatorFilterAccordionChildTextView;

  /**
   * Only bind calls this, after every child has been found, so none of the stored references is
   * null.
   */
  private ViewStoreLocatorFilterAccordionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView storeLocatorFilterAccordionChildLeftIcon,
      @NonNull ImageView storeLocatorFilterAccordionChildRightIcon,
      @NonNull CustomTextView storeLocatorFilterAccordionChildTextView) {
    this.rootView = rootView;
    this.storeLocatorFilterAccordionChildLeftIcon = storeLocatorFilterAccordionChildLeftIcon;
    this.storeLocatorFilterAccordionChildRightIcon = storeLocatorFilterAccordionChildRightIcon;
    this.storeLocatorFilterAccordionChildTextView = storeLocatorFilterAccordionChildTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The result is detached, and its root layout attributes
   * are not resolved against any container.
   */
  @NonNull
  public static ViewStoreLocatorFilterAccordionChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorFilterAccordionChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, so the root returned here is
    // always the layout's own root rather than the parent. When attaching is asked for, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.view_store_locator_filter_accordion_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorFilterAccordionChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order, and the first null breaks out with id still naming that
    // view. For example, with both icons present but the text view missing, id ends as the text
    // view's id.
    missingId: {
      id = R.id.store_locator_filter_accordion_child_left_icon;
      AppCompatImageView storeLocatorFilterAccordionChildLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterAccordionChildLeftIcon == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_accordion_child_right_icon;
      ImageView storeLocatorFilterAccordionChildRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterAccordionChildRightIcon == null) {
        break missingId;
      }

      id = R.id.store_locator_filter_accordion_child_text_view;
      CustomTextView storeLocatorFilterAccordionChildTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorFilterAccordionChildTextView == null) {
        break missingId;
      }

      // Runs only if all three lookups succeeded. A root that is not a ConstraintLayout makes this
      // cast throw ClassCastException.
      return new ViewStoreLocatorFilterAccordionChildBinding((ConstraintLayout) rootView,
          storeLocatorFilterAccordionChildLeftIcon, storeLocatorFilterAccordionChildRightIcon,
          storeLocatorFilterAccordionChildTextView);
    }
    // Converts the numeric id left by the failed lookup into its resource name, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
