/*
 * Wraps the custom_material_chip_store_locator_filter_schedule layout, a FrameLayout root holding
 * one CustomChip with ID chip_view. inflate builds the tree and bind resolves the chip, throwing
 * when it is absent, so chipView is never null in a returned binding.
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
import it.bravetro.app.view.widget.CustomChip;

public final class CustomMaterialChipStoreLocatorFilterScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomChip chipView;

  private CustomMaterialChipStoreLocatorFilterScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull CustomChip chipView) {
    this.rootView = rootView;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMaterialChipStoreLocatorFilterScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMaterialChipStoreLocatorFilterScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attach false so it returns the FrameLayout root itself. addView then attaches
    // it manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_material_chip_store_locator_filter_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMaterialChipStoreLocatorFilterScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With a single required view, an exception here always names chip_view.
      id = R.id.chip_view;
      CustomChip chipView = ViewBindings.findChildViewById(rootView, id);
      if (chipView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element differs throws
      // ClassCastException.
      return new CustomMaterialChipStoreLocatorFilterScheduleBinding((FrameLayout) rootView,
          chipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
