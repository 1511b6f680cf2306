/*
 * Renders a settings screen as a scrolling list inside a Scaffold whose top bar collapses with the
 * list through one shared nested-scroll behavior. The list holds a privacy section, an account
 * section, then a footer with the terms-and-conditions text and a label built from the app name.
 * addSettingSection adds each section as a header item plus one row per entry. Row clicks arrive
 * as CommonMenuItem and pass through settingsMenuClicked, which narrows them to SettingsMenuItem
 * before the caller's onMenuClicked sees them.
 */
package it.bravetro.app.view.settings.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroMediumTopBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.SettingsDivider
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.menu.screen.CommonMenuRow
import it.bravetro.app.view.menu.state.CommonMenuItem
import it.bravetro.app.view.settings.state.SettingsMenuItem
import it.bravetro.app.view.settings.state.SettingsUIState

@Composable
fun SettingsScreen(state: SettingsUIState, onMenuClicked: (SettingsMenuItem) -> Unit) {
    // The same scroll behavior object feeds both the Scaffold's nestedScroll modifier and the top
    // bar; if either side used a different instance, the bar would not react to list scrolling.
    val scrollBehavior = rememberBravetroScrollBehavior()

    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .background(Color.White),
        topBar = {
            BravetroMediumTopBar(
                state = state.topBarState,
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
                    .padding(paddingValues = paddingValues),
                verticalArrangement = LastItemBottomArrangement,
            ) {

                // Sections appear in the order of these calls: privacy first, then account, then
                // the footer item.
                addSettingSection(
                    this,
                    state.privacySectionLabel,
                    state.privacySectionMenuEntries
                ) {
                    // Both sections route clicks through the same narrowing step, so any clicked
                    // row that is a SettingsMenuItem reaches onMenuClicked as the same object.
                    settingsMenuClicked(onMenuClicked, it)
                }

                addSettingSection(
                    this,
                    state.accountSectionLabel,
                    state.accountSectionMenuEntries
                ) {
                    settingsMenuClicked(onMenuClicked, it)
                }

                item {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Spacer(Modifier.size(20.dp))

                        BravetroText(
                            text = state.openTermsAndConditionsText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .sizeIn(minWidth = 48.dp, minHeight = 48.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = FontFamily.SansSerif,
                            lineHeight = 21.sp,
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.size(10.dp))

                        BravetroText(
                            text = stringResource(R.string.app_name) + " 6.2.14",
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black,
                            textAlign = TextAlign.Center
                        )

                        Spacer(Modifier.size(40.dp))
                    }
                }
            }
        }
    )
}

/**
 * The as? cast yields null for any item that is not a SettingsMenuItem, and let then skips the
 * call, so the callback only ever receives SettingsMenuItem values.
 */
private fun settingsMenuClicked(
    onMenuClicked: (SettingsMenuItem) -> Unit,
    it: CommonMenuItem
) {
    (it as? SettingsMenuItem)?.let(onMenuClicked)
}

/**
 * Takes the LazyListScope as a plain parameter rather than a receiver, so callers pass this
 * explicitly. Each call adds one header item holding the label and a divider, followed by one item
 * per entry; an empty entry list still produces the header.
 */
private fun addSettingSection(
    listScope: LazyListScope,
    sectionLabel: String,
    menuEntries: List<SettingsMenuItem>,
    listener: (CommonMenuItem) -> Unit
) {
    listScope.item {
        BravetroText(
            text = sectionLabel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp, top = 20.dp, end = 16.dp, bottom = 7.dp
                ),

            style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft
        )
        SettingsDivider()
    }

    // No key is given, so rows are tracked by position and keep the order of menuEntries.
    listScope.items(menuEntries) { menuItem ->
        CommonMenuRow(
            item = menuItem,
            listener = listener,
        )
    }
}
