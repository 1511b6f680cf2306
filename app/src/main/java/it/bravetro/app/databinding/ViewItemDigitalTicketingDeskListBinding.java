/*
 * Inflates the digital ticketing desk list layout, whose SwipeRefreshLayout root wraps a
 * NestedScrollView and a RecyclerView, and exposes them as fields. bind looks up the two inner
 * views by id and takes the root by cast, so the swipeRefreshLayout field and getRoot return the
 * same object. Both inflate overloads end in bind.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewItemDigitalTicketingDeskListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewDigitalTicketingDeskList;

  @NonNull
  public final NestedScrollView scrollLayout;

  /**
   * An alias of rootView, filled from the root instead of an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ViewItemDigitalTicketingDeskListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerViewDigitalTicketingDeskList,
      @NonNull NestedScrollView scrollLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerViewDigitalTicketingDeskList = recyclerViewDigitalTicketingDeskList;
    this.scrollLayout = scrollLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDigitalTicketingDeskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDigitalTicketingDeskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. attachToParent true then adds the view through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_digital_ticketing_desk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDigitalTicketingDeskListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // The RecyclerView is checked before the scroll view, so when both are absent the message
    // names recyclerViewDigitalTicketingDeskList.
    missingId: {
      id = R.id.recyclerViewDigitalTicketingDeskList;
      RecyclerView recyclerViewDigitalTicketingDeskList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDigitalTicketingDeskList == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // Uses a cast, not a lookup, because findChildViewById searches only children and never
      // returns the root. A root of another type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Reached only after both lookups succeed.
      return new ViewItemDigitalTicketingDeskListBinding((SwipeRefreshLayout) rootView,
          recyclerViewDigitalTicketingDeskList, scrollLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
