/*
 * Binds the dialog_fragment_mipremio_filter layout under a FrameLayout root. It exposes three
 * RecyclerViews, a LinearLayoutCompat bottom container, two CustomTextViews, a FrameLayout named
 * mipremioFilterIconClose and a CustomButton. inflate builds the tree and hands its root to bind,
 * which resolves all eight children by ID in declaration order and only then calls the private
 * constructor. Any failed lookup ends in a NullPointerException, so every public field of a
 * returned binding is non-null. A layout that lacks one of these IDs makes bind throw at runtime.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomTextView;

public final class DialogFragmentMipremioFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accoridonRecyclerviewCategories;

  @NonNull
  public final RecyclerView accoridonRecyclerviewPoints;

  @NonNull
  public final RecyclerView accoridonRecyclerviewTopics;

  @NonNull
  public final LinearLayoutCompat mipremioFilterBottomContainer;

  @NonNull
  public final CustomTextView mipremioFilterByTextView;

  @NonNull
  public final FrameLayout mipremioFilterIconClose;

  /**
   * Typed as CustomTextView despite its name, so only TextView and View methods are available on
   * it.
   */
  @NonNull
  public final CustomTextView mipremioFilterResetButton;

  @NonNull
  public final CustomButton mipremioFilterShowButton;

  /**
   * Private: the only way to obtain an instance is through bind, after all eight lookups have
   * succeeded.
   */
  private DialogFragmentMipremioFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accoridonRecyclerviewCategories,
      @NonNull RecyclerView accoridonRecyclerviewPoints,
      @NonNull RecyclerView accoridonRecyclerviewTopics,
      @NonNull LinearLayoutCompat mipremioFilterBottomContainer,
      @NonNull CustomTextView mipremioFilterByTextView,
      @NonNull FrameLayout mipremioFilterIconClose,
      @NonNull CustomTextView mipremioFilterResetButton,
      @NonNull CustomButton mipremioFilterShowButton) {
    this.rootView = rootView;
    this.accoridonRecyclerviewCategories = accoridonRecyclerviewCategories;
    this.accoridonRecyclerviewPoints = accoridonRecyclerviewPoints;
    this.accoridonRecyclerviewTopics = accoridonRecyclerviewTopics;
    this.mipremioFilterBottomContainer = mipremioFilterBottomContainer;
    this.mipremioFilterByTextView = mipremioFilterByTextView;
    this.mipremioFilterIconClose = mipremioFilterIconClose;
    this.mipremioFilterResetButton = mipremioFilterResetButton;
    this.mipremioFilterShowButton = mipremioFilterShowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMipremioFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned tree is detached and its root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMipremioFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated FrameLayout root rather than parent.
    // Attaching by hand afterwards needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_mipremio_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMipremioFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups go categories, points, topics, bottom container, filter-by text, close, reset,
      // show. For example, if both the points list and the show button are missing, the message
      // names accoridon_recyclerview_points because it is checked second.
      id = R.id.accoridon_recyclerview_categories;
      RecyclerView accoridonRecyclerviewCategories = ViewBindings.findChildViewById(rootView, id);
      if (accoridonRecyclerviewCategories == null) {
        break missingId;
      }

      id = R.id.accoridon_recyclerview_points;
      RecyclerView accoridonRecyclerviewPoints = ViewBindings.findChildViewById(rootView, id);
      if (accoridonRecyclerviewPoints == null) {
        break missingId;
      }

      id = R.id.accoridon_recyclerview_topics;
      RecyclerView accoridonRecyclerviewTopics = ViewBindings.findChildViewById(rootView, id);
      if (accoridonRecyclerviewTopics == null) {
        break missingId;
      }

      id = R.id.mipremio_filter_bottom_container;
      LinearLayoutCompat mipremioFilterBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (mipremioFilterBottomContainer == null) {
        break missingId;
      }

      id = R.id.mipremio_filter_by_text_view;
      CustomTextView mipremioFilterByTextView = ViewBindings.findChildViewById(rootView, id);
      if (mipremioFilterByTextView == null) {
        break missingId;
      }

      id = R.id.mipremio_filter_icon_close;
      FrameLayout mipremioFilterIconClose = ViewBindings.findChildViewById(rootView, id);
      if (mipremioFilterIconClose == null) {
        break missingId;
      }

      id = R.id.mipremio_filter_reset_button;
      CustomTextView mipremioFilterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (mipremioFilterResetButton == null) {
        break missingId;
      }

      id = R.id.mipremio_filter_show_button;
      CustomButton mipremioFilterShowButton = ViewBindings.findChildViewById(rootView, id);
      if (mipremioFilterShowButton == null) {
        break missingId;
      }

      // The FrameLayout cast relies on the layout's top element being a FrameLayout; otherwise
      // ClassCastException is thrown.
      return new DialogFragmentMipremioFilterBinding((FrameLayout) rootView,
          accoridonRecyclerviewCategories, accoridonRecyclerviewPoints, accoridonRecyclerviewTopics,
          mipremioFilterBottomContainer, mipremioFilterByTextView, mipremioFilterIconClose,
          mipremioFilterResetButton, mipremioFilterShowButton);
    }
    // id holds the failed lookup's ID, and getResourceName expands it into the full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
