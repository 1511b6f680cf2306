/*
 * Binds the five required child views of a default header layout, rooted in a LinearLayoutCompat,
 * to final fields. inflate creates the tree detached, attaches it if asked, and then calls bind.
 * bind checks the ids in a fixed order and only then calls the private constructor. The first
 * missing view aborts with a NullPointerException built from its resource name. The fields have
 * the same shape as the other header bindings, with different ids and layout.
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
 * Obtained only from bind or an inflate overload, never constructed directly.
 */
public final class ViewStoreLocatorDefaultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTextView storeLocatorHeaderDefaultEmptyTextView;

  @NonNull
  public final ImageView storeLocatorHeaderDefaultImageView;

  @NonNull
  public final LinearLayoutCompat storeLocatorHeaderDefaultNoGeolocationContainerView;

  @NonNull
  public final CustomTextView storeLocatorHeaderDefaultNoGeolocationTextView;

  @NonNull
  public final CustomTextView storeLocatorHeaderDefaultPrivacyTextView;

  /**
   * Private, with no checks of its own; it stores whatever bind passes after the null checks
   * there.
   */
  private ViewStoreLocatorDefaultHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTextView storeLocatorHeaderDefaultEmptyTextView,
      @NonNull ImageView storeLocatorHeaderDefaultImageView,
      @NonNull LinearLayoutCompat storeLocatorHeaderDefaultNoGeolocationContainerView,
      @NonNull CustomTextView storeLocatorHeaderDefaultNoGeolocationTextView,
      @NonNull CustomTextView storeLocatorHeaderDefaultPrivacyTextView) {
    this.rootView = rootView;
    this.storeLocatorHeaderDefaultEmptyTextView = storeLocatorHeaderDefaultEmptyTextView;
    this.storeLocatorHeaderDefaultImageView = storeLocatorHeaderDefaultImageView;
    this.storeLocatorHeaderDefaultNoGeolocationContainerView = storeLocatorHeaderDefaultNoGeolocationContainerView;
    this.storeLocatorHeaderDefaultNoGeolocationTextView = storeLocatorHeaderDefaultNoGeolocationTextView;
    this.storeLocatorHeaderDefaultPrivacyTextView = storeLocatorHeaderDefaultPrivacyTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLocatorDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout params and remains detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root rather than
    // the parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_store_locator_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorDefaultHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it names the first view missing in
    // this order. For example, if only the privacy text view is absent, the four earlier lookups
    // succeed and id ends as its id.
    missingId: {
      id = R.id.store_locator_header_default_empty_text_view;
      // Returns null, not an exception, when no descendant of the root has this id. The root
      // itself is not matched.
      CustomTextView storeLocatorHeaderDefaultEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDefaultEmptyTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_default_image_view;
      ImageView storeLocatorHeaderDefaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDefaultImageView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_default_no_geolocation_container_view;
      LinearLayoutCompat storeLocatorHeaderDefaultNoGeolocationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDefaultNoGeolocationContainerView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_default_no_geolocation_text_view;
      CustomTextView storeLocatorHeaderDefaultNoGeolocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDefaultNoGeolocationTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_default_privacy_text_view;
      CustomTextView storeLocatorHeaderDefaultPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDefaultPrivacyTextView == null) {
        break missingId;
      }

      // Casting here throws ClassCastException if the root is not a LinearLayoutCompat, after
      // every lookup has already passed.
      return new ViewStoreLocatorDefaultHeaderBinding((LinearLayoutCompat) rootView,
          storeLocatorHeaderDefaultEmptyTextView, storeLocatorHeaderDefaultImageView,
          storeLocatorHeaderDefaultNoGeolocationContainerView,
          storeLocatorHeaderDefaultNoGeolocationTextView, storeLocatorHeaderDefaultPrivacyTextView);
    }
    // Reached only by a break from the block above. getResourceName yields package:id/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
