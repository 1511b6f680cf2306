/*
 * Renders one lazy-list row as a MovementCard for the item at the given index.
 */
package it.bravetro.app.view.digitalstamp.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import it.bravetro.app.view.digitalstamp.state.DigitalStampYourStampsState

private class MovementsTabItemContent(
    private val items: List<Any?>,
) : @Composable (
    LazyItemScope,
    Int,
) -> Unit {
    @Composable
    override fun invoke(
        lazyListScope: LazyItemScope,
        index: Int,
    ) {
        // The cast throws if the item is null or is not a Movement, so every entry in items must
        // be a Movement.
        val movement = items[index] as DigitalStampYourStampsState.Pager.Page.Movements.Movement
        MovementCard(
            movement = movement,
        )
    }
}
