/*
 * Gives typed access to the views of one header layout so callers avoid repeated lookups. Either
 * inflate overload inflates the layout detached, adds it to a parent if asked, and hands the root
 * to bind. bind finds seven required children by id in a fixed order and builds the instance only
 * once all are found. The first absent view stops the search with a NullPointerException naming
 * its id, so a layout that does not match fails at bind time rather than when a field is first
 * used.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

/**
 * Holds typed references to the views of view_store_locator_bravetro_pay_header. Every field is
 * null-checked in bind before the constructor runs, so none is ever null.
 */
public final class ViewStoreLocatorBravetroPayHeaderBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot. bind casts the given view
   * to this type, so a root of any other class fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final CustomTextView storeLocatorBravetroPayDiscoverProvincesTextView;

  @NonNull
  public final CustomTextView storeLocatorHeaderBravetroPayEmptyTextView;

  @NonNull
  public final ImageView storeLocatorHeaderBravetroPayImageView;

  @NonNull
  public final LinearLayoutCompat storeLocatorHeaderBravetroPayNoGeolocationContainerView;

  @NonNull
  public final CustomTextView storeLocatorHeaderBravetroPayNoGeolocationTextView;

  @NonNull
  public final CustomTextView storeLocatorHeaderBravetroPayPrivacyTextView;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without
   * checking them.
   */
  private ViewStoreLocatorBravetroPayHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout separator,
      @NonNull CustomTextView storeLocatorBravetroPayDiscoverProvincesTextView,
      @NonNull CustomTextView storeLocatorHeaderBravetroPayEmptyTextView,
      @NonNull ImageView storeLocatorHeaderBravetroPayImageView,
      @NonNull LinearLayoutCompat storeLocatorHeaderBravetroPayNoGeolocationContainerView,
      @NonNull CustomTextView storeLocatorHeaderBravetroPayNoGeolocationTextView,
      @NonNull CustomTextView storeLocatorHeaderBravetroPayPrivacyTextView) {
    this.rootView = rootView;
    this.separator = separator;
    this.storeLocatorBravetroPayDiscoverProvincesTextView = storeLocatorBravetroPayDiscoverProvincesTextView;
    this.storeLocatorHeaderBravetroPayEmptyTextView = storeLocatorHeaderBravetroPayEmptyTextView;
    this.storeLocatorHeaderBravetroPayImageView = storeLocatorHeaderBravetroPayImageView;
    this.storeLocatorHeaderBravetroPayNoGeolocationContainerView = storeLocatorHeaderBravetroPayNoGeolocationContainerView;
    this.storeLocatorHeaderBravetroPayNoGeolocationTextView = storeLocatorHeaderBravetroPayNoGeolocationTextView;
    this.storeLocatorHeaderBravetroPayPrivacyTextView = storeLocatorHeaderBravetroPayPrivacyTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLocatorBravetroPayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays
    // unattached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorBravetroPayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: then inflate returns the new root rather than the
    // parent, and bind receives the right view. A non-null parent still supplies layout params.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_store_locator_bravetro_pay_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorBravetroPayHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below on the first missing view.
    int id;
    // id is updated before every lookup, so on any break it holds the id just found missing, and
    // later views go unchecked. For example, if the separator and the discover text view exist but
    // the empty text view does not, id is left at the empty text view's id.
    missingId: {
      id = R.id.separator;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // instead of throwing when nothing matches.
      FrameLayout separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.store_locator_bravetro_pay_discover_provinces_text_view;
      CustomTextView storeLocatorBravetroPayDiscoverProvincesTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorBravetroPayDiscoverProvincesTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_bravetro_pay_empty_text_view;
      CustomTextView storeLocatorHeaderBravetroPayEmptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderBravetroPayEmptyTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_bravetro_pay_image_view;
      ImageView storeLocatorHeaderBravetroPayImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderBravetroPayImageView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_bravetro_pay_no_geolocation_container_view;
      LinearLayoutCompat storeLocatorHeaderBravetroPayNoGeolocationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderBravetroPayNoGeolocationContainerView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_bravetro_pay_no_geolocation_text_view;
      CustomTextView storeLocatorHeaderBravetroPayNoGeolocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderBravetroPayNoGeolocationTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_bravetro_pay_privacy_text_view;
      CustomTextView storeLocatorHeaderBravetroPayPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderBravetroPayPrivacyTextView == null) {
        break missingId;
      }

      return new ViewStoreLocatorBravetroPayHeaderBinding((LinearLayoutCompat) rootView, separator,
          storeLocatorBravetroPayDiscoverProvincesTextView, storeLocatorHeaderBravetroPayEmptyTextView,
          storeLocatorHeaderBravetroPayImageView, storeLocatorHeaderBravetroPayNoGeolocationContainerView,
          storeLocatorHeaderBravetroPayNoGeolocationTextView, storeLocatorHeaderBravetroPayPrivacyTextView);
    }
    // Reached only by a break. The label and this String share a name, which Java allows because
    // labels live in a separate namespace. getResourceName gives the package:id/entry form, so a
    // missing separator yields a message ending in :id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
