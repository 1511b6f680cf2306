/*
 * Renders the digital-preferences screen from a UI state object and reports every user action back
 * through callbacks, holding no state of its own. A scaffold always shows the top bar and one
 * filled bottom button, and the state variant decides what that button triggers and what fills the
 * body. Invalid and Guest get an empty body, Light gets a centered image with a description, and
 * Bimodal gets a scrolling list of preference cards plus an info bottom sheet. Each card turns a
 * radio selection into an (itemId, Boolean) call, so the caller owns the stored preference values.
 */
package it.bravetro.app.view.digitalpreferences.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIconButton
import it.bravetro.app.compose.widget.BravetroRadioButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalpreferences.bottomsheet.DigitalPreferencesInfoBottomSheet
import it.bravetro.app.view.digitalpreferences.state.DigitalPreferencesUIState

@Composable
fun DigitalPreferencesScreen(
    state: DigitalPreferencesUIState,
    associateCardButtonClicked: () -> Unit,
    saveButtonClicked: () -> Unit,
    bimodalInfoSheetDismiss: () -> Unit,
    discoverMoreClicked: (itemId: String) -> Unit,
    actionIconClicked: (itemId: String) -> Unit,
    updatePreference: (itemId: String, value: Boolean) -> Unit
) = Scaffold(
    topBar = { BravetroTopBar(state.topBarState) },
    bottomBar = {
        BottomAppBar(contentPadding = PaddingValues(15.dp)) {
            BravetroButton.Filled(state.bottomButton) {
                // The button is drawn in every state, but a click only acts in Light (associate
                // card) or Bimodal (save); any other state ignores it.
                when (state) {
                    is DigitalPreferencesUIState.Light -> associateCardButtonClicked()
                    is DigitalPreferencesUIState.Bimodal -> saveButtonClicked()
                    else -> Unit
                }
            }
        }
    }
) { paddingValues ->
    val modifier = Modifier.padding(paddingValues)
    // Scaffold padding is applied to each body so content stays clear of the top and bottom bars;
    // Invalid and Guest draw nothing between them.
    when (state) {
        is DigitalPreferencesUIState.Invalid, is DigitalPreferencesUIState.Guest -> Unit
        is DigitalPreferencesUIState.Light -> LightScreen(state, modifier)
        is DigitalPreferencesUIState.Bimodal -> BimodalScreen(
            state,
            modifier,
            bimodalInfoSheetDismiss,
            discoverMoreClicked,
            actionIconClicked,
            updatePreference
        )
    }
}

@Composable
private fun LightScreen(
    light: DigitalPreferencesUIState.Light,
    modifier: Modifier
) = Column(
    modifier = modifier.fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(40.dp)
) {
    // The 1 dp spacer makes the column's 40 dp spacedBy gap also appear above the image, pushing
    // it that far below the top bar.
    Spacer(Modifier.height(1.dp))
    // The image is 48% of the screen width, and FillWidth lets its height follow the image's
    // aspect ratio.
    BravetroAsyncImage(
        model = light.imageUrl,
        modifier = Modifier.fillMaxWidth(0.48f),
        contentScale = ContentScale.FillWidth
    )
    BravetroText(
        text = light.description,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp),
        style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun BimodalScreen(
    bimodal: DigitalPreferencesUIState.Bimodal,
    modifier: Modifier,
    bimodalInfoSheetDismiss: () -> Unit,
    discoverMoreClicked: (itemId: String) -> Unit,
    actionIconClicked: (itemId: String) -> Unit,
    updatePreference: (itemId: String, value: Boolean) -> Unit
) {
    // Every item or items entry below is a separate lazy row, and each pair of rows is separated
    // by 10 dp.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            BravetroAsyncImage(
                model = bimodal.imageUrl,
                modifier = Modifier.fillMaxWidth(0.37f).padding(vertical = 10.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        item {
            BravetroText(
                text = bimodal.description,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 35.dp),
                style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
                textAlign = TextAlign.Center
            )
        }
        item {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                shape = RoundedCornerShape(20.dp),
                color = BravetroColor.grey_scale_light
            ) {
                BravetroText(
                    text = bimodal.boxLabel,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 26.dp, vertical = 10.dp),
                    style = BravetroTextStyle.bodyBodyRegularGrey15PtCenter,
                    textAlign = TextAlign.Center
                )
            }
        }
        // One card per entry in bimodal.items, in list order. Each lambda captures item.id, so the
        // shared callbacks always know which preference was touched.
        items(items = bimodal.items) { item ->
            PreferenceCard(
                item,
                // The radio option with id "yes" enables the preference
                onRadioChanged = { updatePreference(item.id, it == "yes") },
                onDiscoverMore = { discoverMoreClicked(item.id) },
                onActionIcon = { actionIconClicked(item.id) }
            )
        }
        // The spacer height depends on the card count: 1 card gives 100 dp, 2 cards give 20 dp,
        // and 0 or 3+ cards give 0 dp. For example, with a single card the bottom label sits 100
        // dp lower than it would with three.
        item {
            Spacer(Modifier.height(
                when(bimodal.items.size) {
                    1 -> 100.dp
                    2 -> 20.dp
                    else -> 0.dp
                }
            ))
            BravetroText(
                text = bimodal.bottomLabel,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
                style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft,
                textAlign = TextAlign.Center
            )
        }
    }
    // The sheet is composed after the list in the same scope, so it is recomposed together with
    // the list. It receives infoBottomSheetState, and dismissal is reported through
    // bimodalInfoSheetDismiss.
    DigitalPreferencesInfoBottomSheet(
        bimodal.infoBottomSheetState,
        bimodalInfoSheetDismiss
    )
}

/**
 * Stateless card with three parts: a title row with a discover-more text button, a description,
 * and a row with the radio choice and an action icon. The selection shown comes only from
 * item.radioButtonState, and clicks are only passed up. The caller must therefore produce a new
 * state for the selection to change on screen.
 */
@Composable
internal fun PreferenceCard(
    item: DigitalPreferencesUIState.Bimodal.Item,
    onRadioChanged: (String) -> Unit,
    onDiscoverMore: () -> Unit,
    onActionIcon: () -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(BravetroColor.bg_grey_light)
        .padding(top = 5.dp, end = 5.dp, bottom = 5.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // SpaceBetween pushes the discover-more button to the far end of the row, opposite the title.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 22.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        BravetroText(item.title, style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft)
        BravetroButton.Text(
            item.discoverMoreButton,
            onClick = onDiscoverMore
        )
    }

    // The 22 dp start padding matches the title row so the text lines up, and the width cap of 60%
    // keeps long descriptions wrapping short of the right edge.
    BravetroText(
        item.description,
        modifier = Modifier.padding(start = 22.dp).fillMaxWidth(0.6f),
        style = BravetroTextStyle.bodyBodyRegularGrey15PtLeft
    )

    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The selected option's id string goes straight to onRadioChanged, which BimodalScreen
        // compares against "yes".
        BravetroRadioButton(item.radioButtonState, onSelected = onRadioChanged)
        BravetroIconButton(
            resId = R.drawable.ic_go_to_orange,
            onClick = onActionIcon
        )
    }
}
