/*
 * Binds the views of the store locator digital ticketing header layout to typed fields, so callers
 * can use them without repeated id lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up five child views by id in a fixed order and builds the binding
 * through the private constructor. The root must be a LinearLayoutCompat and every looked-up child
 * must exist. Otherwise bind throws, so a partly filled binding is never returned.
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

public final class ViewStoreLocatorDigitalTicketingHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(). Its concrete type comes from the cast in bind, not from any
   * check here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomTextView storeLocatorDtHeaderTextView;

  @NonNull
  public final ImageView storeLocatorHeaderDigitalTicketingImageView;

  @NonNull
  public final LinearLayoutCompat storeLocatorHeaderDigitalTicketingNoGeolocationContainerView;

  @NonNull
  public final CustomTextView storeLocatorHeaderDigitalTicketingNoGeolocationTextView;

  @NonNull
  public final CustomTextView storeLocatorHeaderDigitalTicketingPrivacyTextView;

  /**
   * Private, so every instance comes from bind, which has already found each reference passed in.
   */
  private ViewStoreLocatorDigitalTicketingHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomTextView storeLocatorDtHeaderTextView,
      @NonNull ImageView storeLocatorHeaderDigitalTicketingImageView,
      @NonNull LinearLayoutCompat storeLocatorHeaderDigitalTicketingNoGeolocationContainerView,
      @NonNull CustomTextView storeLocatorHeaderDigitalTicketingNoGeolocationTextView,
      @NonNull CustomTextView storeLocatorHeaderDigitalTicketingPrivacyTextView) {
    this.rootView = rootView;
    this.storeLocatorDtHeaderTextView = storeLocatorDtHeaderTextView;
    this.storeLocatorHeaderDigitalTicketingImageView = storeLocatorHeaderDigitalTicketingImageView;
    this.storeLocatorHeaderDigitalTicketingNoGeolocationContainerView = storeLocatorHeaderDigitalTicketingNoGeolocationContainerView;
    this.storeLocatorHeaderDigitalTicketingNoGeolocationTextView = storeLocatorHeaderDigitalTicketingNoGeolocationTextView;
    this.storeLocatorHeaderDigitalTicketingPrivacyTextView = storeLocatorHeaderDigitalTicketingPrivacyTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout attributes are not resolved
   * against a container, and the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ViewStoreLocatorDigitalTicketingHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorDigitalTicketingHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, while a non-null parent still supplies the root's layout
    // params. Attaching is done by hand below, so bind gets the same root either way. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_store_locator_digital_ticketing_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorDigitalTicketingHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before its lookup and breaks out of this block on a null result. The code
    // after the block therefore sees the id of the first missing view only. For example, if the
    // text view and image view are found but the no-geolocation container is not, the break fires
    // with id set to the container's id, and the last two views are never looked up.
    missingId: {
      id = R.id.store_locator_dt_header_text_view;
      CustomTextView storeLocatorDtHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorDtHeaderTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_digital_ticketing_image_view;
      ImageView storeLocatorHeaderDigitalTicketingImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDigitalTicketingImageView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_digital_ticketing_no_geolocation_container_view;
      LinearLayoutCompat storeLocatorHeaderDigitalTicketingNoGeolocationContainerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDigitalTicketingNoGeolocationContainerView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_digital_ticketing_no_geolocation_text_view;
      CustomTextView storeLocatorHeaderDigitalTicketingNoGeolocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDigitalTicketingNoGeolocationTextView == null) {
        break missingId;
      }

      id = R.id.store_locator_header_digital_ticketing_privacy_text_view;
      CustomTextView storeLocatorHeaderDigitalTicketingPrivacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorHeaderDigitalTicketingPrivacyTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ViewStoreLocatorDigitalTicketingHeaderBinding((LinearLayoutCompat) rootView,
          storeLocatorDtHeaderTextView, storeLocatorHeaderDigitalTicketingImageView,
          storeLocatorHeaderDigitalTicketingNoGeolocationContainerView,
          storeLocatorHeaderDigitalTicketingNoGeolocationTextView,
          storeLocatorHeaderDigitalTicketingPrivacyTextView);
    }
    // The label missingId and this local share a name, which Java allows because labels and
    // variables live in separate namespaces. getResourceName turns the int id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
