/*
 * Overlays a confirm button on the shared store locator screen, driven by the view model's confirm
 * button state. The button appears only while that state is non-null, takes its label and enabled
 * flag from it, and calls storeConfirmJob when tapped.
 */
package it.bravetro.app.view.storelocator.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.storelocator.viewmodel.AStoreLocatorComposeViewModel

/**
 * Store Locator screen with a confirm button at the bottom.
 */
@Composable
fun <T, E> StoreLocatorWithButtonCommonScreen(viewModel: AStoreLocatorComposeViewModel<T, E>, state: StoreLocatorState) {
    // Collection pauses while the lifecycle is below STARTED, so state changes while in the
    // background are picked up on return.
    val confirmButton by viewModel.confirmButtonState.collectAsStateWithLifecycle()

    // Box stacks its children, so the button, declared after the screen, is drawn on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        StoreLocatorCommonScreen(
            viewModel = viewModel,
            state = state,
        )

        // A null state removes the button entirely rather than disabling it.
        confirmButton?.let { confirmBtnLabel ->
            BravetroButton.Filled(
                text = confirmBtnLabel.label,
                enabled = confirmBtnLabel.isEnabled,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 15.dp, end = 15.dp, top = 0.dp, bottom = 25.dp)
                    .navigationBarsPadding()

            ) {
                // Runs only when the button is enabled.
                viewModel.storeConfirmJob()
            }
        }
    }
}
