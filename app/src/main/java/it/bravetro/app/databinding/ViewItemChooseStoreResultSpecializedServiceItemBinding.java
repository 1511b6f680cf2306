/*
 * Inflates the specialized service item layout, a ConstraintLayout holding one ImageView, and
 * exposes that icon as a field. Both inflate overloads end in bind. bind throws
 * NullPointerException naming the id when the icon is absent, and ClassCastException when the root
 * is not a ConstraintLayout.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewItemChooseStoreResultSpecializedServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView specializedServiceImgIconView;

  private ViewItemChooseStoreResultSpecializedServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView specializedServiceImgIconView) {
    this.rootView = rootView;
    this.specializedServiceImgIconView = specializedServiceImgIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemChooseStoreResultSpecializedServiceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemChooseStoreResultSpecializedServiceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only contributes layout parameters. Attaching, when asked
    // for, happens separately through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_choose_store_result_specialized_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemChooseStoreResultSpecializedServiceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // There is only one lookup, so a failure always reports specializedServiceImgIconView; nothing
    // is returned until it is found.
    missingId: {
      id = R.id.specializedServiceImgIconView;
      ImageView specializedServiceImgIconView = ViewBindings.findChildViewById(rootView, id);
      if (specializedServiceImgIconView == null) {
        break missingId;
      }

      return new ViewItemChooseStoreResultSpecializedServiceItemBinding((ConstraintLayout) rootView,
          specializedServiceImgIconView);
    }
    // The numeric id is mapped to its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
