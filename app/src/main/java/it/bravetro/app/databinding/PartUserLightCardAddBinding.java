/*
 * Binds the part_user_light_card_add layout, a LinearLayout root containing a clickable
 * RelativeLayout, an icon, a link text and a separator. Each inflate overload inflates the layout
 * and then calls bind. bind looks up the four children in order and returns an instance only when
 * all are found. A missing view ends in a NullPointerException carrying its resource name, so
 * callers get either a fully populated binding or an exception.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class PartUserLightCardAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout userLightAddCardClickableRoot;

  @NonNull
  public final ImageView userLightAddCardIcon;

  @NonNull
  public final CustomTextView userLightAddCardLink;

  /**
   * The separator is typed as a plain View, so any view class carrying this id is accepted without
   * a cast failure.
   */
  @NonNull
  public final View userLightAddCardLinkSeparator;

  private PartUserLightCardAddBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout userLightAddCardClickableRoot,
      @NonNull ImageView userLightAddCardIcon, @NonNull CustomTextView userLightAddCardLink,
      @NonNull View userLightAddCardLinkSeparator) {
    this.rootView = rootView;
    this.userLightAddCardClickableRoot = userLightAddCardClickableRoot;
    this.userLightAddCardIcon = userLightAddCardIcon;
    this.userLightAddCardLink = userLightAddCardLink;
    this.userLightAddCardLinkSeparator = userLightAddCardLinkSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartUserLightCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartUserLightCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not the parent. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.part_user_light_card_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartUserLightCardAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This clickable container is a child found by id, separate from the LinearLayout that
      // getRoot returns.
      id = R.id.userLightAddCardClickableRoot;
      RelativeLayout userLightAddCardClickableRoot = ViewBindings.findChildViewById(rootView, id);
      if (userLightAddCardClickableRoot == null) {
        break missingId;
      }

      id = R.id.userLightAddCardIcon;
      ImageView userLightAddCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (userLightAddCardIcon == null) {
        break missingId;
      }

      id = R.id.userLightAddCardLink;
      CustomTextView userLightAddCardLink = ViewBindings.findChildViewById(rootView, id);
      if (userLightAddCardLink == null) {
        break missingId;
      }

      id = R.id.userLightAddCardLinkSeparator;
      // The assignment to View needs no narrowing cast, so only a missing id can stop the build at
      // this step.
      View userLightAddCardLinkSeparator = ViewBindings.findChildViewById(rootView, id);
      if (userLightAddCardLinkSeparator == null) {
        break missingId;
      }

      return new PartUserLightCardAddBinding((LinearLayout) rootView,
          userLightAddCardClickableRoot, userLightAddCardIcon, userLightAddCardLink,
          userLightAddCardLinkSeparator);
    }
    // id keeps the value of the failed lookup. With the link missing, the message ends in
    // id/userLightAddCardLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
