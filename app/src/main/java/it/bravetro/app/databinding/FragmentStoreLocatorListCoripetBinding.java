/*
 * Binds the Coripet variant of the store locator list: a LinearLayoutCompat root holding an
 * included list container and an included Coripet header. Each child is found by id and wrapped by
 * its own sub-binding's bind before the holder is built. Unlike the BravetroPay variant, the
 * container is looked up before the header. Both inflate overloads end in bind, and a missing
 * child stops it with a NullPointerException naming the id.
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

public final class FragmentStoreLocatorListCoripetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewStoreLocatorListContainerBinding storeLocatorListCoripetContainer;

  @NonNull
  public final ViewStoreLocatorCoripetHeaderBinding storeLocatorListCoripetHeader;

  private FragmentStoreLocatorListCoripetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewStoreLocatorListContainerBinding storeLocatorListCoripetContainer,
      @NonNull ViewStoreLocatorCoripetHeaderBinding storeLocatorListCoripetHeader) {
    this.rootView = rootView;
    this.storeLocatorListCoripetContainer = storeLocatorListCoripetContainer;
    this.storeLocatorListCoripetHeader = storeLocatorListCoripetHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorListCoripetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorListCoripetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; parent, when non-null, only shapes the root's layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_store_locator_list_coripet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorListCoripetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // id tracks the current lookup, so a break reports that view. The container comes first, so if
    // both children are missing, the container's id appears in the message.
    missingId: {
      id = R.id.store_locator_list_coripet_container;
      View storeLocatorListCoripetContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListCoripetContainer == null) {
        break missingId;
      }
      // The raw container view is replaced by its binding; the holder keeps only the binding, and
      // the bare view is reached through that binding.
      ViewStoreLocatorListContainerBinding binding_storeLocatorListCoripetContainer = ViewStoreLocatorListContainerBinding.bind(storeLocatorListCoripetContainer);

      id = R.id.store_locator_list_coripet_header;
      View storeLocatorListCoripetHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListCoripetHeader == null) {
        break missingId;
      }
      ViewStoreLocatorCoripetHeaderBinding binding_storeLocatorListCoripetHeader = ViewStoreLocatorCoripetHeaderBinding.bind(storeLocatorListCoripetHeader);

      // Requires a LinearLayoutCompat root, or the cast throws ClassCastException.
      return new FragmentStoreLocatorListCoripetBinding((LinearLayoutCompat) rootView,
          binding_storeLocatorListCoripetContainer, binding_storeLocatorListCoripetHeader);
    }
    // Only reachable by break; it converts the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
