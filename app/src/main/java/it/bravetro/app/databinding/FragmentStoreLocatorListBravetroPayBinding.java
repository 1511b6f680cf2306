/*
 * Binds the store locator list layout with the BravetroPay header, whose LinearLayoutCompat root
 * contains two included sub-layouts: a header and a list container. bind finds each child view by
 * id and hands it to the matching sub-binding's bind, so the public fields are nested binding
 * objects rather than raw views. Both inflate overloads route through bind. A missing child aborts
 * with a NullPointerException naming its id.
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

/**
 * Holds the root of fragment_store_locator_list_bravetro_pay and the bindings of its header and list
 * container sub-layouts.
 */
public final class FragmentStoreLocatorListBravetroPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewStoreLocatorBravetroPayHeaderBinding storeLocatorBravetroPayHeader;

  @NonNull
  public final ViewStoreLocatorListContainerBinding storeLocatorListDefaultContainer;

  private FragmentStoreLocatorListBravetroPayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewStoreLocatorBravetroPayHeaderBinding storeLocatorBravetroPayHeader,
      @NonNull ViewStoreLocatorListContainerBinding storeLocatorListDefaultContainer) {
    this.rootView = rootView;
    this.storeLocatorBravetroPayHeader = storeLocatorBravetroPayHeader;
    this.storeLocatorListDefaultContainer = storeLocatorListDefaultContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorListBravetroPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorListBravetroPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root. When
    // attachToParent is set, the root is added to parent just below.
    View root = inflater.inflate(R.layout.fragment_store_locator_list_bravetro_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorListBravetroPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id naming the missing view. The header is checked
    // first, so it is the one reported when both are absent.
    missingId: {
      id = R.id.store_locator_bravetro_pay_header;
      View storeLocatorBravetroPayHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorBravetroPayHeader == null) {
        break missingId;
      }
      // The header's sub-binding is built before the container is searched, so any failure inside
      // the header's bind happens before the container lookup runs.
      ViewStoreLocatorBravetroPayHeaderBinding binding_storeLocatorBravetroPayHeader = ViewStoreLocatorBravetroPayHeaderBinding.bind(storeLocatorBravetroPayHeader);

      id = R.id.store_locator_list_default_container;
      View storeLocatorListDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListDefaultContainer == null) {
        break missingId;
      }
      ViewStoreLocatorListContainerBinding binding_storeLocatorListDefaultContainer = ViewStoreLocatorListContainerBinding.bind(storeLocatorListDefaultContainer);

      // The root is cast to LinearLayoutCompat; a layout with a different root type would throw
      // ClassCastException here.
      return new FragmentStoreLocatorListBravetroPayBinding((LinearLayoutCompat) rootView,
          binding_storeLocatorBravetroPayHeader, binding_storeLocatorListDefaultContainer);
    }
    // Runs only after a break, since the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
