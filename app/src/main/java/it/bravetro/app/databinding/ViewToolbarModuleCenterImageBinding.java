/*
 * Binds the toolbar module center image layout, a FrameLayout root holding one ImageView. inflate
 * creates the tree and hands it to bind. bind finds that image by id and returns the binding, or
 * throws naming the missing id.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewToolbarModuleCenterImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toolbarCenterImageView;

  private ViewToolbarModuleCenterImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView toolbarCenterImageView) {
    this.rootView = rootView;
    this.toolbarCenterImageView = toolbarCenterImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree with no parent, so the root's layout attributes stay unresolved until
   * it is attached.
   */
  @NonNull
  public static ViewToolbarModuleCenterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarModuleCenterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.view_toolbar_module_center_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarModuleCenterImageBinding bind(@NonNull View rootView) {
    // The single required child. Its absence throws, with the message naming
    // R.id.toolbarCenterImageView by resource name.
    ImageView toolbarCenterImageView = ViewBindings.findChildViewById(rootView, R.id.toolbarCenterImageView);
    if (toolbarCenterImageView == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.toolbarCenterImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast requires a FrameLayout root, otherwise ClassCastException is thrown.
    return new ViewToolbarModuleCenterImageBinding((FrameLayout) rootView, toolbarCenterImageView);
  }
}
