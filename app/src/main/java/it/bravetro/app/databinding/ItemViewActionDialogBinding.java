/*
 * Binds the item_view_action_dialog layout, a RelativeLayout root holding one DialogActionButton,
 * to an object with that button as a final field. Both inflate overloads inflate the layout and
 * pass its root to bind. bind throws a NullPointerException naming the id if the button is
 * missing.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

import it.bravetro.app.R;

public final class ItemViewActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DialogActionButton itemViewActionDialogLabel;

  private ItemViewActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogActionButton itemViewActionDialogLabel) {
    this.rootView = rootView;
    this.itemViewActionDialogLabel = itemViewActionDialogLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.item_view_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewActionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_view_action_dialog_label;
      DialogActionButton itemViewActionDialogLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemViewActionDialogLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a view whose root is not a
      // RelativeLayout, such as one inflated from another layout.
      return new ItemViewActionDialogBinding((RelativeLayout) rootView, itemViewActionDialogLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
