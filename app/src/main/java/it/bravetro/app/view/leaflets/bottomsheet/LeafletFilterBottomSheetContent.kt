/*
 * Draws the leaflet filter bottom sheet as a four-column lazy grid of accordion sections, with
 * action buttons overlaid along the bottom edge. Each section comes from a nullable field of the
 * state, and a null field leaves that section out. The expanded flags for brands, advantages,
 * promotions and cards live only inside this composable. Every user event leaves through the
 * single onAction callback, so the caller owns all changes to the filter state.
 */
package it.bravetro.app.view.leaflets.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.view.leaflets.state.LeafletFilterState

/**
 * Content is an extension on ColumnScope, so it can only be called from inside a Column's content
 * lambda.
 */
@Suppress("RedundantModalityModifier")
internal class LeafletFilterBottomSheetContent(
    private val state: LeafletFilterState,
    private val onAction: (LeafletFilterAction) -> Unit,
) {

    @Composable
    final fun ColumnScope.Content() {
        // The Box is what lets the buttons column below use align(BottomCenter) and be drawn on
        // top of the scrolling grid.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

            // These flags start collapsed and survive recomposition through remember, but not
            // removal from composition. They are not keyed to state, so a new state object keeps
            // the current expanded or collapsed choices.
            val brandsVisibilityState = remember { mutableStateOf(false) }
            val advantagesVisibilityState = remember { mutableStateOf(false) }
            val promotionsVisibilityState = remember { mutableStateOf(false) }
            val bravetroCardsVisibilityState = remember { mutableStateOf(false) }

            // The 200.dp bottom padding lets the last grid rows scroll up from under the overlaid
            // buttons, as long as that column is no taller than 200.dp.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                contentPadding = PaddingValues(bottom = 200.dp),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
            ) {
                // Brands use the list variant, while the next three sections use the grid variant
                // with the same arguments.
                state.brands?.let { filters ->
                    accordionWithList(
                        accordion = filters,
                        isExpanded = brandsVisibilityState.value,
                        onStateChanged = { brandsVisibilityState.value = it },
                        onAction = onAction,
                    )
                }

                state.advantages?.let { filters ->
                    accordionWithGrid(
                        accordion = filters,
                        isExpanded = advantagesVisibilityState.value,
                        onStateChanged = { advantagesVisibilityState.value = it },
                        onAction = onAction,
                    )
                }

                state.promotions?.let { filters ->
                    accordionWithGrid(
                        accordion = filters,
                        isExpanded = promotionsVisibilityState.value,
                        onStateChanged = { promotionsVisibilityState.value = it },
                        onAction = onAction,
                    )
                }

                state.bravetroCards?.let { filters ->
                    accordionWithGrid(
                        accordion = filters,
                        isExpanded = bravetroCardsVisibilityState.value,
                        onStateChanged = { bravetroCardsVisibilityState.value = it },
                        onAction = onAction,
                    )
                }

                // Orders get no expanded flag here; only the accordion and the callback are passed
                // on.
                state.orders?.let { orders ->
                    accordionWithAlertDialog(
                        accordion = orders,
                        onAction = onAction,
                    )
                }
            }

            // Action buttons pinned to the bottom, drawn over the grid
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With a null resultsButton there is no Apply button, and clicking it sends Apply
                // without changing any local flag.
                state.resultsButton?.let { button ->
                    BravetroButton.Filled(
                        state = button,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 5.dp),
                    ) {
                        onAction(LeafletFilterAction.Apply)
                    }
                }

                // Reset also goes only through onAction, so the expanded flags above stay as they
                // were.
                state.resetLabel?.let { label ->
                    BravetroButton.Text(
                        text = label,
                        style = BravetroTextStyle.captionFootnoteBoldOrange13PtLeftUnderlined,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        onAction(LeafletFilterAction.Reset)
                    }
                }
            }
        }
    }
}
