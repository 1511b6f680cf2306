/*
 * Hosts a store locator whose pages are fragments chosen by tag strings passed in the launching
 * intent. onCreate reads and checks that list, hands it to the view model and only then sets the
 * Compose content, because every composable below reads fragmentTagsList. The screen has a search
 * bar that opens an address dialog, a pager with one or two fragment pages that the user cannot
 * swipe, and a bottom bar with a switch button and a filter button. User actions go to view model
 * jobs, and the view model's events come back to finish with a result, flip the pager page or open
 * the filter dialog.
 */
package it.bravetro.app.view.storelocator

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import dagger.hilt.android.AndroidEntryPoint
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.PermissionsEffect
import it.bravetro.app.compose.effect.rememberPermissionHandlerState
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.FilterFloatingActionButton
import it.bravetro.app.compose.widget.destinationFadeInTransition
import it.bravetro.app.compose.widget.destinationFadeOutTransition
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.view.common.address.destination.AddressSearchDestinationDialog
import it.bravetro.app.view.common.address.trackings.ASearchAddressDialogFragmentTrackingHelper
import it.bravetro.app.view.extensions.finishWithCompletion
import it.bravetro.app.view.inapprating.helper.InAppRatingSheet
import it.bravetro.app.view.mobilepayment.trackings.MobilePaymentStoreChooseSearchAddressDialogFragmentTrackingHelper
import it.bravetro.app.view.storelocator.modelview.StoreLocatorPagerItem
import it.bravetro.app.view.storelocator.modelview.listFragmentTag
import it.bravetro.app.view.storelocator.screen.StoreLocatorSearchBar
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.stores.trackings.StoreSearchSearchAddressDialogFragmentTrackingHelper
import java.util.ArrayList

@AndroidEntryPoint
class StoreLocatorActivity : Hilt_StoreLocatorActivity() {

    private val viewModel: StoreLocatorViewModel by viewModels()

    /**
     * Assigned in onCreate before setContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentTagsList: List<StoreLocatorPagerItem>
    /**
     * Backed by Compose state, so changing it recomposes the address dialog; the search bar sets
     * it to true and the dialog's dismiss sets it to false.
     */
    private var isAddressSearchDialogVisible by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 33 and later use the typed overload and older versions use the deprecated untyped
        // one; a missing extra becomes an empty list, which the check below rejects.
        fragmentTagsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra(INTENT_EXTRA_FRAGMENT_TAGS_LIST, StoreLocatorPagerItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra(INTENT_EXTRA_FRAGMENT_TAGS_LIST)
        } ?: listOf()
        // Only the count is checked, not the order: one or two items pass, while zero or three
        // items crash the activity at start.
        if (fragmentTagsList.isEmpty() || fragmentTagsList.size > 2) {
            throw RuntimeException("The Store Locator requires [list fragment] or [list fragment, map fragment] (the ordering is relevant)")
        }
        // The view model gets the same list the pager uses, before any composition reads its
        // state.
        viewModel.initTagList(fragmentTagsList)

