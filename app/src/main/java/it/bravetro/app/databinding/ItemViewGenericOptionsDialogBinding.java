/*
 * Binds the item_view_generic_options_dialog layout, a ConstraintLayout root with an icon image
 * and a title text, to an object with two final fields. The inflate overloads produce the view
 * tree and pass it to bind. bind finds both children by id and throws, naming the first missing
 * one, if either is absent.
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

public final class ItemViewGenericOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CustomTextView titleText;

  private ItemViewGenericOptionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGenericOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGenericOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so the view passed to bind is always this
    // layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_generic_options_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGenericOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These resource ids are snake_case while the fields are camelCase. A failure message
      // therefore shows the resource name, such as id/title_text, not the field name titleText.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemViewGenericOptionsDialogBinding((ConstraintLayout) rootView, iconImage,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
