/*
 * Binds the school books store locator list layout, which reuses the default list's container and
 * header ids and adds a favourite-stores area. That area has a container view and a RecyclerView,
 * both held as plain views rather than nested bindings. bind checks four ids in order, wrapping
 * the two included sub-layouts in their own bindings. It builds the holder only when all four are
 * found. Both inflate overloads end in bind, and the first missing id is reported in a
 * NullPointerException.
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

public final class FragmentStoreLocatorListSchoolBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewStoreLocatorListContainerBinding storeLocatorListDefaultContainer;

  @NonNull
  public final ViewStoreLocatorDefaultHeaderBinding storeLocatorListDefaultHeader;

  @NonNull
  public final LinearLayoutCompat storeLocatorStoreFavoriteContainerView;

  @NonNull
  public final RecyclerView storeLocatorStoreFavoriteRecyclerView;

  private FragmentStoreLocatorListSchoolBooksBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewStoreLocatorListContainerBinding storeLocatorListDefaultContainer,
      @NonNull ViewStoreLocatorDefaultHeaderBinding storeLocatorListDefaultHeader,
      @NonNull LinearLayoutCompat storeLocatorStoreFavoriteContainerView,
      @NonNull RecyclerView storeLocatorStoreFavoriteRecyclerView) {
    this.rootView = rootView;
    this.storeLocatorListDefaultContainer = storeLocatorListDefaultContainer;
    this.storeLocatorListDefaultHeader = storeLocatorListDefaultHeader;
    this.storeLocatorStoreFavoriteContainerView = storeLocatorStoreFavoriteContainerView;
    this.storeLocatorStoreFavoriteRecyclerView = storeLocatorStoreFavoriteRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorListSchoolBooksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorListSchoolBooksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent supplies only layout params, and attaching
    // happens in the addView just below when requested.
    View root = inflater.inflate(R.layout.fragment_store_locator_list_school_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorListSchoolBooksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // id follows the lookup order: container, header, favourite container, favourite list. For
    // example, if only the favourite RecyclerView is missing, the break leaves id at
    // R.id.store_locator_store_favorite_recycler_view, and the two sub-bindings already built are
    // discarded.
    missingId: {
      id = R.id.store_locator_list_default_container;
      View storeLocatorListDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListDefaultContainer == null) {
        break missingId;
      }
      // Shares its id with the default list layout, so the same container sub-binding type is
      // reused here.
      ViewStoreLocatorListContainerBinding binding_storeLocatorListDefaultContainer = ViewStoreLocatorListContainerBinding.bind(storeLocatorListDefaultContainer);

      id = R.id.store_locator_list_default_header;
      View storeLocatorListDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListDefaultHeader == null) {
        break missingId;
      }
      ViewStoreLocatorDefaultHeaderBinding binding_storeLocatorListDefaultHeader = ViewStoreLocatorDefaultHeaderBinding.bind(storeLocatorListDefaultHeader);

      id = R.id.store_locator_store_favorite_container_view;
      // Unlike the two entries above, this child is kept as the found LinearLayoutCompat itself,
      // with no sub-binding.
      LinearLayoutCompat storeLocatorStoreFavoriteContainerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorStoreFavoriteContainerView == null) {
        break missingId;
      }

      id = R.id.store_locator_store_favorite_recycler_view;
      // The RecyclerView is only found, not configured; setting its layout manager and adapter is
      // left to whoever uses the binding.
      RecyclerView storeLocatorStoreFavoriteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorStoreFavoriteRecyclerView == null) {
        break missingId;
      }

      // All four children are passed in lookup order, and the root must be a LinearLayoutCompat or
      // the cast throws ClassCastException.
      return new FragmentStoreLocatorListSchoolBooksBinding((LinearLayoutCompat) rootView,
          binding_storeLocatorListDefaultContainer, binding_storeLocatorListDefaultHeader,
          storeLocatorStoreFavoriteContainerView, storeLocatorStoreFavoriteRecyclerView);
    }
    // Reached only when a break fired; the name of the last id tried is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
