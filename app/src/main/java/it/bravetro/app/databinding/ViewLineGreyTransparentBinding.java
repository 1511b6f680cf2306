/*
 * Wraps the transparent grey line layout, which has no bound children; the binding stores only the
 * root view that bind receives, after a null check.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;

public final class ViewLineGreyTransparentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLineGreyTransparentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineGreyTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineGreyTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's own root is returned; attaching to a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_line_grey_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineGreyTransparentBinding bind(@NonNull View rootView) {
    // Since there are no child lookups, this check is the only validation. A null root fails here
    // with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLineGreyTransparentBinding(rootView);
  }
}
