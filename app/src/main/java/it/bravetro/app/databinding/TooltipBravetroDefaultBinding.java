/*
 * Wraps the tooltip_bravetro_default layout in an object holding its title container, close
 * button, title text, message text and root. The inflate overloads inflate the layout detached,
 * attach it by hand on request, and pass it to bind. bind finds the four children by id and uses
 * the root view itself for the root field. It throws, naming the first missing id, if any child is
 * absent.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

/**
 * Binding for tooltip_bravetro_default. tooltipRootView and getRoot() refer to the same
 * ConstraintLayout.
 */
public final class TooltipBravetroDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerTooltipNewTitleView;

  @NonNull
  public final ImageView tooltipCloseButtonView;

  @NonNull
  public final CustomTextView tooltipNewTitleView;

  @NonNull
  public final ConstraintLayout tooltipRootView;

  @NonNull
  public final CustomTextView tooltipTextMessageView;

  private TooltipBravetroDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerTooltipNewTitleView,
      @NonNull ImageView tooltipCloseButtonView, @NonNull CustomTextView tooltipNewTitleView,
      @NonNull ConstraintLayout tooltipRootView, @NonNull CustomTextView tooltipTextMessageView) {
    this.rootView = rootView;
    this.containerTooltipNewTitleView = containerTooltipNewTitleView;
    this.tooltipCloseButtonView = tooltipCloseButtonView;
    this.tooltipNewTitleView = tooltipNewTitleView;
    this.tooltipRootView = tooltipRootView;
    this.tooltipTextMessageView = tooltipTextMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBravetroDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBravetroDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout's root, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.tooltip_bravetro_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBravetroDefaultBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order: title container, close button, title text, then message. The first
    // one that is not found decides the id in the error.
    missingId: {
      id = R.id.containerTooltipNewTitleView;
      LinearLayout containerTooltipNewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (containerTooltipNewTitleView == null) {
        break missingId;
      }

      id = R.id.tooltipCloseButtonView;
      ImageView tooltipCloseButtonView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCloseButtonView == null) {
        break missingId;
      }

      id = R.id.tooltipNewTitleView;
      CustomTextView tooltipNewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNewTitleView == null) {
        break missingId;
      }

      // The root is taken directly instead of by lookup, because findChildViewById searches only
      // the root's descendants and would never return the root itself. This cast can fail only if
      // the root is of another type, never because of a missing id.
      ConstraintLayout tooltipRootView = (ConstraintLayout) rootView;

      id = R.id.tooltipTextMessageView;
      CustomTextView tooltipTextMessageView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTextMessageView == null) {
        break missingId;
      }

      return new TooltipBravetroDefaultBinding((ConstraintLayout) rootView,
          containerTooltipNewTitleView, tooltipCloseButtonView, tooltipNewTitleView, tooltipRootView,
          tooltipTextMessageView);
    }
    // If only the message view is missing, id holds its value here, and the thrown message ends in
    // id/tooltipTextMessageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
