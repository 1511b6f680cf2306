/*
 * Binds the five views of the store locator selector header layout under a LinearLayoutCompat
 * root. inflate creates the tree and passes its root to bind. bind finds the empty-state text,
 * image, no-geolocation container, its text and the privacy text, in that order. It returns a
 * binding only when every view exists, and otherwise throws naming the first missing id. The
 * fields are final, so one binding stays tied to one tree.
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

public final class ViewStoreLocatorSelectorHeaderBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot(). Its type follows from the cast in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTextView storeLocatorHeaderSelectorEmptyTextView;

  @NonNull
  public final ImageView storeLocatorHeaderSelectorImageView;

  @NonNull
  public final LinearLayoutCompat storeLocatorHeaderSelectorNoGeolocationContainerView;

  @NonNull
  public final CustomTextView storeLocatorHeaderSelectorNoGeolocationTextView;

  @NonNull
  public final CustomTextView storeLocatorHeaderSelectorPrivacyTextView;

  /**
   * Private, so instances come only from bind, after each view passed in has been found.
   */
  private ViewStoreLocatorSelectorHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTextView storeLocatorHeaderSelectorEmptyTextView,
      @NonNull ImageView storeLocatorHeaderSelectorImageView,
      @NonNull LinearLayoutCompat storeLocatorHeaderSelectorNoGeolocationContainerView,
      @NonNull CustomTextView storeLocatorHeaderSelectorNoGeolocationTextView,
      @NonNull CustomTextView storeLocatorHeaderSelectorPrivacyTextView) {
    this.rootView = rootView;
    this.storeLocatorHeaderSelectorEmptyTextView = storeLocatorHeaderSelectorEmptyTextView;
    this.storeLocatorHeaderSelectorImageView = storeLocatorHeaderSelectorImageView;
    this.storeLocatorHeaderSelectorNoGeolocationContainerView = storeLocatorHeaderSelectorNoGeolocationContainerView;
    this.storeLocatorHeaderSelectorNoGeolocationTextView = storeLocatorHeaderSelectorNoGeolocationTextView;
    this.storeLocatorHeaderSelectorPrivacyTextView = storeLocatorHeaderSelectorPrivacyTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root's layout attributes are left unresolved
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ViewStoreLocatorSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorSelectorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the view returned is this layout's root even
    // when a parent is given. The parent is still used for layout params. attachToParent true then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_store_locator_selector_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorSelectorHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup records its id first, and a null result jumps past the return with that id kept.
    // For example, if the empty text view and image view exist but the no-geolocation container
    // does not, id is that container's id, and the last two lookups never run.
    missingId: {
      id = R.id.store_locator_header_selector_empty_text_view;
      CustomTextView storeLocatorHeaderSelectorEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderSelectorEmptyTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_selector_image_view;
      ImageView storeLocatorHeaderSelectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderSelectorImageView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_selector_no_geolocation_container_view;
      LinearLayoutCompat storeLocatorHeaderSelectorNoGeolocationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderSelectorNoGeolocationContainerView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_selector_no_geolocation_text_view;
      CustomTextView storeLocatorHeaderSelectorNoGeolocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderSelectorNoGeolocationTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_selector_privacy_text_view;
      CustomTextView storeLocatorHeaderSelectorPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderSelectorPrivacyTextView == null) {
        break missingId;
      }

      // Only reached with all five views present. A root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new ViewStoreLocatorSelectorHeaderBinding((LinearLayoutCompat) rootView,
          storeLocatorHeaderSelectorEmptyTextView, storeLocatorHeaderSelectorImageView,
          storeLocatorHeaderSelectorNoGeolocationContainerView,
          storeLocatorHeaderSelectorNoGeolocationTextView,
          storeLocatorHeaderSelectorPrivacyTextView);
    }
    // Turns the id kept from the failed lookup into its resource name. The label and this local
    // share the name missingId without clashing, since Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
