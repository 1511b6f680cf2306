/*
 * Binds the store locator map layout: a CoordinatorLayout root holding a fragment container for
 * the map, a search-in-this-area button, and zoom-in and zoom-out image views. bind looks up the
 * four children in that order and builds the holder only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. The map fragment placed in the
 * container is not created or touched here; the binding only exposes the container view.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;

public final class FragmentStoreLocatorMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView mapContainerView;

  @NonNull
  public final CustomButton storeLocatorSearchInThisAreaButton;

  @NonNull
  public final AppCompatImageView zoomInButton;

  @NonNull
  public final AppCompatImageView zoomOutButton;

  private FragmentStoreLocatorMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView mapContainerView,
      @NonNull CustomButton storeLocatorSearchInThisAreaButton,
      @NonNull AppCompatImageView zoomInButton, @NonNull AppCompatImageView zoomOutButton) {
    this.rootView = rootView;
    this.mapContainerView = mapContainerView;
    this.storeLocatorSearchInThisAreaButton = storeLocatorSearchInThisAreaButton;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. A non-null parent contributes layout params, and
    // attaching is done by addView below so that bind sees the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_store_locator_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorMapBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing view's id for the
    // message after the block. The map container is checked first, then the search button, then
    // the zoom-in and zoom-out buttons.
    missingId: {
      id = R.id.map_container_view;
      // Only the container view is looked up. Any fragment hosted inside it has to be obtained
      // from a fragment manager, not from this binding.
      FragmentContainerView mapContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerView == null) {
        break missingId;
      }

      id = R.id.store_locator_search_in_this_area_button;
      CustomButton storeLocatorSearchInThisAreaButton = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorSearchInThisAreaButton == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      AppCompatImageView zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoom_out_button;
      AppCompatImageView zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentStoreLocatorMapBinding((CoordinatorLayout) rootView, mapContainerView,
          storeLocatorSearchInThisAreaButton, zoomInButton, zoomOutButton);
    }
    // Runs only after a break. For example, if only the zoom-out view is missing, the message
    // carries the resource name of R.id.zoom_out_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
