/*
 * Hosts the card detail screen, with two public entry points that differ only in the section the
 * view model is told to land on. The private composable binds a Hilt view model to
 * CardDetailScreen. State from manageUiState drives the UI and two pagers of two pages each, and
 * events from manageUiEvents start PDF downloads, phone calls and pager scrolls. Month/year
 * bundles from the view model open a picker dialog on the hosting FragmentActivity. Pager
 * positions go back to the view model through keyed effects for tracking and for the expenses tab.
 */
package it.bravetro.app.view.card.destination

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import it.bravetro.app.commons.extensions.collectAsEffectWithLifecycle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.navigation.BravetroGraph
import it.bravetro.app.compose.navigation.localNavController
import it.bravetro.app.model.remote.utils.DownloaderUtils
import it.bravetro.app.model.remote.utils.DownloaderUtils.DownloadInfo
import it.bravetro.app.view.card.screen.CardDetailScreen
import it.bravetro.app.view.card.state.CardDetailUIState
import it.bravetro.app.view.card.viewmodel.CardDetailViewModel
import it.bravetro.app.view.card.viewmodel.CardDetailViewModel.SectionLanding
import it.bravetro.app.view.cardrequest.cartainsiemeplus.destination.navigateToAddCardPlus
import it.bravetro.app.view.common.dialog.MonthYearPickerDialogFragment
import it.bravetro.app.view.main.destination.navigateToHome
import it.bravetro.app.view.mipremio.destination.navigateToMiPremio
import it.bravetro.app.view.utils.ExternalIntentUtils
import it.bravetro.app.view.utils.toFragmentActivitySafe

@Composable
fun CardDetailExpensesDestination() {
	CardDetailDestination(SectionLanding.EXPENSES)
}

@Composable
fun CardDetailDestination() {
	CardDetailDestination(SectionLanding.NORMAL)
}

/**
 * Shared body of both entry points. The pager states are remembered here, outside manageUiState,
 * so GoToSection events can scroll the same pagers that CardDetailScreen shows.
 */
