/*
 * Stand-in for recyclerview-selection's StorageStrategy (not served here; part of a small
 * working replacement, see SelectionTracker). The callers keep their own selection state, so
 * the strategy only fixes the key type.
 */
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {

    private StorageStrategy() {
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
