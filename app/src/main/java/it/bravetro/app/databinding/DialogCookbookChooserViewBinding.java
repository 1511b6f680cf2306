/*
 * Binds the dialog_cookbook_chooser_view layout under a FrameLayout root. It gives typed fields
 * for its label, two CustomButtons, a close ImageView, a title and a CustomTextView named
 * spinnerCookBookDialogChooserView. inflate produces the tree, and bind resolves the six children
 * by ID in the order they appear as fields before calling the private constructor. The constructor
 * is reached only after all six lookups succeed, so callers get either a binding with every field
 * set or a NullPointerException naming the first absent ID.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomTextView;

public final class DialogCookbookChooserViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView bottomFrameOrLabel;

  @NonNull
  public final CustomButton btnInputAddRecipeDialogListChooserView;

  @NonNull
  public final ImageView btnInputCookBookChooserDialogCloseView;

  @NonNull
  public final CustomButton btnInputICreateCookBookListChooserView;

  @NonNull
  public final CustomTextView inputCookBookChooserDialogTitleView;

  @NonNull
  public final CustomTextView spinnerCookBookDialogChooserView;

  /**
   * Private so instances come only from bind, which guarantees every argument was found.
   */
  private DialogCookbookChooserViewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView bottomFrameOrLabel,
      @NonNull CustomButton btnInputAddRecipeDialogListChooserView,
      @NonNull ImageView btnInputCookBookChooserDialogCloseView,
      @NonNull CustomButton btnInputICreateCookBookListChooserView,
      @NonNull CustomTextView inputCookBookChooserDialogTitleView,
      @NonNull CustomTextView spinnerCookBookDialogChooserView) {
    this.rootView = rootView;
    this.bottomFrameOrLabel = bottomFrameOrLabel;
    this.btnInputAddRecipeDialogListChooserView = btnInputAddRecipeDialogListChooserView;
    this.btnInputCookBookChooserDialogCloseView = btnInputCookBookChooserDialogCloseView;
    this.btnInputICreateCookBookListChooserView = btnInputICreateCookBookListChooserView;
    this.inputCookBookChooserDialogTitleView = inputCookBookChooserDialogTitleView;
    this.spinnerCookBookDialogChooserView = spinnerCookBookDialogChooserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root view that was passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static DialogCookbookChooserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. No parent is passed, so the root's own layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCookbookChooserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params while the call still
    // returns the inflated root. bind must receive that root, not parent.
    View root = inflater.inflate(R.layout.dialog_cookbook_chooser_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCookbookChooserViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order below decides the reported ID: if both bottomFrameOrLabel and the title
      // view are absent, the message names bottomFrameOrLabel.
      id = R.id.bottomFrameOrLabel;
      CustomTextView bottomFrameOrLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameOrLabel == null) {
        break missingId;
      }

      id = R.id.btnInputAddRecipeDialogListChooserView;
      CustomButton btnInputAddRecipeDialogListChooserView = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAddRecipeDialogListChooserView == null) {
        break missingId;
      }

      id = R.id.btnInputCookBookChooserDialogCloseView;
      ImageView btnInputCookBookChooserDialogCloseView = ViewBindings.findChildViewById(rootView, id);
      if (btnInputCookBookChooserDialogCloseView == null) {
        break missingId;
      }

      id = R.id.btnInputICreateCookBookListChooserView;
      CustomButton btnInputICreateCookBookListChooserView = ViewBindings.findChildViewById(rootView, id);
      if (btnInputICreateCookBookListChooserView == null) {
        break missingId;
      }

      id = R.id.inputCookBookChooserDialogTitleView;
      CustomTextView inputCookBookChooserDialogTitleView = ViewBindings.findChildViewById(rootView, id);
      if (inputCookBookChooserDialogTitleView == null) {
        break missingId;
      }

      id = R.id.spinnerCookBookDialogChooserView;
      CustomTextView spinnerCookBookDialogChooserView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCookBookDialogChooserView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout; this holds only if the layout's top element is one.
      return new DialogCookbookChooserViewBinding((FrameLayout) rootView, bottomFrameOrLabel,
          btnInputAddRecipeDialogListChooserView, btnInputCookBookChooserDialogCloseView,
          btnInputICreateCookBookListChooserView, inputCookBookChooserDialogTitleView,
          spinnerCookBookDialogChooserView);
    }
    // id still holds the ID of the failed lookup, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
