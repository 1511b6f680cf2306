/*
 * Binds the views of the SV gamification card layout, whose root is a MaterialCardView: an image,
 * a text view and a right arrow icon. inflate creates the tree and delegates to bind. bind looks
 * the three views up in order and returns a binding only if all exist. If one is missing, bind
 * throws with the missing view's resource name.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewSvGamificationCardBinding implements ViewBinding {
  /**
   * Returned from getRoot(). Its MaterialCardView type is set by the cast in bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView gamificationImageView;

  @NonNull
  public final CustomTextView gamificationTextView;

  @NonNull
  public final ImageView rightArrowIcon;

  private ViewSvGamificationCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView gamificationImageView, @NonNull CustomTextView gamificationTextView,
      @NonNull ImageView rightArrowIcon) {
    this.rootView = rootView;
    this.gamificationImageView = gamificationImageView;
    this.gamificationTextView = gamificationTextView;
    this.rightArrowIcon = rightArrowIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the card's root layout attributes are not applied until
   * it is added to a container.
   */
  @NonNull
  public static ViewSvGamificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSvGamificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the card root itself.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sv_gamification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSvGamificationCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups stop at the first null, with id left on that view. For example, if the image and
    // text are found but the arrow is not, id ends as the arrow's id.
    missingId: {
      id = R.id.gamification_image_view;
      ImageView gamificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (gamificationImageView == null) {
        break missingId;
      }

      id = R.id.gamification_text_view;
      CustomTextView gamificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (gamificationTextView == null) {
        break missingId;
      }

      id = R.id.right_arrow_icon;
      ImageView rightArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowIcon == null) {
        break missingId;
      }

      // Reached when all three views exist. The cast throws ClassCastException if the root is not
      // a MaterialCardView.
      return new ViewSvGamificationCardBinding((MaterialCardView) rootView, gamificationImageView,
          gamificationTextView, rightArrowIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
