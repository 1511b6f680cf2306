/*
 * Inflates the divider_recipe_product layout, whose root is the only view held; bind looks up no
 * children and keeps the root as a plain View.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.bravetro.app.R;

public final class DividerRecipeProductBinding implements ViewBinding {
  /**
   * Declared as View, so getRoot returns whatever class the layout's root element is, without any
   * cast.
   */
  @NonNull
  private final View rootView;

  private DividerRecipeProductBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerRecipeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerRecipeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider_recipe_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerRecipeProductBinding bind(@NonNull View rootView) {
    // This explicit null check is bind's only validation; a null root throws with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is made, so a root view of any type is accepted.
    return new DividerRecipeProductBinding(rootView);
  }
}
