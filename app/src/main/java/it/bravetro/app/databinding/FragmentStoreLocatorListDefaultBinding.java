/*
 * Binds the default store locator list layout: a LinearLayoutCompat root with an included list
 * container and an included default header. bind looks up the container first and then the header,
 * and wraps each found view in its sub-binding. The holder is created only when both are present.
 * inflate always goes through bind, so a caller never gets a half-filled object; a missing child
 * ends in a NullPointerException carrying the view's resource name.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class FragmentStoreLocatorListDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewStoreLocatorListContainerBinding storeLocatorListDefaultContainer;

  @NonNull
  public final ViewStoreLocatorDefaultHeaderBinding storeLocatorListDefaultHeader;

  private FragmentStoreLocatorListDefaultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewStoreLocatorListContainerBinding storeLocatorListDefaultContainer,
      @NonNull ViewStoreLocatorDefaultHeaderBinding storeLocatorListDefaultHeader) {
    this.rootView = rootView;
    this.storeLocatorListDefaultContainer = storeLocatorListDefaultContainer;
    this.storeLocatorListDefaultHeader = storeLocatorListDefaultHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorListDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorListDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind works on the same view either way. The
    // attachToParent flag is applied by hand just below.
    View root = inflater.inflate(R.layout.fragment_store_locator_list_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorListDefaultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run container then header. A break exits with id set to whichever was missing first,
    // and the code after the block names it.
    missingId: {
      id = R.id.store_locator_list_default_container;
      View storeLocatorListDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListDefaultContainer == null) {
        break missingId;
      }
      ViewStoreLocatorListContainerBinding binding_storeLocatorListDefaultContainer = ViewStoreLocatorListContainerBinding.bind(storeLocatorListDefaultContainer);

      id = R.id.store_locator_list_default_header;
      View storeLocatorListDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListDefaultHeader == null) {
        break missingId;
      }
      // The header sub-binding is created from the found view. Neither sub-binding is kept unless
      // the other lookup also succeeds, because the holder is built only at the end of the block.
      ViewStoreLocatorDefaultHeaderBinding binding_storeLocatorListDefaultHeader = ViewStoreLocatorDefaultHeaderBinding.bind(storeLocatorListDefaultHeader);

      // The cast fixes the root type: any root other than a LinearLayoutCompat throws
      // ClassCastException here.
      return new FragmentStoreLocatorListDefaultBinding((LinearLayoutCompat) rootView,
          binding_storeLocatorListDefaultContainer, binding_storeLocatorListDefaultHeader);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
