package it.bravetro.app.compose.state

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/**
 * The field's text, emitted at first collection and on every change.
 */
val TextFieldState.textFlow: Flow<String>
    get() = snapshotFlow { text.toString() }
