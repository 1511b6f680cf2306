/*
 * Inflates the info box layout and binds its LinearLayout root plus eight descendant views: two
 * text views, three image views and three nested LinearLayout containers. The inflate overloads
 * end in bind, which searches the eight ids in a fixed order and throws on the first one missing.
 * The root is exposed twice, through getRoot and through the public infoBoxViewParent field, and
 * both point at the same object.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewInfoBoxBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView btnInfoBoxCTAView;

  @NonNull
  public final ImageView btnInfoBoxHideView;

  @NonNull
  public final LinearLayout imageBoxContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout infoBoxCTAButtonContainerView;

  @NonNull
  public final LinearLayout infoBoxHideButtonContainerView;

  @NonNull
  public final ImageView infoBoxImageView;

  @NonNull
  public final CustomTextView infoBoxTextView;

  /**
   * The same object as rootView. bind assigns it from the root cast instead of a lookup.
   */
  @NonNull
  public final LinearLayout infoBoxViewParent;

  private ViewInfoBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView btnInfoBoxCTAView, @NonNull ImageView btnInfoBoxHideView,
      @NonNull LinearLayout imageBoxContainer, @NonNull ImageView imageView2,
      @NonNull LinearLayout infoBoxCTAButtonContainerView,
      @NonNull LinearLayout infoBoxHideButtonContainerView, @NonNull ImageView infoBoxImageView,
      @NonNull CustomTextView infoBoxTextView, @NonNull LinearLayout infoBoxViewParent) {
    this.rootView = rootView;
    this.btnInfoBoxCTAView = btnInfoBoxCTAView;
    this.btnInfoBoxHideView = btnInfoBoxHideView;
    this.imageBoxContainer = imageBoxContainer;
    this.imageView2 = imageView2;
    this.infoBoxCTAButtonContainerView = infoBoxCTAButtonContainerView;
    this.infoBoxHideButtonContainerView = infoBoxHideButtonContainerView;
    this.infoBoxImageView = infoBoxImageView;
    this.infoBoxTextView = infoBoxTextView;
    this.infoBoxViewParent = infoBoxViewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and false, so the view comes back detached
    // with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. parent, when given, only supplies layout parameters, and
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoBoxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Eight lookups run from the CTA text to the info box text. If only infoBoxImageView is
    // absent, the first six succeed and the seventh breaks out. The message then names
    // infoBoxImageView, and infoBoxTextView is never searched.
    missingId: {
      id = R.id.btnInfoBoxCTAView;
      CustomTextView btnInfoBoxCTAView = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoBoxCTAView == null) {
        break missingId;
      }

      id = R.id.btnInfoBoxHideView;
      ImageView btnInfoBoxHideView = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoBoxHideView == null) {
        break missingId;
      }

      id = R.id.imageBoxContainer;
      LinearLayout imageBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageBoxContainer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.infoBoxCTAButtonContainerView;
      LinearLayout infoBoxCTAButtonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxCTAButtonContainerView == null) {
        break missingId;
      }

      id = R.id.infoBoxHideButtonContainerView;
      LinearLayout infoBoxHideButtonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxHideButtonContainerView == null) {
        break missingId;
      }

      id = R.id.infoBoxImageView;
      ImageView infoBoxImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxImageView == null) {
        break missingId;
      }

      id = R.id.infoBoxTextView;
      CustomTextView infoBoxTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoBoxTextView == null) {
        break missingId;
      }

      // The root is taken by cast instead of lookup, because findChildViewById walks only the
      // root's children and would never return the root itself.
      LinearLayout infoBoxViewParent = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as infoBoxViewParent. A root that is
      // not a LinearLayout has already thrown at the cast above.
      return new ViewInfoBoxBinding((LinearLayout) rootView, btnInfoBoxCTAView, btnInfoBoxHideView,
          imageBoxContainer, imageView2, infoBoxCTAButtonContainerView,
          infoBoxHideButtonContainerView, infoBoxImageView, infoBoxTextView, infoBoxViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
