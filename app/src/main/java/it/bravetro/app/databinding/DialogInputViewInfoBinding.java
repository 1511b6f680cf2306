/*
 * Inflates the dialog_input_view_info layout and holds typed references to its root FrameLayout
 * and eleven children: buttons, text views, images and a Lottie animation view. The inflate
 * overloads create the view tree and pass it to bind. bind looks up each child by ID in a fixed
 * order and constructs the binding only when every one is present, so code using the fields never
 * needs null checks. A missing child ends the whole bind with an exception that names the missing
 * ID.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomTextView;

public final class DialogInputViewInfoBinding implements ViewBinding {
  /**
   * Only the root is private; getRoot returns it with the narrower FrameLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomButton btnInputIAbortDialogView;

  @NonNull
  public final ImageView btnInputInfoDialogCloseView;

  @NonNull
  public final CustomButton btnInputInfoDialogView;

  @NonNull
  public final FrameLayout infoDialogCustomContainerView;

  @NonNull
  public final LinearLayout inputInfoDialogContainerView;

  @NonNull
  public final CustomTextView inputInfoDialogDescriptionView;

  @NonNull
  public final ImageView inputInfoDialogImageView;

  @NonNull
  public final CustomTextView inputInfoDialogSubtitleView;

  @NonNull
  public final CustomTextView inputInfoDialogTitleView;

  @NonNull
  public final ImageView inputInfoDialogTopImageView;

  /**
   * Comes from the Lottie library. Like every other field it is required, so a layout variant
   * without this ID fails in bind instead of producing a null field.
   */
  @NonNull
  public final LottieAnimationView inputInfoDialogTopLottieView;

  /**
   * Reachable only through bind, which guarantees that all eleven arguments are non-null before
   * this runs.
   */
  private DialogInputViewInfoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomButton btnInputIAbortDialogView,
      @NonNull ImageView btnInputInfoDialogCloseView,
      @NonNull CustomButton btnInputInfoDialogView,
      @NonNull FrameLayout infoDialogCustomContainerView,
      @NonNull LinearLayout inputInfoDialogContainerView,
      @NonNull CustomTextView inputInfoDialogDescriptionView,
      @NonNull ImageView inputInfoDialogImageView,
      @NonNull CustomTextView inputInfoDialogSubtitleView,
      @NonNull CustomTextView inputInfoDialogTitleView,
      @NonNull ImageView inputInfoDialogTopImageView,
      @NonNull LottieAnimationView inputInfoDialogTopLottieView) {
    this.rootView = rootView;
    this.btnInputIAbortDialogView = btnInputIAbortDialogView;
    this.btnInputInfoDialogCloseView = btnInputInfoDialogCloseView;
    this.btnInputInfoDialogView = btnInputInfoDialogView;
    this.infoDialogCustomContainerView = infoDialogCustomContainerView;
    this.inputInfoDialogContainerView = inputInfoDialogContainerView;
    this.inputInfoDialogDescriptionView = inputInfoDialogDescriptionView;
    this.inputInfoDialogImageView = inputInfoDialogImageView;
    this.inputInfoDialogSubtitleView = inputInfoDialogSubtitleView;
    this.inputInfoDialogTitleView = inputInfoDialogTitleView;
    this.inputInfoDialogTopImageView = inputInfoDialogTopImageView;
    this.inputInfoDialogTopLottieView = inputInfoDialogTopLottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root carries no
    // parent-derived LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputViewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the new root even when a parent is
    // given; the parent still supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_input_view_info, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputViewInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break the error message can name
    // exactly which child was missing.
    int id;
    // Lookups run in declaration order and stop at the first absent view. For example, if only
    // inputInfoDialogTopLottieView is missing, the ten earlier lookups succeed and then the break
    // leaves id set to R.id.inputInfoDialogTopLottieView.
    missingId: {
      id = R.id.btnInputIAbortDialogView;
      // The found view is cast to the declared type on assignment, so a view with this ID but a
      // different class throws ClassCastException instead of breaking.
      CustomButton btnInputIAbortDialogView = ViewBindings.findChildViewById(rootView, id);
      if (btnInputIAbortDialogView == null) {
        break missingId;
      }

      id = R.id.btnInputInfoDialogCloseView;
      ImageView btnInputInfoDialogCloseView = ViewBindings.findChildViewById(rootView, id);
      if (btnInputInfoDialogCloseView == null) {
        break missingId;
      }

      id = R.id.btnInputInfoDialogView;
      CustomButton btnInputInfoDialogView = ViewBindings.findChildViewById(rootView, id);
      if (btnInputInfoDialogView == null) {
        break missingId;
      }

      id = R.id.infoDialogCustomContainerView;
      FrameLayout infoDialogCustomContainerView = ViewBindings.findChildViewById(rootView, id);
      if (infoDialogCustomContainerView == null) {
        break missingId;
      }

      id = R.id.inputInfoDialogContainerView;
      LinearLayout inputInfoDialogContainerView = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoDialogContainerView == null) {
        break missingId;
      }

      id = R.id.inputInfoDialogDescriptionView;
      CustomTextView inputInfoDialogDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoDialogDescriptionView == null) {
        break missingId;
      }

      id = R.id.inputInfoDialogImageView;
      ImageView inputInfoDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoDialogImageView == null) {
        break missingId;
      }

      id = R.id.inputInfoDialogSubtitleView;
      CustomTextView inputInfoDialogSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoDialogSubtitleView == null) {
        break missingId;
      }

      id = R.id.inputInfoDialogTitleView;
      CustomTextView inputInfoDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoDialogTitleView == null) {
        break missingId;
      }

      id = R.id.inputInfoDialogTopImageView;
      ImageView inputInfoDialogTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoDialogTopImageView == null) {
        break missingId;
      }

      id = R.id.inputInfoDialogTopLottieView;
      LottieAnimationView inputInfoDialogTopLottieView = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoDialogTopLottieView == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new DialogInputViewInfoBinding((FrameLayout) rootView, btnInputIAbortDialogView,
          btnInputInfoDialogCloseView, btnInputInfoDialogView, infoDialogCustomContainerView,
          inputInfoDialogContainerView, inputInfoDialogDescriptionView, inputInfoDialogImageView,
          inputInfoDialogSubtitleView, inputInfoDialogTitleView, inputInfoDialogTopImageView,
          inputInfoDialogTopLottieView);
    }
    // getResourceName gives the full package:id/name form, which makes the NullPointerException
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