        setContent { Content() }
    }

    @Composable
    private fun Content() {
        // The page count comes from fragmentTagsList, so it is 1 or 2.
        val pagerState = rememberPagerState { fragmentTagsList.size }

        // When the UI state is null the lambda returns early and no Screen is drawn for that
        // state.
        viewModel.manageUiState(
            content = { Screen(screenState = it ?: return@manageUiState, pagerState = pagerState) },
        )

        // All three outcomes, granted, dismissed and denied, start geolocationUpdateJob, so the
        // location update runs whether or not the permission was given.
        PermissionsEffect(
            permissionsState = rememberPermissionHandlerState(
                permissionsToRequest = listOf(
                    PermissionHandlerBundle(
                        name = Manifest.permission.ACCESS_FINE_LOCATION,
                    ),
                    PermissionHandlerBundle(
                        name = Manifest.permission.ACCESS_COARSE_LOCATION,
                    ),
                ),
                onGranted = {
                    viewModel.geolocationUpdateJob()
                },
                onDismissed = {
                    viewModel.geolocationUpdateJob()
                },
                onDenied = {
                    viewModel.geolocationUpdateJob()
                }
            )
        )

        // remember picks the helper once for the life of this composition. The pay list tag gets
        // the mobile payment helper and every other list tag gets the store search helper.
        val searchAddressTrackingHelper: ASearchAddressDialogFragmentTrackingHelper = remember {
            if (fragmentTagsList.listFragmentTag == "StoreLocatorListBravetroPayFragment") {
                MobilePaymentStoreChooseSearchAddressDialogFragmentTrackingHelper()
            } else {
                StoreSearchSearchAddressDialogFragmentTrackingHelper()
            }
        }
        // Visibility comes from the activity's state field, and a chosen address goes to the view
        // model instead of being handled here.
        AddressSearchDestinationDialog(
            visible = isAddressSearchDialogVisible,
            trackingHelper = searchAddressTrackingHelper,
            onDismiss = {
                isAddressSearchDialogVisible = false
            },
            onAddressReceived = { savedAddress ->
                viewModel.onAddressReceivedJob(savedAddress)
            },
        )

        viewModel.manageUiEvents { event ->
            when (event) {
                is StoreLocatorViewModel.Event.FinishActivity -> {
                    // Finishes the activity and returns the shop response under the given key to
                    // the caller that launched it.
                    finishWithCompletion(
                        "store_locator_result_launcher_req_code" to event.shopResponse,
                    )
                }
                StoreLocatorViewModel.Event.SwitchPager -> {
                    // Toggles between the first two pages: page 0 goes to 1 and page 1 goes to 0.
                    // It suspends inside the event collector until the scroll completes.
                    pagerState.scrollToPage(if (pagerState.currentPage == 0) 1 else 0)
                }
                StoreLocatorViewModel.Event.OpenFilter -> {
                    // The filter is a fragment dialog shown through the activity's fragment
                    // manager rather than a composable.
                    StoreLocatorFilterDialogFragment.newInstance().show(supportFragmentManager, "StoreLocatorFilterDialogFragment")
                }
            }
        }

        // in app rating
        viewModel.InAppRatingSheet(null)
    }

    /**
     * Draws the top bar only when the state provides one. The bottom bar is placed in the same Box
     * after the column, so it floats over the pager at the bottom edge.
     */
    @Composable
    private fun Screen(screenState: StoreLocatorState, pagerState: PagerState) {
        Scaffold(
            topBar = {
                screenState.topBarState?.let { BravetroTopBar(it) }
            },
            containerColor = Color.White,
        ) { innerPadding ->
            Box(
                modifier = Modifier.padding(innerPadding)
            ) {
                Column {
                    // Tapping search does not search inline; it only opens the address search
                    // dialog.
                    StoreLocatorSearchBar(
                        state = screenState.searchTextFieldState,
                        searchText = screenState.searchText,
                        onSearch = {
                            isAddressSearchDialogVisible = true
                        },
                    )

                    Pager(pagerState)
                }

                BottomBar(
                    bottomBarState = screenState.bottomBarState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            }
        }
    }

    @Composable
    private fun Pager(pagerState: PagerState) {
        // beyondViewportPageCount is size minus 1, giving 1 for two pages and 0 for one, so a
        // second fragment such as the map stays composed while off screen. Swiping is off, so only
        // the SwitchPager event changes the page.
        HorizontalPager(
            state = pagerState,
            beyondViewportPageCount = fragmentTagsList.size - 1, // preload all pages if necessary
            userScrollEnabled = false,
            key = { fragmentTagsList[it] }
        ) { page ->
            val fragmentClazz = when (fragmentTagsList[page].tag) {
                "StoreLocatorListFragment" -> StoreLocatorListFragment::class.java
                "StoreLocatorSelectorLeafletFragment" -> StoreLocatorSelectorLeafletFragment::class.java
                "StoreLocatorListParapharmacyFragment" -> StoreLocatorListParapharmacyFragment::class.java
                "StoreLocatorListOpticianFragment" -> StoreLocatorListOpticianFragment::class.java
                "StoreLocatorListCoripetFragment" -> StoreLocatorListCoripetFragment::class.java
                "StoreLocatorListBravetroPayFragment" -> StoreLocatorListBravetroPayFragment::class.java
                "StoreLocatorListSchoolBooksFragment" -> StoreLocatorListSchoolBooksFragment::class.java
                "StoreLocatorMapFragment" -> StoreLocatorMapFragment::class.java
                else -> return@HorizontalPager // @AndroidFragment's clazz is "@NonNull"
            }
            // Each page hosts the chosen fragment class filling the page's area.
            AndroidFragment(
                clazz = fragmentClazz,
                modifier = Modifier.fillMaxSize()
            )
        }

        // Keyed on currentPage, so the effect restarts on every page change and also runs once at
        // first composition with page 0.
        LaunchedEffect(key1 = pagerState.currentPage) {
            viewModel.pagerChangedJob(pagerState.currentPage)
        }
    }

    @Composable
    private fun BottomBar(
        bottomBarState: StoreLocatorState.BottomBar,
        modifier: Modifier = Modifier
    ) {
        // The whole bar, switch button and filter button together, fades in and out according to
        // bottomBarState.isVisible.
        AnimatedVisibility(
            visible = bottomBarState.isVisible,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .padding(bottom = 20.dp),
            enter = destinationFadeInTransition,
            exit = destinationFadeOutTransition,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The button keeps a fixed 140 dp width whatever its label length, centered in the
                // full-width Box; its click goes straight to the view model.
                Button(
                    onClick = viewModel::switchButtonClickedJob,
                    modifier = Modifier
                        .requiredWidth(140.dp)
                        .align(Alignment.Center),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = BravetroColor.grey_scale_primary,
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 6.dp,
                    ),
                    contentPadding = PaddingValues(vertical = 12.dp, horizontal = 20.dp),
                ) {
                    // The icon is optional; with a null resource id only the label is shown.
                    bottomBarState.iconResId?.let {
                        Image(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    BravetroText(
                        text = bottomBarState.label,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = BravetroTextStyle.bodyBodySemiboldWhite13PtLeft,
                    )
                }

                // The filter button is aligned to the end of the same Box, so it shares the row
                // with the centered switch button and may overlap it on narrow screens.
                FilterFloatingActionButton(
                    state = bottomBarState.floatingActionButtonState,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onClick = {
                        viewModel.openFilterJob()
                    }
                )
            }
        }
    }

    /* STATIC */

    companion object {

        /**
         * The extra key written by createIntent and read in onCreate; both sides must use this
         * constant.
         */
        private const val INTENT_EXTRA_FRAGMENT_TAGS_LIST = "intent_extra_fragment_tags_list"

        /**
         * Starts the store locator with the fragments of the given tags:
         * a list fragment, optionally followed by a map fragment.
         *
         * @param context context of the caller
         * @param fragmentTagsList list of tags representing the fragments that will be inserted on the layout
         */
        fun start(
            context: Context,
            fragmentTagsList: List<StoreLocatorPagerItem>,
        ) {
            // Starts the locator with no result expected, so a FinishActivity result has no
            // receiver here.
            context.startActivity(
                createIntent(context, fragmentTagsList)
            )
        }

        /**
         * Use this overload when the caller needs the shop response that FinishActivity returns,
         * since the launcher delivers the result back to that caller.
         */
        fun start(
            context: Context,
            fragmentTagsList: List<StoreLocatorPagerItem>,
            launcher: ActivityResultLauncher<Intent>,
        ) {
            launcher.launch(
                createIntent(context, fragmentTagsList)
            )
        }

        /**
         * The list is copied into an ArrayList because putParcelableArrayListExtra only accepts
         * ArrayList. The list's size is not checked here; onCreate rejects sizes other than one or
         * two.
         */
        fun createIntent(
            context: Context,
            fragmentTagsList: List<StoreLocatorPagerItem>,
        ): Intent {
            return Intent(context, StoreLocatorActivity::class.java).putParcelableArrayListExtra(
                /* name = */ INTENT_EXTRA_FRAGMENT_TAGS_LIST,
                /* value = */ ArrayList(fragmentTagsList),
            )
        }
    }
}
