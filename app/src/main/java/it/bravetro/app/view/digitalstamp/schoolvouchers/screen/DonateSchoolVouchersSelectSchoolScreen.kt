/*
 * Renders a school-picking screen as a Scaffold with a top bar titled from the state's static
 * part, a full-width filled button in the bottom bar, and a body below them. The body stacks a
 * fixed filter header (search field plus region, province and city pickers) over a results area
 * and a prompt with an invite button. The results area switches on the search state: a text
 * placeholder before any search, an image with text when nothing matched, or a lazy list of result
 * cards. All data comes from the UI state and the selected territories passed in, and every user
 * action goes out through the caller's callbacks, so the screen keeps only remembered top-bar and
 * scroll state. Most body elements clear keyboard focus on touch without consuming it, and two
 * draw modifiers add a shadow under the header and a fade over the bottom of the list.
 */
package it.bravetro.app.view.digitalstamp.schoolvouchers.screen

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroFieldWithSelectionDialog
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolCity
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolProvince
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolRegion
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchResultEntry
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SchoolSearchState
import it.bravetro.app.view.digitalstamp.schoolvouchers.state.DonateSchoolVouchersSelectSchoolUIState.SelectableTerritory

/**
 * Stateless: the pickers show whatever selections are passed in, so after a callback fires the
 * caller must pass the new selection back for it to appear. onInviteLinkClicked is wired to both
 * the results section and the bottom text button.
 */
@Composable
fun DonateSchoolVouchersSelectSchoolScreen(
    state: DonateSchoolVouchersSelectSchoolUIState,

    selectedRegion: SelectableTerritory<SchoolRegion>?,
    selectedProvince: SelectableTerritory<SchoolProvince>?,
    selectedMunicipality: SelectableTerritory<SchoolCity>?,
    onRegionSelected: (SelectableTerritory<SchoolRegion>) -> Unit,
    onProvinceSelected: (SelectableTerritory<SchoolProvince>) -> Unit,
    onMunicipalitySelected: (SelectableTerritory<SchoolCity>) -> Unit,

    onInviteLinkClicked: () -> Unit,
    onASDClick: (String) -> Unit,

    onBottomButtonClick: () -> Unit
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            val topBarState = remember(state.staticPart) {
                // Rebuilt only when state.staticPart is no longer equal to the previous value,
                // because it is the remember key; a recomposition with an equal staticPart reuses
                // the old top bar state.
                BravetroTopBarState(title = state.staticPart.topBarTitle)
            }
            BravetroTopBar(topBarState)
        },
        bottomBar = {
            BottomAppBar(
                containerColor = BravetroColor.neutral_white,
                contentPadding = PaddingValues(
                    start = 15.dp,
                    top = 20.dp,
                    end = 15.dp,
                    bottom = 10.dp
                )
            ) {
                // The bottom bar sits outside the scrolling body, so its button stays visible
                // whatever the search state.
                BottomBarContent(state, onBottomButtonClick)
            }
        },
        content = { scaffoldPadding ->
            val modifier = Modifier
                .fillMaxSize()
                .padding(scaffoldPadding)

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Modifier order matters here: the shadow modifier wraps the background, so the
                // shadow line is drawn first and the opaque background, painted under the clip,
                // covers the half of the blur inside the header, leaving only the part below its
                // bottom edge.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .drawBehindBottomOuterShadow()
                        .background(MaterialTheme.colorScheme.background), // To avoid seeing the shadow through
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BravetroTextField(
                        state = state.searchFieldState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp)
                    )
                    Spacer(Modifier.size(2.dp))
                    // With no region chosen (selectedOrNull is null), the field shows
                    // allRegionsLabel while the same entry in the dialog list shows an empty
                    // string.
                    BravetroFieldWithSelectionDialog(
                        state = state.regionFieldState,
                        value = selectedRegion,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        fieldText = { selected ->
                            selected.selectedOrNull?.name
                                ?: state.staticPart.allRegionsLabel
                        },
                        itemText = { selected ->
                            selected.selectedOrNull?.name ?: ""
                        },
                        onValueSelected = onRegionSelected
                    )
                    Spacer(Modifier.size(2.dp))
                    // Same pattern as the region picker, falling back to allProvincesLabel when no
                    // province is chosen.
                    BravetroFieldWithSelectionDialog(
                        state = state.provinceFieldState,
                        value = selectedProvince,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        fieldText = { selected ->
                            selected.selectedOrNull?.name
                                ?: state.staticPart.allProvincesLabel
                        },
                        itemText = { selected ->
                            selected.selectedOrNull?.name ?: ""
                        },
                        onValueSelected = onProvinceSelected
                    )
                    Spacer(Modifier.size(2.dp))
                    // Same pattern again, falling back to allCitiesLabel when no city is chosen.
                    BravetroFieldWithSelectionDialog(
                        state = state.cityFieldState,
                        value = selectedMunicipality,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        fieldText = { selected ->
                            selected.selectedOrNull?.name
                                ?: state.staticPart.allCitiesLabel
                        },
                        itemText = { selected ->
                            selected.selectedOrNull?.name ?: ""
                        },
                        onValueSelected = onMunicipalitySelected
                    )
                    Spacer(Modifier.size(10.dp))

                    BravetroHorizontalDivider()
                }

                // Takes all height left over by the header and the prompt below it, through the
                // weight(1F) set inside each result variant.
                SearchResultsSection(
                    state = state.searchState,
                    onInviteLinkClicked = onInviteLinkClicked,
                    onASDClick = onASDClick
                )

                Spacer(Modifier.size(10.dp))
                // The prompt text and the invite button below it are shown in every search state,
                // not only when nothing was found.
                BravetroText(
                    text = state.noResultBottomText,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter
                )
                // Centred on its own, although the enclosing column aligns its children to the
                // start.
                BravetroButton.Text(
                    state = state.noResultBottomButton,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = onInviteLinkClicked
                )
            }
        }
    )
}

