package it.bravetro.app.compose.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer

internal object DissectedCardBottomBoxEmptyContent : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // empty content: only skips the group when nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
