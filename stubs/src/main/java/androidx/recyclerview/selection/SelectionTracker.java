/*
 * Stand-in for recyclerview-selection's SelectionTracker (not served here). A small working
 * replacement that tracks the selection the way the two callers use it: a tap on an item (in
 * its selection hotspot, or any item once something is selected) toggles it; with a single-item
 * predicate, selecting one item deselects the other. Each change rebinds the changed rows and
 * tells the observers. Saving the selection in instance state, long-press and band selection
 * are not part of it.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectionTracker<K> {

    /** Payload of the rebinds, so rows are rebound in place without a change animation. */
    private static final Object SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final Selection<K> selection = new Selection<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();
    private final RecyclerView.Adapter<?> adapter;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final SelectionPredicate<K> predicate;

    private SelectionTracker(Builder<K> builder) {
        adapter = builder.recyclerView.getAdapter();
        keyProvider = builder.keyProvider;
        detailsLookup = builder.detailsLookup;
        predicate = builder.predicate;

        final GestureDetector detector = new GestureDetector(builder.recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(@NonNull MotionEvent e) {
                        onTap(e);
                        return false;
                    }
                });
        // Only listens: the rows still get their own clicks.
        builder.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
                return false;
            }
        });
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /** Selects or deselects the keys; true if that changed the selection. */
    public boolean setItemsSelected(Iterable<K> keys, boolean selected) {
        boolean changed = false;
        for (K key : keys) {
            changed |= selected ? addKey(key) : removeKey(key);
        }
        if (changed) {
            notifySelectionChanged();
        }
        return changed;
    }

    /** Deselects everything; true if something was selected. */
    public boolean clearSelection() {
        if (selection.keys.isEmpty()) {
            return false;
        }
        for (K key : new ArrayList<>(selection.keys)) {
            removeKey(key);
        }
        notifySelectionChanged();
        return true;
    }

    private void onTap(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
        if (details == null) {
            return;
        }
        K key = details.getSelectionKey();
        if (key == null) {
            return;
        }
        boolean changed;
        if (selection.contains(key)) {
            changed = removeKey(key);
        } else if (!selection.keys.isEmpty() || details.inSelectionHotspot(e)) {
            changed = addKey(key);
        } else {
            changed = false;
        }
        if (changed) {
            notifySelectionChanged();
        }
    }

    private boolean addKey(K key) {
        if (selection.contains(key)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            for (K other : new ArrayList<>(selection.keys)) {
                removeKey(other);
            }
        }
        selection.keys.add(key);
        rebind(key);
        return true;
    }

    private boolean removeKey(K key) {
        if (!selection.keys.remove(key)) {
            return false;
        }
        rebind(key);
        return true;
    }

    private void rebind(K key) {
        int position = keyProvider.getPosition(key);
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    public static final class Builder<K> {

        private final RecyclerView recyclerView;
        private final ItemKeyProvider<K> keyProvider;
        private final ItemDetailsLookup<K> detailsLookup;
        private SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        /** The RecyclerView must already have its adapter. The id names the selection. */
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                       ItemDetailsLookup<K> itemDetailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = itemDetailsLookup;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(this);
        }
    }

    /** Told of every change of the selection. */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }

    /** Which selections are allowed; made by SelectionPredicates. */
    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSelectMultiple();
    }
}
