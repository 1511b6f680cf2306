/*
 * Gives typed access to the four children of the item_view_bottom_sheet_saved_stores_dialog
 * layout, which has a ConstraintLayout root: a call-to-action text, an icon, a subtitle and a
 * title. Both inflate overloads inflate the layout without attaching and delegate to bind. bind
 * either returns an instance with all four views set or throws, so a caller never holds a partly
 * bound object.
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
import it.bravetro.app.view.widget.CustomTextView;

public final class ItemViewBottomSheetSavedStoresDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView ctaStoreListButton;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final CustomTextView subtitleLabel;

  @NonNull
  public final CustomTextView titleLabel;

  private ItemViewBottomSheetSavedStoresDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctaStoreListButton, @NonNull ImageView leftIcon,
      @NonNull CustomTextView subtitleLabel, @NonNull CustomTextView titleLabel) {
    this.rootView = rootView;
    this.ctaStoreListButton = ctaStoreListButton;
    this.leftIcon = leftIcon;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBottomSheetSavedStoresDialogBinding inflate(@NonNull LayoutInflater inflater
  ) {
    // Without a parent, the root's layout params are not resolved against any container, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBottomSheetSavedStoresDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while attach is kept false so that the layout's
    // own root reaches bind.
    View root = inflater.inflate(R.layout.item_view_bottom_sheet_saved_stores_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBottomSheetSavedStoresDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four lookups run in order (button, icon, subtitle, title), and the first null one
      // breaks out with id still set to its value.
      id = R.id.ctaStoreListButton;
      CustomTextView ctaStoreListButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaStoreListButton == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      CustomTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      CustomTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ItemViewBottomSheetSavedStoresDialogBinding((ConstraintLayout) rootView,
          ctaStoreListButton, leftIcon, subtitleLabel, titleLabel);
    }
    // The message reports the id's resource name rather than its int value, for example ending in
    // id/titleLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
