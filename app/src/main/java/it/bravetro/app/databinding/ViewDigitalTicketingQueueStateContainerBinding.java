/*
 * Inflates the digital ticketing queue state layout and holds its LinearLayout root plus seven
 * descendants: a nested container, two image views and four CustomTextView labels. The
 * one-argument inflate delegates to the three-argument one, which inflates detached, optionally
 * adds the result to the parent, then calls bind. bind looks up every view by id in a fixed order.
 * It either builds the binding with all fields set or throws, naming the first absent id.
 */
package it.bravetro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.bravetro.app.R;
import it.bravetro.app.view.widget.CustomTextView;

public final class ViewDigitalTicketingQueueStateContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's children, so it is a separate LinearLayout from the root even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout containerDigitalTicketingQueueStateView;

  @NonNull
  public final AppCompatImageView labelDigitalTicketingBeforeImageView;

  @NonNull
  public final CustomTextView labelDigitalTicketingBeforeTextView;

  @NonNull
  public final AppCompatImageView labelDigitalTicketingEnteringImageView;

  @NonNull
  public final CustomTextView labelDigitalTicketingEnteringTextView;

  @NonNull
  public final CustomTextView labelDigitalTicketingPeopleBeforeNumberView;

  @NonNull
  public final CustomTextView labelDigitalTicketingPeopleEnteringNumberView;

  private ViewDigitalTicketingQueueStateContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerDigitalTicketingQueueStateView,
      @NonNull AppCompatImageView labelDigitalTicketingBeforeImageView,
      @NonNull CustomTextView labelDigitalTicketingBeforeTextView,
      @NonNull AppCompatImageView labelDigitalTicketingEnteringImageView,
      @NonNull CustomTextView labelDigitalTicketingEnteringTextView,
      @NonNull CustomTextView labelDigitalTicketingPeopleBeforeNumberView,
      @NonNull CustomTextView labelDigitalTicketingPeopleEnteringNumberView) {
    this.rootView = rootView;
    this.containerDigitalTicketingQueueStateView = containerDigitalTicketingQueueStateView;
    this.labelDigitalTicketingBeforeImageView = labelDigitalTicketingBeforeImageView;
    this.labelDigitalTicketingBeforeTextView = labelDigitalTicketingBeforeTextView;
    this.labelDigitalTicketingEnteringImageView = labelDigitalTicketingEnteringImageView;
    this.labelDigitalTicketingEnteringTextView = labelDigitalTicketingEnteringTextView;
    this.labelDigitalTicketingPeopleBeforeNumberView = labelDigitalTicketingPeopleBeforeNumberView;
    this.labelDigitalTicketingPeopleEnteringNumberView = labelDigitalTicketingPeopleEnteringNumberView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitalTicketingQueueStateContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout parameters and
    // stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitalTicketingQueueStateContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true the view is added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_digital_ticketing_queue_state_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalTicketingQueueStateContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Seven lookups run in declaration order, and each failure breaks out at once, so later ids
    // are never searched. For example, if both the before image view and the people-entering
    // number are missing, only the before image view is reported, because it is checked second.
    missingId: {
      id = R.id.containerDigitalTicketingQueueStateView;
      LinearLayout containerDigitalTicketingQueueStateView = ViewBindings.findChildViewById(rootView, id);
      if (containerDigitalTicketingQueueStateView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingBeforeImageView;
      AppCompatImageView labelDigitalTicketingBeforeImageView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingBeforeImageView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingBeforeTextView;
      CustomTextView labelDigitalTicketingBeforeTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingBeforeTextView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingEnteringImageView;
      AppCompatImageView labelDigitalTicketingEnteringImageView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingEnteringImageView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingEnteringTextView;
      CustomTextView labelDigitalTicketingEnteringTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingEnteringTextView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingPeopleBeforeNumberView;
      CustomTextView labelDigitalTicketingPeopleBeforeNumberView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingPeopleBeforeNumberView == null) {
        break missingId;
      }

      id = R.id.labelDigitalTicketingPeopleEnteringNumberView;
      CustomTextView labelDigitalTicketingPeopleEnteringNumberView = ViewBindings.findChildViewById(rootView, id);
      if (labelDigitalTicketingPeopleEnteringNumberView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException for
      // a view that is not a LinearLayout.
      return new ViewDigitalTicketingQueueStateContainerBinding((LinearLayout) rootView,
          containerDigitalTicketingQueueStateView, labelDigitalTicketingBeforeImageView,
          labelDigitalTicketingBeforeTextView, labelDigitalTicketingEnteringImageView,
          labelDigitalTicketingEnteringTextView, labelDigitalTicketingPeopleBeforeNumberView,
          labelDigitalTicketingPeopleEnteringNumberView);
    }
    // Converts the numeric id to its resource name so the exception message identifies the view.
    // getResourceName throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
