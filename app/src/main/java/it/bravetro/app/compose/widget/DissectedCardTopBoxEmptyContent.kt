package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

/**
 * Being an object with no state, one instance can be reused on every recomposition.
 */
internal object DissectedCardTopBoxEmptyContent : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * The 0x11 mask must equal exactly 16, with a skipping composer, to skip.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // empty content: only skips the group when nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
