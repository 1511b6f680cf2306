/*
 * Binds the store locator list container layout, exposing its LinearLayoutCompat root and the
 * RecyclerView inside it. inflate builds the tree and passes the root to bind. bind looks up only
 * the RecyclerView and fills the other public field with the root itself. As a result, getRoot()
 * and storeLocatorListDefaultContainer return the same object.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewStoreLocatorListContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Always the same instance as rootView, so changes such as visibility or children made through
   * either reference affect both.
   */
  @NonNull
  public final LinearLayoutCompat storeLocatorListDefaultContainer;

  @NonNull
  public final RecyclerView storeLocatorStoreListRecyclerView;

  private ViewStoreLocatorListContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat storeLocatorListDefaultContainer,
      @NonNull RecyclerView storeLocatorStoreListRecyclerView) {
    this.rootView = rootView;
    this.storeLocatorListDefaultContainer = storeLocatorListDefaultContainer;
    this.storeLocatorStoreListRecyclerView = storeLocatorStoreListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLocatorListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreLocatorListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only shapes the root's layout params, and
    // addView below does the attaching when asked. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.view_store_locator_list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorListContainerBinding bind(@NonNull View rootView) {
    // Only the RecyclerView is searched for. The default container is the root, which a lookup
    // among the root's descendants would not return.
    RecyclerView storeLocatorStoreListRecyclerView = ViewBindings.findChildViewById(rootView, R.id.store_locator_store_list_recycler_view);
    if (storeLocatorStoreListRecyclerView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.store_locator_store_list_recycler_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root layout is also exposed as the default list container.
    return new ViewStoreLocatorListContainerBinding((LinearLayoutCompat) rootView,
        ((LinearLayoutCompat) rootView), storeLocatorStoreListRecyclerView);
  }
}
