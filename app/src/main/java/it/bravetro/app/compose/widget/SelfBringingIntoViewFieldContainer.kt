/*
 * Wraps a caller-supplied field in a full-width column ending in a 16 dp spacer, and scrolls the
 * column into view when the field gains focus. The field must apply the modifier it is handed,
 * since focus is observed only through it.
 */
package it.bravetro.app.compose.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SelfBringingIntoViewFieldContainer(
    actualField: @Composable (Modifier) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the column's modifier and the focus callback share one requester across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Brings the whole container (field and spacer) into view when the field gains focus
        val fieldModifier = Modifier.onFocusEvent {
            // bringIntoView suspends, so it runs on the composition-bound scope rather than
            // directly in the callback.
            coroutineScope.launch {
                // Focus events also fire when focus is lost; only gaining it triggers the scroll.
                if (it.isFocused) bringIntoViewRequester.bringIntoView()
            }
        }
        actualField(fieldModifier)

        Spacer(modifier = Modifier.height(16.dp))
    }
}
