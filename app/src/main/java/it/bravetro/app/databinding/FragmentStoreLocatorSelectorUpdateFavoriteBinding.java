/*
 * Binds the layout for choosing a store to update as favourite: a ConstraintLayout root with an
 * included list container, an included selector header and a select button. bind finds the
 * container and header, wraps each in its sub-binding, and then finds the button, which is kept as
 * a plain view. The holder is built only when all three are present. Both inflate overloads route
 * through bind, and a missing child raises a NullPointerException with its resource name.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;

public final class FragmentStoreLocatorSelectorUpdateFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStoreLocatorListContainerBinding storeLocatorListSelectorContainer;

  @NonNull
  public final ViewStoreLocatorSelectorHeaderBinding storeLocatorListSelectorHeader;

  @NonNull
  public final CustomButton storeLocatorListSelectorSelectButton;

  private FragmentStoreLocatorSelectorUpdateFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStoreLocatorListContainerBinding storeLocatorListSelectorContainer,
      @NonNull ViewStoreLocatorSelectorHeaderBinding storeLocatorListSelectorHeader,
      @NonNull CustomButton storeLocatorListSelectorSelectButton) {
    this.rootView = rootView;
    this.storeLocatorListSelectorContainer = storeLocatorListSelectorContainer;
    this.storeLocatorListSelectorHeader = storeLocatorListSelectorHeader;
    this.storeLocatorListSelectorSelectButton = storeLocatorListSelectorSelectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreLocatorSelectorUpdateFavoriteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreLocatorSelectorUpdateFavoriteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent, if given, only shapes the root's layout params, and
    // the addView below handles attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_locator_selector_update_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreLocatorSelectorUpdateFavoriteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The lookup order is container, header, then select button, and a break reports whichever of
    // these failed first. For example, if the header and the button are both absent, only the
    // header's id reaches the message.
    missingId: {
      id = R.id.store_locator_list_selector_container;
      View storeLocatorListSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListSelectorContainer == null) {
        break missingId;
      }
      // This uses the same container sub-binding type as the list layouts, so any code written
      // against that binding also works on this screen's list.
      ViewStoreLocatorListContainerBinding binding_storeLocatorListSelectorContainer = ViewStoreLocatorListContainerBinding.bind(storeLocatorListSelectorContainer);

      id = R.id.store_locator_list_selector_header;
      View storeLocatorListSelectorHeader = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListSelectorHeader == null) {
        break missingId;
      }
      // The header gets its selector-specific binding type, unlike the default and Coripet headers
      // used elsewhere.
      ViewStoreLocatorSelectorHeaderBinding binding_storeLocatorListSelectorHeader = ViewStoreLocatorSelectorHeaderBinding.bind(storeLocatorListSelectorHeader);

      id = R.id.store_locator_list_selector_select_button;
      // The button is looked up only after both sub-bindings are built, so a missing button
      // discards them.
      CustomButton storeLocatorListSelectorSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorListSelectorSelectButton == null) {
        break missingId;
      }

      // A ConstraintLayout root is required; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentStoreLocatorSelectorUpdateFavoriteBinding((ConstraintLayout) rootView,
          binding_storeLocatorListSelectorContainer, binding_storeLocatorListSelectorHeader,
          storeLocatorListSelectorSelectButton);
    }
    // Reached only through a break. The id is turned into its resource name so the thrown message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
