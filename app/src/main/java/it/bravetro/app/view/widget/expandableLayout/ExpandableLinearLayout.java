/*
 * Animates its own layout height between zero and the measured content height. expand and collapse
 * flip the expanded flag at once, notify the listeners and pass the heights to animateHeight. Each
 * transition builds a new ValueAnimator and cancels any running one, and the cancelled animator
 * skips its end handling. When fully open the height goes back to wrap_content; when fully closed
 * the view becomes GONE.
 */
package it.bravetro.app.view.widget.expandableLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Vertical LinearLayout that opens and closes its content with a height animation. It starts
 * closed.
 */
public class ExpandableLinearLayout extends LinearLayout {

    /**
     * Told the full content height each time the layout starts to open.
     */
    public interface ExpandableLinearLayoutListener {
        /**
         * Receives the height measured in expand, which is also the value the opening animation
         * ends at.
         */
        void onExpandableDimension(int expandedHeight);
    }

    /**
     * Length of each open or close animation in milliseconds.
     */
    private static final long DURATION = 300L;

    /**
     * Flipped when a transition begins, not when it ends, so isExpanded reports the requested
     * state during the animation and repeated calls in the same direction are ignored.
     */
    private boolean expanded = false;
    @Nullable
    private ExpandableLayoutListener listener;
    @Nullable
    private ExpandableLinearLayoutListener expandableLinearLayoutListener;
    /**
     * Most recent height animator, kept so the next transition can cancel it.
     */
    @Nullable
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Hides the inflated layout unless expand already ran, which is how it starts closed.
        if (!expanded) {
            setVisibility(View.GONE);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setListener(@Nullable ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public void setExpandableLinearLayoutListener(@Nullable ExpandableLinearLayoutListener listener) {
        this.expandableLinearLayoutListener = listener;
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        if (listener != null) {
            listener.onPreOpen();
        }
        // Measures against the parent's width so wrapping children report their real height; if
        // the parent is not a View or has no width yet, width is measured unconstrained.
        int width = getParent() instanceof View ? ((View) getParent()).getWidth() : 0;
        measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED,
                MeasureSpec.UNSPECIFIED);
        // Example: content 240px high gives a target of 240, animated from 0 to 240.
        int target = getMeasuredHeight();
        if (expandableLinearLayoutListener != null) {
            expandableLinearLayoutListener.onExpandableDimension(target);
        }
        // Made visible before animating because it is GONE while closed; opening always begins
        // from height 0.
        setVisibility(View.VISIBLE);
        animateHeight(0, target);
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        if (listener != null) {
            listener.onPreClose();
        }
        // Starts from the current height, so collapsing during an opening shrinks from where it
        // is.
        animateHeight(getHeight(), 0);
    }

    private void animateHeight(int from, int to) {
        if (animator != null) {
            animator.cancel();
        }
        // Chooses the end handling; when from equals to, for example content measured at 0, this
        // is false and the end handler hides the view.
        final boolean opening = to > from;
        ValueAnimator heightAnimator = ValueAnimator.ofInt(from, to);
        heightAnimator.setDuration(DURATION);
        heightAnimator.setInterpolator(ExpandableLayoutUtils.createInterpolator(ExpandableLayoutUtils.LINEAR_INTERPOLATOR));
        heightAnimator.addUpdateListener(animation -> {
            // Each frame writes the height into the layout params and requests a layout, so the
            // layout params must already exist.
            getLayoutParams().height = (int) animation.getAnimatedValue();
            requestLayout();
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            // Per-animator flag, because ValueAnimator also calls onAnimationEnd after
            // onAnimationCancel.
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animator has been replaced by a newer one, so it must not reset the
                // height or hide the view.
                if (cancelled) {
                    return;
                }
                if (opening) {
                    // Back to wrap_content, so later content changes resize the open layout.
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Hidden only at the end so the shrinking content stays visible throughout the
                    // collapse.
                    setVisibility(View.GONE);
                }
                requestLayout();
                // Completion order is onAnimationEnd and then onOpened or onClosed, after the
                // earlier onPreOpen or onPreClose and onAnimationStart.
                if (listener != null) {
                    listener.onAnimationEnd();
                    if (opening) {
                        listener.onOpened();
                    } else {
                        listener.onClosed();
                    }
                }
            }
        });
        // Stored so that the next expand or collapse cancels this one.
        animator = heightAnimator;
        heightAnimator.start();
    }
}
