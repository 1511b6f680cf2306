/*
 * Base for bottom-sheet dialogs that open fully expanded and never stay collapsed. A subclass
 * builds its content in onDialogCreateView, and setupDialog installs it as the dialog's content.
 * setupDialog then finds the sheet's BottomSheetBehavior through the parent view's
 * CoordinatorLayout params and attaches the state callback. onDialogViewCreated runs last, and
 * onStart expands the sheet once.
 */
package it.bravetro.app.view.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import it.bravetro.app.R;

@Deprecated
public abstract class AFullBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "AFullBottomSheetDialogFragment";

    /**
     * Stays null until setupDialog finds a BottomSheetBehavior, so every use checks for null
     * first.
     */
    private BottomSheetBehavior mBehaviour;
    /**
     * Makes onStart expand the sheet only the first time, so a later restart keeps whatever state
     * the sheet has then.
     */
    private boolean mIsExpanded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_TITLE, R.style.BehaviorDialogAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // getView() is passed as the container, and whatever the subclass returns becomes the
        // whole dialog content.
        final View view = onDialogCreateView(LayoutInflater.from(getContext()), (ViewGroup)
                getView());
        dialog.setContentView(view);

        try {
            // After setContentView, the content's parent is the sheet inside a CoordinatorLayout.
            // If the cast or lookup throws, the catch leaves mBehaviour null and the dialog still
            // shows, only without the callback.
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                    ((View) view.getParent()).getLayoutParams();
            // Only a subclass returning true stretches the sheet to the parent height.
            if (isFullScreen()) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                mBehaviour = (BottomSheetBehavior) behavior;
                mBehaviour.setBottomSheetCallback(mBottomSheetBehaviorCallback);
            }

        } catch (Exception ignored) {

        }

        // Runs even when the behaviour lookup failed, so a subclass may see getBehaviour() return
        // null.
        onDialogViewCreated(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mBehaviour != null && !mIsExpanded) {
            mIsExpanded = true;
            mBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected BottomSheetBehavior getBehaviour() {
        return mBehaviour;
    }

    /**
     * Returning false makes every drag snap the sheet back to expanded.
     */
    protected boolean isDraggable() {
        return true;
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            switch (newState) {

                case BottomSheetBehavior.STATE_HIDDEN:
                    dismiss();
                    break;
                case BottomSheetBehavior.STATE_COLLAPSED:
                    // never rest collapsed: hide if allowed, otherwise expand again
                    if (mBehaviour != null) {
                        if (mBehaviour.isHideable()) {
                            mBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
                        } else {
                            mBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                    break;
                case BottomSheetBehavior.STATE_DRAGGING:
                    // Re-expanding as soon as a drag starts is what blocks the gesture when
                    // isDraggable is false.
                    if (mBehaviour != null && !isDraggable()) {
                        mBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    public abstract View onDialogCreateView(LayoutInflater inflater, ViewGroup container);
    public abstract void onDialogViewCreated(View dialogView);
}
