/*
 * Binds the five required child views of another header layout, rooted in a LinearLayoutCompat, to
 * final fields. inflate builds the view tree and delegates to bind, which checks each id in turn
 * and constructs the binding only if all are present. A missing view ends bind with a
 * NullPointerException carrying that view's resource name. The binding stores references only and
 * adds no behavior to the views.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

/**
 * Built only through bind, directly or through an inflate overload, so every field refers to a
 * view found in the bound tree.
 */
public final class ViewStoreLocatorCoripetHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTextView storeLocatorHeaderCoripetEmptyTextView;

  @NonNull
  public final ImageView storeLocatorHeaderCoripetImageView;

  @NonNull
  public final LinearLayoutCompat storeLocatorHeaderCoripetNoGeolocationContainerView;

  @NonNull
  public final CustomTextView storeLocatorHeaderCoripetNoGeolocationTextView;

  @NonNull
  public final CustomTextView storeLocatorHeaderCoripetPrivacyTextView;

  /**
   * Private and unchecking; bind guarantees the arguments before calling it.
   */
  private ViewStoreLocatorCoripetHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTextView storeLocatorHeaderCoripetEmptyTextView,
      @NonNull ImageView storeLocatorHeaderCoripetImageView,
      @NonNull LinearLayoutCompat storeLocatorHeaderCoripetNoGeolocationContainerView,
      @NonNull CustomTextView storeLocatorHeaderCoripetNoGeolocationTextView,
      @NonNull CustomTextView storeLocatorHeaderCoripetPrivacyTextView) {
    this.rootView = rootView;
    this.storeLocatorHeaderCoripetEmptyTextView = storeLocatorHeaderCoripetEmptyTextView;
    this.storeLocatorHeaderCoripetImageView = storeLocatorHeaderCoripetImageView;
    this.storeLocatorHeaderCoripetNoGeolocationContainerView = storeLocatorHeaderCoripetNoGeolocationContainerView;
    this.storeLocatorHeaderCoripetNoGeolocationTextView = storeLocatorHeaderCoripetNoGeolocationTextView;
    this.storeLocatorHeaderCoripetPrivacyTextView = storeLocatorHeaderCoripetPrivacyTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLocatorCoripetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attachment. The caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorCoripetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root for bind. Attaching is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_locator_coripet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorCoripetHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id always holds the id of the most recent lookup. A break therefore reports the first
    // missing view in this order, and views after it are never searched.
    missingId: {
      id = R.id.store_locator_header_coripet_empty_text_view;
      // The search covers the root's descendants but not the root itself, and a miss returns null.
      CustomTextView storeLocatorHeaderCoripetEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderCoripetEmptyTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_coripet_image_view;
      ImageView storeLocatorHeaderCoripetImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderCoripetImageView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_coripet_no_geolocation_container_view;
      LinearLayoutCompat storeLocatorHeaderCoripetNoGeolocationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderCoripetNoGeolocationContainerView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_coripet_no_geolocation_text_view;
      CustomTextView storeLocatorHeaderCoripetNoGeolocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderCoripetNoGeolocationTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_coripet_privacy_text_view;
      CustomTextView storeLocatorHeaderCoripetPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderCoripetPrivacyTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayoutCompat, even
      // when every child was found.
      return new ViewStoreLocatorCoripetHeaderBinding((LinearLayoutCompat) rootView,
          storeLocatorHeaderCoripetEmptyTextView, storeLocatorHeaderCoripetImageView,
          storeLocatorHeaderCoripetNoGeolocationContainerView,
          storeLocatorHeaderCoripetNoGeolocationTextView, storeLocatorHeaderCoripetPrivacyTextView);
    }
    // Only a break gets here. The message names the entry, e.g. one ending in
    // :id/store_locator_header_coripet_image_view when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
