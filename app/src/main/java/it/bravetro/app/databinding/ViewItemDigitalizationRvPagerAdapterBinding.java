/*
 * Inflates the digitalization pager page layout and binds its FrameLayout root plus five
 * descendants: a NestedScrollView, a RelativeLayout container, two CustomTextView labels and a
 * RecyclerView. The one-argument inflate delegates with no parent. The three-argument inflate
 * inflates detached, optionally attaches, then calls bind. bind resolves the five ids in a fixed
 * order and either returns a binding whose fields are all set or throws, naming the first missing
 * id.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewItemDigitalizationRvPagerAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView recipeDigitalizationRVPagerNestedScrollView;

  @NonNull
  public final RelativeLayout rlViewItemDigitalizationRVContainer;

  @NonNull
  public final CustomTextView tvViewItemDigitalizationPagerAdapterTitle;

  @NonNull
  public final CustomTextView tvViewItemDigitalizationPagerTextCounterPage;

  @NonNull
  public final RecyclerView viewItemDigitalizationRecyclerView;

  private ViewItemDigitalizationRvPagerAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView recipeDigitalizationRVPagerNestedScrollView,
      @NonNull RelativeLayout rlViewItemDigitalizationRVContainer,
      @NonNull CustomTextView tvViewItemDigitalizationPagerAdapterTitle,
      @NonNull CustomTextView tvViewItemDigitalizationPagerTextCounterPage,
      @NonNull RecyclerView viewItemDigitalizationRecyclerView) {
    this.rootView = rootView;
    this.recipeDigitalizationRVPagerNestedScrollView = recipeDigitalizationRVPagerNestedScrollView;
    this.rlViewItemDigitalizationRVContainer = rlViewItemDigitalizationRVContainer;
    this.tvViewItemDigitalizationPagerAdapterTitle = tvViewItemDigitalizationPagerAdapterTitle;
    this.tvViewItemDigitalizationPagerTextCounterPage = tvViewItemDigitalizationPagerTextCounterPage;
    this.viewItemDigitalizationRecyclerView = viewItemDigitalizationRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDigitalizationRvPagerAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned detached, without layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDigitalizationRvPagerAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate never attaches. Attaching happens below only
    // when asked for, and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.view_item_digitalization_rv_pager_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDigitalizationRvPagerAdapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups follow field order: scroll view, container, title, page counter, recycler view. If
    // the title and the recycler view are both absent, the third lookup breaks out first. The
    // message then names the title, and the recycler view is never searched.
    missingId: {
      id = R.id.recipeDigitalizationRVPagerNestedScrollView;
      NestedScrollView recipeDigitalizationRVPagerNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recipeDigitalizationRVPagerNestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlViewItemDigitalizationRVContainer;
      RelativeLayout rlViewItemDigitalizationRVContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlViewItemDigitalizationRVContainer == null) {
        break missingId;
      }

      id = R.id.tvViewItemDigitalizationPagerAdapterTitle;
      CustomTextView tvViewItemDigitalizationPagerAdapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewItemDigitalizationPagerAdapterTitle == null) {
        break missingId;
      }

      id = R.id.tvViewItemDigitalizationPagerTextCounterPage;
      CustomTextView tvViewItemDigitalizationPagerTextCounterPage = ViewBindings.findChildViewById(rootView, id);
      if (tvViewItemDigitalizationPagerTextCounterPage == null) {
        break missingId;
      }

      id = R.id.viewItemDigitalizationRecyclerView;
      RecyclerView viewItemDigitalizationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDigitalizationRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires a FrameLayout
      // root.
      return new ViewItemDigitalizationRvPagerAdapterBinding((FrameLayout) rootView,
          recipeDigitalizationRVPagerNestedScrollView, rlViewItemDigitalizationRVContainer,
          tvViewItemDigitalizationPagerAdapterTitle, tvViewItemDigitalizationPagerTextCounterPage,
          viewItemDigitalizationRecyclerView);
    }
    // A NullPointerException is thrown instead of returning a partial binding, so no public field
    // is ever null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
