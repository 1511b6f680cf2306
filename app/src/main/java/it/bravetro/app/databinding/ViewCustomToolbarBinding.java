/*
 * Inflates the custom toolbar layout and wraps its Toolbar root together with three FrameLayout
 * children found by id, so callers reach them as fields instead of repeating lookups. Both inflate
 * overloads end in bind, which can also be used on a view inflated elsewhere. bind either returns
 * a binding with every field set or throws, so no field is ever left null.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout toolbarCenterContainerView;

  @NonNull
  public final FrameLayout toolbarLeftContainerView;

  @NonNull
  public final FrameLayout toolbarRightContainerView;

  private ViewCustomToolbarBinding(@NonNull Toolbar rootView,
      @NonNull FrameLayout toolbarCenterContainerView,
      @NonNull FrameLayout toolbarLeftContainerView,
      @NonNull FrameLayout toolbarRightContainerView) {
    this.rootView = rootView;
    this.toolbarCenterContainerView = toolbarCenterContainerView;
    this.toolbarLeftContainerView = toolbarLeftContainerView;
    this.toolbarRightContainerView = toolbarRightContainerView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so inflation can use its layout parameters. Attaching happens separately
    // below, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.view_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run center, left, then right, and the first null breaks out with id still naming
    // that view. If left is absent, the right container is never searched and the message names
    // left.
    missingId: {
      id = R.id.toolbarCenterContainerView;
      FrameLayout toolbarCenterContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterContainerView == null) {
        break missingId;
      }

      id = R.id.toolbarLeftContainerView;
      FrameLayout toolbarLeftContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftContainerView == null) {
        break missingId;
      }

      id = R.id.toolbarRightContainerView;
      FrameLayout toolbarRightContainerView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightContainerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a Toolbar.
      return new ViewCustomToolbarBinding((Toolbar) rootView, toolbarCenterContainerView,
          toolbarLeftContainerView, toolbarRightContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
