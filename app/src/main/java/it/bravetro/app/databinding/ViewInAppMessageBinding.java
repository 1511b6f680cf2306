/*
 * Inflates the in-app message layout, whose FrameLayout root must contain an InfoBoxView, and
 * exposes that widget as a field. Both inflate overloads end in bind, which throws instead of
 * returning a binding if the InfoBoxView is absent.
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
import it.bravetro.app.view.widget.InfoBoxView;

public final class ViewInAppMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InfoBoxView inAppMessageInfoBoxView;

  private ViewInAppMessageBinding(@NonNull FrameLayout rootView,
      @NonNull InfoBoxView inAppMessageInfoBoxView) {
    this.rootView = rootView;
    this.inAppMessageInfoBoxView = inAppMessageInfoBoxView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters. When attachToParent is
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInAppMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // With a single lookup, any failure reports R.id.inAppMessageInfoBoxView.
    missingId: {
      id = R.id.inAppMessageInfoBoxView;
      InfoBoxView inAppMessageInfoBoxView = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageInfoBoxView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ViewInAppMessageBinding((FrameLayout) rootView, inAppMessageInfoBoxView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