@Composable
private fun ColumnScope.SearchResultsSection(
    state: SchoolSearchState,
    onInviteLinkClicked: () -> Unit,
    onASDClick: (String) -> Unit,
) {
    // Empty covers both the not-yet-searched and the nothing-found cases, which SearchResultsEmpty
    // tells apart; Found goes to the list.
    when (state) {
        is SchoolSearchState.Empty ->
            SearchResultsEmpty(state, onInviteLinkClicked)

        is SchoolSearchState.Found ->
            SearchResultsFilled(state, onASDClick)
    }
}

@Composable
private fun ColumnScope.SearchResultsEmpty(
    state: SchoolSearchState.Empty,
    onInviteLinkClicked: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // weight(1F) only works because this is a ColumnScope extension; it makes the section fill the
    // space between the header and the prompt.
    val modifier = Modifier
        .weight(1F)
        .fillMaxSize()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weighted column gets a fixed height, so Arrangement.Center centres the placeholder
        // when it fits, and verticalScroll lets it scroll when the screen is too short.
        val modifier = Modifier
            .weight(1F)
            .verticalScroll(rememberScrollState())
            .clearFocusOnInteraction(focusManager)

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (state) {
                is SchoolSearchState.NoSearchYet -> {
                    // Before any search, only bold text is shown, with no image.
                    BravetroText(
                        text = state.placeholderText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp)
                            .clearFocusOnInteraction(focusManager),
                        textAlign = TextAlign.Center,
                        style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
                    )
                }

                is SchoolSearchState.NotFound -> {
                    // FillWidth scales the image to a third of the width and keeps its aspect
                    // ratio, so its height follows from the source image.
                    BravetroAsyncImage(
                        model = state.placeholderImage,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.33F)
                            .clearFocusOnInteraction(focusManager),
                        contentScale = ContentScale.FillWidth
                    )

                    Spacer(Modifier.size(7.dp))

                    BravetroText(
                        text = state.placeholderText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp)
                            .clearFocusOnInteraction(focusManager),
                        textAlign = TextAlign.Center
                    )

                }
            }
        }
    }
}

@Composable
private fun ColumnScope.SearchResultsFilled(
    state: SchoolSearchState.Found,
    onASDClick: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The same height sizes both the fade band and the footer spacer, so the last card can scroll
    // clear of the fade. Example: 20dp at density 2 is a 40px band and a 40px spacer.
    val footerFadeOutHeight = 20.dp

    Box(
        modifier = Modifier
            .weight(1F)
            .fillMaxSize()
            .clearFocusOnInteraction(focusManager),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadeOutBottom(footerFadeOutHeight)
                .clearFocusOnInteraction(focusManager)
        ) {

            // A 10dp top gap, kept as a list item so it scrolls away with the results.
            item { FoundResultsHeader(focusManager) }

            // Items are keyed by id, so ids must be unique within results; LazyColumn rejects
            // duplicate keys. Keys also keep each card's state when the list order changes.
            items(
                items = state.results,
                key = SchoolSearchResultEntry::id
            ) { resultEntry ->
                FoundResultItem(resultEntry, focusManager) {
                    // Only the id goes back to the caller; the highlight comes back through
                    // resultEntry.selected on the next state.
                    onASDClick(resultEntry.id)
                }
            }

            item { FoundResultsFooter(footerFadeOutHeight, focusManager) }
        }
    }
}

