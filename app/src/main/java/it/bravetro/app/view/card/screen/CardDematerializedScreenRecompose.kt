/*
 * Holds every argument of one card dematerialized screen call, so the screen can be run again
 * later with identical inputs. As a (Composer, Int) -> Unit, it matches the shape Compose uses to
 * re-run a group. invoke passes the stored values to recomposeCardDematerializedScreen, together
 * with the composer and changed mask supplied at that moment.
 */
package it.bravetro.app.view.card.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer

import it.bravetro.app.view.card.state.CardDematerializedUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

// Forwards the captured screen arguments together with the given composer.
class CardDematerializedScreenRecompose(  private val state: CardDematerializedUIState,
                                          private val snackbarHostState: SnackbarHostState,
                                          private val action: CustomToolbar.ToolbarAction?,
                                          private val onBack:  () -> Unit?,
                                          private val onCardAction: Function7<*, *, *, *, *, *, *, *>?,
                                          private val onTabSelected:  (String) -> Unit ,
                                          private val onItemSelected:   (String) -> Unit,
                                          private val onRetry:  () -> Unit?,
                                          private val onDismiss:  () -> Unit?,
                                          private val onCodeCopied:  (String) -> Unit,
                                          private val onShare:  (String) -> Unit,
                                          private val onLinkClick:  (String) -> Unit,
                                          private val changedFlags:Int,
                                          private val defaultFlags:Int
) : (Composer, Int) -> Unit {
    /**
     * changedFlags and defaultFlags are fixed when the object is built, while changed comes fresh
     * from each caller.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The order must match recomposeCardDematerializedScreen's parameters exactly. The
        // callbacks share types, so swapping two (String) -> Unit arguments would still compile
        // but would route events to the wrong handler.
        return recomposeCardDematerializedScreen( state, snackbarHostState, action, onBack, onCardAction,onTabSelected ,
            onItemSelected , onRetry , onDismiss , onCodeCopied , onShare , onLinkClick ,
            changedFlags ,defaultFlags,composer,changed )
    }


}
