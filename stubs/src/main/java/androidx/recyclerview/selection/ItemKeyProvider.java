/*
 * Stand-in for recyclerview-selection's ItemKeyProvider (not served here; part of a small
 * working replacement, see SelectionTracker): maps adapter positions to selection keys and back.
 */
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemKeyProvider<K> {

    /** Keys are known for the items the RecyclerView has bound. */
    public static final int SCOPE_CACHED = 1;

    /** The stand-in asks the provider each time, so the scope changes nothing. */
    protected ItemKeyProvider(int scope) {
    }

    /** The key of the item at the position, or null if it has none. */
    public abstract @Nullable K getKey(int position);

    /** The position of the item with the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(@NonNull K key);
}
