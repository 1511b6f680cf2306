/*
 * Stand-in for recyclerview-selection's ItemDetailsLookup (not served here; part of a small
 * working replacement, see SelectionTracker): finds the item under a touch event.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemDetailsLookup<K> {

    /** The item under the event, or null when the event is outside every item. */
    public abstract @Nullable ItemDetails<K> getItemDetails(@NonNull MotionEvent e);

    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract @Nullable K getSelectionKey();

        /** True when a tap at the event selects the item even while nothing is selected. */
        public boolean inSelectionHotspot(@NonNull MotionEvent e) {
            return false;
        }
    }
}
