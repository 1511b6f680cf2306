/*
 * Builds the holder for the fragment_digitalization layout, whose root is a ConstraintLayout with
 * five required children: a collapsing toolbar layout, a frame layout, a custom view pager, a
 * custom toolbar and a continue button. Both inflate overloads end in bind, and bind returns an
 * object only after every lookup has succeeded, so each public field is non-null once construction
 * finishes. Otherwise bind throws a NullPointerException naming the first view it could not find.
 * Callers read the public fields directly and show getRoot.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomButton;
import it.bravetro.app.view.widget.CustomViewPager;
import it.bravetro.app.view.widget.toolbar.CustomToolbar;

public final class FragmentDigitalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CustomViewPager rvPagerDigitalization;

  @NonNull
  public final CustomToolbar toolbarView;

  @NonNull
  public final CustomButton viewItemDigitalizationContinue;

  /**
   * Private so that bind is the only way in; it runs only after all five lookups have returned
   * non-null views.
   */
  private FragmentDigitalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout frameLayout,
      @NonNull CustomViewPager rvPagerDigitalization, @NonNull CustomToolbar toolbarView,
      @NonNull CustomButton viewItemDigitalizationContinue) {
    this.rootView = rootView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.frameLayout = frameLayout;
    this.rvPagerDigitalization = rvPagerDigitalization;
    this.toolbarView = toolbarView;
    this.viewItemDigitalizationContinue = viewItemDigitalizationContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDigitalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A non-null parent is used only to build the root's
    // layout params, and the manual addView below keeps bind working on the layout's own root
    // whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.fragment_digitalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalizationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view that was
    // not found. The lookups run in a fixed order, so the first missing one is reported. For
    // example, if the frame layout is absent, id equals R.id.frameLayout when the break happens,
    // and the collapsing toolbar found just before it is dropped.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rvPagerDigitalization;
      CustomViewPager rvPagerDigitalization = ViewBindings.findChildViewById(rootView, id);
      if (rvPagerDigitalization == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      CustomToolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.viewItemDigitalizationContinue;
      CustomButton viewItemDigitalizationContinue = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDigitalizationContinue == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when all children were found.
      return new FragmentDigitalizationBinding((ConstraintLayout) rootView,
          collapsingToolbarLayout, frameLayout, rvPagerDigitalization, toolbarView,
          viewItemDigitalizationContinue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
