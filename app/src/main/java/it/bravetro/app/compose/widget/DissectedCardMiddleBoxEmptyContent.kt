package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

internal object DissectedCardMiddleBoxEmptyContent : Function3<BoxScope, Composer, Int, Unit> {
    /**
     * The receiver scope is unused, since this content body draws nothing at all.
     */
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // empty content: only skips the group when nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
