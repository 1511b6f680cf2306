package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType

/**
 * Screen with no logic of its own. It renders from state and reports every user event through the
 * callbacks.
 */
@Composable
internal fun StoreDetailScreen(
    state: StoreDetailUIState,
    onTopBarAction: (String) -> Unit,
    onGoToHeyBravetroClicked: () -> Unit,
    onMapClicked: () -> Unit,
    onShowLeafletPdfClick: (String) -> Unit,
    onShowLeafletProductsClick: (String) -> Unit,
    onTabChanged: (ComposePagerItem) -> Unit,
    onIndicationButtonClicked: () -> Unit,
    onNearestStoreClicked: () -> Unit,
    onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
    onSpecializedDepartmentClick: (String, DepartmentType, String) -> Unit,
    onFeaturedServiceClicked: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit
) {
    // One instance shared by the Scaffold and the app bar.
    val scrollBehavior = rememberBravetroScrollBehavior()

    // The same scrollBehavior must reach both nestedScroll here and AppBarLayout; otherwise
    // scrolling the pager content would not move or collapse the top bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = scrollBehavior,
                mainAppBarTitle = { storeDetailAppBarTitle(state, onTopBarAction) },
                mainAppBarActions = {
                    storeDetailAppBarActions(
                        state,
                        onMapClicked,
                        onIndicationButtonClicked
                    )
                }
            )
        },
        bottomBar = {
            state.bottomButton?.let {
                // Modifier order matters: the outer padding stays unpainted, white fills from
                // there down, and navigationBarsPadding inside the background keeps the button
                // above the navigation bar while white shows behind it. The bottom bar is omitted
                // entirely when bottomButton is null.
                BravetroButton.Filled(
                    item = it,
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 20.dp)
                        .background(Color.White)
                        .navigationBarsPadding(),
                    onClickAction = onGoToHeyBravetroClicked
                )
            }
        },
        content = { paddingValues ->
            BravetroPager(
                pagerItems = state.pagerItems,
                modifier = Modifier.padding(paddingValues),
                onTabChanged = onTabChanged,
                // Each pager page renders its own tab content and forwards the page callbacks
                pagerContent = {
                    StoreDetailPage(
                        page = it,
                        onShowLeafletPdfClick = onShowLeafletPdfClick,
                        onShowLeafletProductsClick = onShowLeafletProductsClick,
                        onNearestStoreClicked = onNearestStoreClicked,
                        onContactClicked = onContactClicked,
                        onSpecializedDepartmentClick = onSpecializedDepartmentClick,
                        onFeaturedServiceClicked = onFeaturedServiceClicked
                    )
                }
            )
        }
    )
}