@Composable
private fun CardDetailDestination(sectionLanding: SectionLanding) {
	val navController = localNavController.current
	val viewModel: CardDetailViewModel = hiltViewModel()
	val context = LocalContext.current

	// Passes the landing section to the view model, which answers with a GoToSection event handled
	// below.
	UnitEffect {
		viewModel.init(sectionLanding)
	}

	// Handle MonthYearPicker bundle
	viewModel.monthYearBundleFlow.collectAsEffectWithLifecycle { bundle ->
		(context.toFragmentActivitySafe() ?: return@collectAsEffectWithLifecycle).apply {
			viewModel.monthYearPickerShown()
			// The bundle holds color resource IDs, so its copy swaps them for resolved color ints
			// before the dialog is built. If the context is not a FragmentActivity, nothing is
			// shown.
			MonthYearPickerDialogFragment
				.newInstance(
					bundle = bundle.copy(
						mainColor = ContextCompat.getColor(this, bundle.mainColor),
						bgColor = ContextCompat.getColor(this, bundle.bgColor),
						actionColor = ContextCompat.getColor(this, bundle.actionColor)
					),
					activity = this,
					onMonthYearSelectedJob = viewModel.onMonthYearSelectedJob()
				)
				.show(supportFragmentManager, MonthYearPickerDialogFragment.TAG)
		}
	}

	// Body pager state
	val mainPagerState = rememberPagerState(
		pageCount = { 2 }
	)

	// Movements pager state
	val movementsPagePagerState = rememberPagerState(
		pageCount = { 2 }
	)

	// While the state is null, nothing below is composed, including the missing-card redirect.
	viewModel.manageUiState { uiState ->
		val state = uiState ?: return@manageUiState

		// Navigate back to HOME if user is not Bravetro Card holder
		LaunchedEffect(state.isUserMissingCard) {

			// Keyed on the flag, so the redirect runs when the flag becomes true and not on every
			// recomposition.
			if (state.isUserMissingCard) navController.navigateToHome()
		}

		// UI
		CardDetailScreen(
			state = state,
			pagerState = mainPagerState,
			movementsPagerState = movementsPagePagerState,
			onLensClick = {
				viewModel.trackingHelper.trackAction_itemCardPoints()
				navController.navigateToCardDematerialized()
			},
			onCardRequestClick = {
				viewModel.trackingHelper.trackAction_CardPlusRequest()
				navController.navigateToAddCardPlus()
			},
			onMiPremioCtaClick = {
				viewModel.trackingHelper.trackAction_LinkMiPremo()
				navController.navigateToMiPremio()
			},
			onRetryClick = { viewModel.refreshJob() },
			onOperationsDatePickerClick = viewModel::showOperationsMonthYearBundleJob,
			onExpensesDatePickerClick = viewModel::showExpensesMonthYearBundleJob,
			onShowMoreMovementsClick = viewModel::showMoreMovementsClicked,
			onShowMoreExpensesClick = viewModel::showMoreExpensesClicked,
			onPdfDownloadClick = viewModel::onPdfDownloadClicked,
			onExpensesAssistanceCTAClick = viewModel::onExpensesAssistanceCTAClick
		)

		// Handle user swipe and some track actions
		val mainCurrentPage = mainPagerState.currentPage
		// The current pages and the expenses section are read into keys so the effect restarts
		// when any of them changes.
		val movementsCurrentPage = movementsPagePagerState.currentPage
		val expensesSection = state.movementsPage?.expensesTab?.section
		LaunchedEffect(mainCurrentPage, movementsCurrentPage, expensesSection) {
			// Runs only when the balance page and the second movements tab are both showing. For
			// example, main page 1 with movements page 0 does nothing. The flag tells the view
			// model whether the expenses section is in its Error state.
			if (mainPagerState.currentPage == 1 && movementsPagePagerState.currentPage == 1) {
				viewModel.onExpensesTabSelectedJob(expensesSection is CardDetailUIState.Page.Movements.Tab.Section.Error)
			}
		}

		// Body pager tracking
		LaunchedEffect(mainCurrentPage) {
			// Page indices match the pageCount of 2 above, so no other branch is needed.
			when (mainPagerState.currentPage) {
				0 -> viewModel.onDetailPageSelected()
				1 -> viewModel.onBalancePageSelected()
			}
		}
	}

	// Keep track of if the user has clicked on DOWNLOAD PDF button.
	var pdfDownloadInfo by remember { mutableStateOf<DownloadInfo?>(null) }

	// UI events
	viewModel.manageUiEvents { uiEvent ->
		when (uiEvent) {
			is CardDetailViewModel.Event.DownloadPdf -> {
				// Setting this value starts DownloadAndOpenAttachmentEffect at the end of the
				// composable. Its callback resets the value to null, so a later click with the
				// same data can trigger a new download.
				pdfDownloadInfo = DownloadInfo(
					fileName = uiEvent.fileName,
					downloadUrl = uiEvent.url,
					headers = uiEvent.headerMap
				)
			}
			is CardDetailViewModel.Event.CallAssistance -> {
				ExternalIntentUtils.performPhoneCall(context, uiEvent.greenNumber)
			}
			is CardDetailViewModel.Event.GoToSection -> {
				// EXPENSES needs two scrolls: first to the balance page, then to the second
				// movements tab.
				when (uiEvent.sectionLanding) {
					SectionLanding.NORMAL -> {
						mainPagerState.tryScrollToPage(0)
					}
					SectionLanding.MOVEMENTS -> {
						mainPagerState.tryScrollToPage(1)
					}
					SectionLanding.EXPENSES -> {
						mainPagerState.tryScrollToPage(1)
						movementsPagePagerState.tryScrollToPage(1)
					}
				}
			}
		}
	}

	// Handle PDF download
	DownloaderUtils.DownloadAndOpenAttachmentEffect(pdfDownloadInfo) { pdfDownloadInfo = null }
}

/**
 * Ignores pages outside the pager's range instead of scrolling. With pageCount 2, page 1 scrolls
 * and page 2 does nothing.
 */
private suspend fun PagerState.tryScrollToPage(page: Int) {

	if (page in 0 until pageCount) {

		scrollToPage(page)
	}
}

/**
 * Caller options, such as popUpTo, are applied through the builder. The default empty builder
 * navigates with no extra options.
 */
fun NavController.navigateToCardDetail(builder: NavOptionsBuilder.() -> Unit = {}) {
	navigate(BravetroGraph.CardGraph.Detail, navOptions(builder))
}
