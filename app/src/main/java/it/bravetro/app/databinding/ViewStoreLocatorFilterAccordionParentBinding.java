/*
 * Binds the store locator filter accordion parent layout: a FrameLayout root holding an
 * ExpandableLinearLayout, an image, two labels and a RecyclerView. inflate builds the tree and
 * delegates to bind. bind looks up the five children in a fixed order and either returns a
 * complete binding or throws naming the first missing id. Callers reach the accordion's parts
 * through the public final fields and the root through getRoot().
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;
import it.bravetro.app.view.widget.expandableLayout.ExpandableLinearLayout;

public final class ViewStoreLocatorFilterAccordionParentBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot(). Its type is enforced by the FrameLayout cast in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableLinearLayout accordionExpandableContainer;

  @NonNull
  public final ImageView accordionImageView;

  @NonNull
  public final CustomTextView accordionLabel;

  @NonNull
  public final CustomTextView accordionListLabel;

  @NonNull
  public final RecyclerView accordionRecyclerView;

  /**
   * Reachable only from bind, which has confirmed that each of the five views exists.
   */
  private ViewStoreLocatorFilterAccordionParentBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableLinearLayout accordionExpandableContainer,
      @NonNull ImageView accordionImageView, @NonNull CustomTextView accordionLabel,
      @NonNull CustomTextView accordionListLabel, @NonNull RecyclerView accordionRecyclerView) {
    this.rootView = rootView;
    this.accordionExpandableContainer = accordionExpandableContainer;
    this.accordionImageView = accordionImageView;
    this.accordionLabel = accordionLabel;
    this.accordionListLabel = accordionListLabel;
    this.accordionRecyclerView = accordionRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached. Without a parent, the root's layout attributes are not turned into layout
   * params, so the caller should attach getRoot() to get them applied.
   */
  @NonNull
  public static ViewStoreLocatorFilterAccordionParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorFilterAccordionParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, while
    // still letting a given parent shape its layout params. The optional addView below then
    // attaches it. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_store_locator_filter_accordion_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorFilterAccordionParentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed. For
    // example, if the container, image and first label are found but accordionListLabel is not, id
    // holds that label's id and the RecyclerView is never searched for.
    missingId: {
      id = R.id.accordion_expandable_container;
      ExpandableLinearLayout accordionExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (accordionExpandableContainer == null) {
        break missingId;
      }

      id = R.id.accordion_image_view;
      ImageView accordionImageView = ViewBindings.findChildViewById(rootView, id);
      if (accordionImageView == null) {
        break missingId;
      }

      id = R.id.accordion_label;
      CustomTextView accordionLabel = ViewBindings.findChildViewById(rootView, id);
      if (accordionLabel == null) {
        break missingId;
      }

      id = R.id.accordion_list_label;
      CustomTextView accordionListLabel = ViewBindings.findChildViewById(rootView, id);
      if (accordionListLabel == null) {
        break missingId;
      }

      id = R.id.accordion_recycler_view;
      RecyclerView accordionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accordionRecyclerView == null) {
        break missingId;
      }

      // Reached only after all five views were found. The cast throws ClassCastException if the
      // root is some other view type.
      return new ViewStoreLocatorFilterAccordionParentBinding((FrameLayout) rootView,
          accordionExpandableContainer, accordionImageView, accordionLabel, accordionListLabel,
          accordionRecyclerView);
    }
    // Resolves the leftover id to a resource name so the exception message points at the view that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
