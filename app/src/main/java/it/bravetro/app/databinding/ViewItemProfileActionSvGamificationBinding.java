/*
 * Binds a profile action item whose ConstraintLayout root holds one card. Rather than exposing the
 * card as a raw view, bind hands it to ViewSvGamificationCardBinding and keeps that nested
 * binding. The order is fixed: find the card, bind its contents, then build this holder through
 * the private constructor.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;

public final class ViewItemProfileActionSvGamificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding whose own tree is the card view found in bind. Callers reach the card's inner
   * views through it.
   */
  @NonNull
  public final ViewSvGamificationCardBinding svGamificationProfileCard;

  private ViewItemProfileActionSvGamificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewSvGamificationCardBinding svGamificationProfileCard) {
    this.rootView = rootView;
    this.svGamificationProfileCard = svGamificationProfileCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemProfileActionSvGamificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemProfileActionSvGamificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root, which bind needs. The root is
    // added to the parent below when requested.
    View root = inflater.inflate(R.layout.view_item_profile_action_sv_gamification, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProfileActionSvGamificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.sv_gamification_profile_card;
      // The card is looked up as a plain View because only the nested binding's bind needs it, not
      // a field here.
      View svGamificationProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (svGamificationProfileCard == null) {
        break missingId;
      }
      // Runs only once the card is found. Any exception thrown while binding the card's own
      // children leaves this method unchanged, and its message then names a view inside the card
      // rather than sv_gamification_profile_card.
      ViewSvGamificationCardBinding binding_svGamificationProfileCard = ViewSvGamificationCardBinding.bind(svGamificationProfileCard);

      // The cast to ConstraintLayout happens last. A different root type throws ClassCastException
      // after the nested bind has already run.
      return new ViewItemProfileActionSvGamificationBinding((ConstraintLayout) rootView,
          binding_svGamificationProfileCard);
    }
    // Reached only when sv_gamification_profile_card itself is absent, the only lookup done in
    // this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
