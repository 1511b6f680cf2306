/*
 * Maps the dialog_fragment_generic_options layout onto four public fields under a
 * RoundedCornerLayout root: a close ImageView, an options RecyclerView, a separator ImageView and
 * a title CustomTextView. Its structure matches the generic bottom sheet binding. The IDs here are
 * snake_case names such as close_btn and title_text, and the fields carry their camelCase forms.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;
import it.bravetro.app.view.widget.RoundedCornerLayout;

public final class DialogFragmentGenericOptionsBinding implements ViewBinding {
  @NonNull
  private final RoundedCornerLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final CustomTextView titleText;

  private DialogFragmentGenericOptionsBinding(@NonNull RoundedCornerLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RecyclerView optionsRecyclerView,
      @NonNull ImageView separator, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.optionsRecyclerView = optionsRecyclerView;
    this.separator = separator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundedCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGenericOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds without a parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGenericOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_generic_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGenericOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each failed lookup breaks out with id still set to that view's ID. If several are missing,
      // close_btn is checked first and options_recycler_view next.
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.options_recycler_view;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RoundedCornerLayout cast assumes the layout's root element has that type.
      return new DialogFragmentGenericOptionsBinding((RoundedCornerLayout) rootView, closeBtn,
          optionsRecyclerView, separator, titleText);
    }
    // The thrown message gives the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
