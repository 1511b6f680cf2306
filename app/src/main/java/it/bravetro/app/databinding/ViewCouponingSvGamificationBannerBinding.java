/*
 * Binds the view_couponing_sv_gamification_banner layout, a FrameLayout root that holds an
 * included card. The card is exposed as its own nested ViewSvGamificationCardBinding, and the root
 * is also exposed as svGamificationCardContainer. The inflate overloads inflate the layout and
 * call bind. bind finds the card view, hands it to the nested binding's bind, and then builds this
 * instance.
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

public final class ViewCouponingSvGamificationBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewSvGamificationCardBinding svGamificationCard;

  @NonNull
  public final FrameLayout svGamificationCardContainer;

  private ViewCouponingSvGamificationBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewSvGamificationCardBinding svGamificationCard,
      @NonNull FrameLayout svGamificationCardContainer) {
    this.rootView = rootView;
    this.svGamificationCard = svGamificationCard;
    this.svGamificationCardContainer = svGamificationCardContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponingSvGamificationBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponingSvGamificationBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the view passed to bind is this layout's own root, which is cast to
    // FrameLayout below.
    View root = inflater.inflate(R.layout.view_couponing_sv_gamification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponingSvGamificationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svGamificationCard;
      // The card is fetched as a plain View because it is not used directly; it is passed to the
      // nested binding class instead.
      View svGamificationCard = ViewBindings.findChildViewById(rootView, id);
      if (svGamificationCard == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates out of
      // this bind unchanged.
      ViewSvGamificationCardBinding bindingSvGamificationCard = ViewSvGamificationCardBinding.bind(svGamificationCard);

      // The container field is the root itself, taken by cast, because findChildViewById only
      // searches descendants and could not return the root.
      FrameLayout svGamificationCardContainer = (FrameLayout) rootView;

      return new ViewCouponingSvGamificationBannerBinding((FrameLayout) rootView,
          bindingSvGamificationCard, svGamificationCardContainer);
    }
    // Only the card lookup can break out of the block, so id always holds the card's id at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