// Draws a blurred shadow line along the bottom edge
private fun Modifier.drawBehindBottomOuterShadow(): Modifier = drawWithContent {
    // Zero offsets make the blur spread evenly above and below the bottom edge; the upper half is
    // then hidden by the header content.
    val blurRadius = 16.dp
    val offsetX = 0.dp
    val offsetY = 0.dp
    val outlineStroke = 4.dp
    val shadowColor = Color.Black.copy(0.5F)

    // The stroke colour is transparent, so the line itself is invisible and only its shadow layer
    // is painted.
    val compositePaint = Paint()
    with(compositePaint.asFrameworkPaint()) {
        color = Color.Transparent.toArgb()
        style = android.graphics.Paint.Style.STROKE
        strokeWidth = outlineStroke.toPx()
        // Shadow layers are set on the platform Paint, which is why asFrameworkPaint is used
        // instead of Compose paint properties.
        setShadowLayer(
            blurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor.toArgb()
        )
    }

    // The full bounds of the header; its bottom edge is the y = height line the shadow follows.
    val drawingArea = this.size.toRect()
    drawContext.canvas.apply {
        // Drawn straight on the canvas rather than through the DrawScope helpers, so the framework
        // paint with its shadow layer is used.
        drawLine(
            p1 = drawingArea.bottomLeft,
            p2 = drawingArea.bottomRight,
            paint = compositePaint
        )
        // The clip is set only after the line is drawn, so it does not cut the shadow that was
        // just painted outside the bounds. It holds for this header's content alone: the restore
        // below keeps it off the siblings drawn after it.
        save()
        clipRect(drawingArea)
    }
    // The header's own content, including its background, is drawn inside the clip that save set
    // up.
    drawContent()
    // Pairs with the save above; without it the clip would stay on the canvas for later drawing.
    drawContext.canvas.restore()
}

/**
 * Draws the content first and then a gradient rect over the bottom `height` of the bounds,
 * starting transparent at the band's top edge, so list items fade as they reach the footer.
 */
private fun Modifier.fadeOutBottom(height: Dp) = drawWithContent {
    drawContent()

    val heightPx = height.toPx()
    // Example: a 400px-tall list with a 40px band gives startY 360, so the rect covers y 360 to
    // 400.
    val startY = size.height - heightPx
    drawRect(
        topLeft = Offset(0F, startY),
        size = size.copy(height = heightPx),
        brush = Brush.verticalGradient(
            colors = listOf(Color.Transparent, Color.White),
            startY = startY
        )
    )
}

// Clears focus on touch down, up, move or scroll, without consuming the event
@OptIn(ExperimentalComposeUiApi::class)
private fun Modifier.clearFocusOnInteraction(focusManager: FocusManager): Modifier {
    // Compares the raw action value as a whole.
    fun Int.isGestureOf(action: Int) = this == action
    return pointerInteropFilter { motionEvent ->
        if (motionEvent.action.isGestureOf(MotionEvent.ACTION_DOWN)
            || motionEvent.action.isGestureOf(MotionEvent.ACTION_UP)
            || motionEvent.action.isGestureOf(MotionEvent.ACTION_MOVE)
            || motionEvent.action.isGestureOf(MotionEvent.ACTION_SCROLL)
        ) {
            // Clearing focus hides the keyboard opened by the search field when the user touches
            // the results.
            focusManager.clearFocus()
        }
        // Returning false leaves the event unconsumed, so clicks and scrolling still reach the
        // cards and the list.
        return@pointerInteropFilter false
    }
}

/**
 * Only the filled button; its label and look come from state.bottomButton.
 */
@Composable
private fun BottomBarContent(state: DonateSchoolVouchersSelectSchoolUIState, onBottomButtonClick: () -> Unit) {
    BravetroButton.Filled(
        state = state.bottomButton,
        modifier = Modifier.fillMaxWidth(),
        onClick = onBottomButtonClick
    )
}

/**
 * A spacer that also clears focus, so touching the gap above the first card behaves like touching
 * a card.
 */
@Composable
private fun FoundResultsHeader(focusManager: FocusManager) {
    Spacer(
        Modifier
            .size(10.dp)
            .clearFocusOnInteraction(focusManager)
    )
}

// A selected school gets an orange border, the others a grey one.
@Composable
private fun FoundResultItem(resultEntry: SchoolSearchResultEntry, focusManager: FocusManager, onClick: () -> Unit) {
    // The outer 5dp vertical padding leaves gaps between cards outside the border; clickable comes
    // after the border, so the ripple stays within it, and the 15dp inner padding keeps the text
    // off the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 5.dp)
            .border(1.dp, if (resultEntry.selected) BravetroColor.primary_orange else Color.LightGray)
            .clickable(onClick = onClick)
            .clearFocusOnInteraction(focusManager)
            .padding(15.dp)
    ) {
        BravetroText(
            text = resultEntry.name,
            style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
        )
        BravetroText(
            text = resultEntry.address,
            style = BravetroTextStyle.bodyBodyRegularBlack17PtLeft
        )
    }
}

@Composable
private fun FoundResultsFooter(height: Dp, focusManager: FocusManager) {
    // Sized by the same height as the fade, so at the end of the scroll the fade covers only this
    // empty spacer.
    Spacer(
        Modifier
            .size(height)
            .clearFocusOnInteraction(focusManager)
    )
}
