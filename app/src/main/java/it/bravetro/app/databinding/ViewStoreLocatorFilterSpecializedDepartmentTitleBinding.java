/*
 * Binds the one label of the store locator filter specialized department title layout, whose root
 * is a FrameLayout. inflate creates the tree and hands it to bind. bind finds the label or throws
 * with its resource name. With a single lookup, bind checks directly instead of tracking which id
 * failed.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewStoreLocatorFilterSpecializedDepartmentTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView label;

  private ViewStoreLocatorFilterSpecializedDepartmentTitleBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreLocatorFilterSpecializedDepartmentTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent only works when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static ViewStoreLocatorFilterSpecializedDepartmentTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_locator_filter_specialized_department_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreLocatorFilterSpecializedDepartmentTitleBinding bind(
      @NonNull View rootView) {
    // This is the only required child. If it is absent, the layout cannot be bound at all, and the
    // exception names R.id.label.
    CustomTextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      final String resourceName = rootView.getResources().getResourceName(R.id.label);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast requires the inflated or supplied root to be a FrameLayout, otherwise
    // ClassCastException is thrown.
    return new ViewStoreLocatorFilterSpecializedDepartmentTitleBinding((FrameLayout) rootView, label);
  }
}
