/*
 * Binds the view_item_list_digital_ticketing_desk_empty_queue_list_element layout, whose root is a
 * LinearLayout and whose children it does not reference. Inflating works as in the other bindings
 * here, but bind has no child lookups to fail.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;

public final class ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding(
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_list_digital_ticketing_desk_empty_queue_list_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding bind(
      @NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ViewItemListDigitalTicketingDeskEmptyQueueListElementBinding((LinearLayout) rootView);
  }
}
