/*
 * Renders a store's opening hours as a collapsible section. ScheduleAccordion keeps its own
 * expanded flag, which taps on an ExpandableRow toggle, and when open it lays out one Schedule row
 * per entry of the accordion's list. Each row alternates its background by list position, and the
 * first row is drawn in bold.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.ExpandableRow
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

/**
 * Draws one day and hours row; index is the entry's position in its list and decides both the
 * stripe color and the text style.
 */
@Composable
fun Schedule(schedule: StoreDetailUIState.Page.Info.Schedules.Item.Schedule, index: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .background(if (index % 2 == 0) Color.White else BravetroColor.grey_scale_light)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The day takes 30% of the row width and the hours the remaining 70%, aligned to the end.
        BravetroText(
            schedule.day,
            modifier = Modifier
                .weight(0.3f),
            style = if (index == 0) BravetroTextStyle.bodyBodyBoldBlack17PtLeft else BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
        )
        BravetroText(
            schedule.hour,
            modifier = Modifier
                .weight(0.7f),
            textAlign = TextAlign.End,
            style = if (index == 0) BravetroTextStyle.bodyBodyBoldBlack17PtLeft else BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
        )
    }
}

@Composable
fun ScheduleAccordion(
    accordion: StoreDetailUIState.Page.Info.Schedules.Item.Accordion
) {
    // Starts collapsed; remember keeps the flag across recompositions but not once the composable
    // leaves composition.
    var expand by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        BravetroHorizontalDivider()
        // Each click flips expand, and the changed state recomposes the row open or closed.
        ExpandableRow(
            expanded = expand,
            onClick = {
                expand = !expand
            },
            iconRes = R.drawable.ic_mini_arrow_down_orange,
            true,
            leftContent = {
                BravetroText(
                    accordion.label,
                    modifier = it.padding(15.dp),
                    textAlign = TextAlign.Justify,
                    style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
                )
            },
        ) {
            Column(
                modifier = it
            ) {
                // forEachIndexed counts from 0, and that position drives the striping and the bold
                // first row in Schedule.
                accordion.list.forEachIndexed { index, item ->
                    Schedule(item, index)
                }
            }
        }
    }
}
