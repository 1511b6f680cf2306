/*
 * Stand-in for recyclerview-selection's SelectionPredicates (not served here; part of a small
 * working replacement, see SelectionTracker).
 */
package androidx.recyclerview.selection;

public final class SelectionPredicates {

    private SelectionPredicates() {
    }

    /** Any item may be selected, many at a time. */
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSelectMultiple() {
                return true;
            }
        };
    }

    /** Any item may be selected, one at a time: selecting one deselects the other. */
    public static <K> SelectionTracker.SelectionPredicate<K> createSelectSingleAnything() {
        return new SelectionTracker.SelectionPredicate<K>() {
            @Override
            public boolean canSelectMultiple() {
                return false;
            }
        };
    }
}
