package it.bravetro.app.view.yourstores.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType

@Composable
private fun ScheduleAlert(alert: StoreDetailUIState.Page.Info.Schedules.Item.Alert) = Alert(
    text = alert.label,
    style = BravetroTextStyle.bodyTextRegularWhite15PtLeft,
    icon = R.drawable.ic_info_neutral_white,
    background = BravetroColor.primary_red
)

@Composable
private fun Alert(
    text: String,
    style: TextStyle,
    @DrawableRes
    icon: Int,
    background: Color = Color.Transparent
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BravetroIcon(icon)
        // weight(1f) gives the text whatever width the icon leaves, so long text wraps beside the
        // icon instead of pushing it off-screen.
        BravetroText(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            style = style
        )
    }
}

@Composable
private fun Contact(
    item: StoreDetailUIState.Page.Info.Contacts.Item,
    onClick: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit
) {

    // The minimum height keeps short rows at 50dp while letting wrapped values grow taller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BravetroText(
            text = item.label,
            modifier = Modifier.weight(.3f),
            style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
        )

        // Int.MAX_VALUE lets a long value wrap onto as many lines as it needs instead of being cut
        // off. The 0.3/0.7 weights give the label 30% of the row and the value 70%.
        BravetroButton.Text(
            text = item.value,
            style = BravetroTextStyle.bodyBodySemiboldOrange17PtRight,
            textAlign = TextAlign.End,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier.weight(.7f),
            onClick = { onClick(item) }
        )
    }
}

@Composable
fun ServicesPage(
    services: StoreDetailUIState.Page.Services,
    onDepartmentSelected: (String, DepartmentType, String) -> Unit,
    onFeaturedServiceClick: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit
) {
    // Each list keeps its own expanded flag, so opening departments leaves services unchanged.
    // Both start collapsed, and plain remember resets them after a configuration change.
    var departmentsExpanded by remember { mutableStateOf(false) }
    var servicesExpanded by remember { mutableStateOf(false) }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 20.dp)
    ) {
        // A null section is skipped entirely, and the order of these calls is the order the
        // sections appear on the page.
        services.specializedDepartments?.let { specializedDepartments(it, onDepartmentSelected) }
        services.departments?.let { expandableList(it.title, it.items, departmentsExpanded) { departmentsExpanded = !departmentsExpanded } }
        services.services?.let { expandableList(it.title, it.items, servicesExpanded) { servicesExpanded = !servicesExpanded } }
        services.featuredServices?.let { featuredServices(it, onFeaturedServiceClick) }
    }
}
