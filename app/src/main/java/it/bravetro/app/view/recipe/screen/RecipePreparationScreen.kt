/*
 * Shows a recipe's preparation phases as a swipeable pager inside a Scaffold, with a top bar for
 * closing and rotating the screen and a bottom bar holding page dots and a go-back button.
 * RecipePreparationScreen reads the orientation once and passes the isLandscape flag to every
 * part, and each part switches its layout on it. The caller owns the PagerState; the pager, the
 * dots and the last-page check all read that one state, so a swipe updates all three together. The
 * size of state.pages sets both the dot count and the "n/total" label.
 */
package it.bravetro.app.view.recipe.screen

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.invisible
import it.bravetro.app.compose.modifier.thenIf
import it.bravetro.app.compose.state.BravetroTopBarIconAction
import it.bravetro.app.compose.state.BravetroTopBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroDotsIndicator
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.utils.findClosestActivity
import it.bravetro.app.view.extensions.rotateActivity
import it.bravetro.app.view.recipe.state.RecipePreparationUIState
import it.bravetro.app.view.widget.toolbar.CustomToolbar

@Composable
fun RecipePreparationScreen(
	state: RecipePreparationUIState,
	pagerState: PagerState,
	onCloseButtonClicked: () -> Unit,
	onGoBackClicked: () -> Unit,
) {
	val configuration = LocalConfiguration.current
	// Keyed on orientation, so the flag is recomputed only when the device turns, not on every
	// recomposition.
	val isLandscape = remember(configuration.orientation) {
		configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
	}

	Scaffold(
		modifier = Modifier.fillMaxSize(),
		topBar = {
			PreparationTopBar(
				title = state.recipeTitle,
				isLandscape = isLandscape,
				onCloseButtonClicked = onCloseButtonClicked,
			)
		},
		bottomBar = {
			PreparationBottomBar(
				state = state,
				pagerState = pagerState,
				isLandscape = isLandscape,
				onGoBackClicked = onGoBackClicked,
			)
		},
		containerColor = BravetroColor.off_white_two,
		contentColor = BravetroColor.off_white_two,
	) { paddingValues ->
		PreparationPhasesPager(
			state,
			pagerState,
			isLandscape,
			modifier = Modifier
				.fillMaxSize()
				.padding(paddingValues)
		)
	}
}

@Composable
private fun PreparationBottomBar(
	state: RecipePreparationUIState,
	pagerState: PagerState,
	isLandscape: Boolean,
	onGoBackClicked: () -> Unit,
) {
	val pagesCount = state.pages.size
	// With 4 pages the last index is 3, so currentPage 3 gives true. With no pages, pagesCount - 1
	// is -1 and page 0 already counts as last, so the go-back button shows.
	val isLastPage = pagerState.currentPage >= pagesCount - 1

	if (!isLandscape) {
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.navigationBarsPadding(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Spacer(Modifier.size(37.dp))
			PhaseDotsIndicator(pagesCount, pagerState)
			Spacer(Modifier.size(7.dp))
			// In portrait the button is always composed and is hidden through invisible() on every
			// page but the last. In landscape (below) it is only added on the last page.
			BravetroButton.Text(
				text = state.goBackToRecipeButtonText,
				onClick = onGoBackClicked,
				modifier = Modifier
					.defaultMinSize(minWidth = 48.dp, minHeight = 48.dp)
					.thenIf(!isLastPage) {
						invisible()
					}
			)
			Spacer(Modifier.size(14.dp))
		}
	} else {
		Box(
			modifier = Modifier
				.height(64.dp)
				.fillMaxWidth()
				.background(BravetroColor.neutral_white),
			contentAlignment = Alignment.TopStart
		) {
			Column(
				modifier = Modifier
					.align(Alignment.Center)
					.height(21.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally,
			) {
				PhaseDotsIndicator(pagesCount, pagerState)
			}

			// The dots stay centred in the 64dp bar, and the button is pinned to the right edge so
			// it does not push them aside.
			if (isLastPage) {
				BravetroButton.Text(
					text = state.goBackToRecipeButtonText,
					onClick = onGoBackClicked,
					modifier = Modifier
						.defaultMinSize(
							minWidth = 48.dp,
							minHeight = 48.dp,
						)
						.align(Alignment.CenterEnd)
				)
			}
		}
	}
}

@Composable
private fun PhaseDotsIndicator(
	pagesCount: Int,
	pagerState: PagerState
) {
	// Maps the indicator's fraction to a scale between 0.6 and 1.0. For example, 0 gives 0.6, 0.5
	// gives 0.8 and 1 gives 1.0. remember keeps the same lambda instance across recompositions.
	val sizeAnimationInterpolator = remember {
		{ fraction: Float -> (0.4f * fraction) + 0.6f }
	}
	BravetroDotsIndicator(
		pageCount = pagesCount,
		pagerState = pagerState,
		scale = sizeAnimationInterpolator
	)
}

@Composable
private fun PreparationPhasesPager(
	state: RecipePreparationUIState,
	pagerState: PagerState,
	isLandscape: Boolean,
	modifier: Modifier = Modifier
) {
	HorizontalPager(
		state = pagerState,
		modifier = modifier,
	) { page ->
		Column(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState()),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// The pager's page count comes from pagerState, not from state.pages. A page index
			// with no matching phase renders an empty scrolling column instead of throwing.
			val phase = state.pages.getOrNull(page) ?: return@Column
			if (!isLandscape) {
				// The title appears inside each page only in portrait. In landscape the top bar
				// shows it instead, as set up in PreparationTopBar.
				BravetroText(
					modifier = Modifier
						.fillMaxWidth()
						.padding(start = 16.dp, end = 67.dp),
					text = state.recipeTitle,
					style = BravetroTextStyle.titleTitleHeavyBlack30ptLeft,
					textAlign = TextAlign.Start,
					fontSize = 30.sp,
					lineHeight = 31.sp,
					overflow = TextOverflow.Ellipsis,
					maxLines = 5,
					minLines = 1,
				)
			}
			BravetroText(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 16.dp),
				text = "<b>${page + 1}</b>/${state.pages.size}",
				style = BravetroTextStyle.titleTitleBlack22PtLeft,
				textAlign = TextAlign.Start,
				maxLines = 1,
			)
			val image = phase.image
			if (!isLandscape) {
				Spacer(Modifier.size(48.dp))
			}
			// The image appears only in portrait and only when the phase has one. If loading
			// fails, the icona_step drawable is drawn in its place.
			if (!isLandscape && image != null) {
				Box(
					modifier = Modifier
						.fillMaxWidth()
						.wrapContentHeight(),
					contentAlignment = Alignment.TopStart,
				) {
					// A 64dp grey band is centred behind the 204x137dp image, so the image reaches
					// above and below the band.
					Box(
						modifier = Modifier
							.fillMaxWidth()
							.height(64.dp)
							.background(BravetroColor.grey_scale_greylight)
							.padding(vertical = 37.dp)
							.align(Alignment.Center)
					)

					BravetroAsyncImage(
						model = image,
						contentDescription = null,
						modifier = Modifier
							.width(204.dp)
							.height(137.dp)
							.align(Alignment.Center),
						contentScale = ContentScale.FillBounds,
						error = painterResource(R.drawable.icona_step),
					)
				}
			}
			Spacer(Modifier.size(12.dp))
			// The description is centred in portrait but start-aligned in landscape. The 90dp
			// spacer after it keeps the last lines scrollable clear of the bottom bar.
			BravetroText(
				modifier = Modifier.padding(horizontal = 26.dp),
				text = phase.description,
				style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
				textAlign = if (isLandscape) TextAlign.Start else TextAlign.Center,
			)
			Spacer(Modifier.size(90.dp))
		}
	}
}

@Composable
private fun PreparationTopBar(
	title: String,
	isLandscape: Boolean,
	onCloseButtonClicked: () -> Unit,
) {
	val context = LocalContext.current
	val colors = TopAppBarDefaults.topAppBarColors(
		containerColor = BravetroColor.off_white_two,
	)
	// Rebuilt only when the title or orientation changes. In portrait the title is left blank
	// because the pager already shows it on each page.
	val state = remember(title, isLandscape) {
		BravetroTopBarState(
			title = if (isLandscape) title else "",
			leftAction = BravetroTopBarIconAction(
				id = "close_button_toolbar_module",
				iconResId = R.drawable.ic_close_orange,
			),
			rightActions = listOf(
				BravetroTopBarIconAction(
					id = "action_rotate",
					iconResId = R.drawable.ic_rotate_screen,
					contentDescriptionResId = R.string.alt_text_rotate_screen,
				)
			)
		)
	}
	// Keyed on context and the close callback, so a new callback from the caller produces a new
	// action. Otherwise the remembered action would keep calling the old callback.
	val toolbarAction = remember(context, onCloseButtonClicked) {
		CustomToolbar.ToolbarAction {
			// These ids must match the ids given to BravetroTopBarIconAction above. Any other id is
			// ignored.
			when (it) {
				"action_rotate" -> {
					// If no Activity is found from this context, the safe call makes the rotate
					// tap do nothing.
					context.findClosestActivity()?.rotateActivity()
				}

				"close_button_toolbar_module" -> {
					onCloseButtonClicked()
				}
			}
		}
	}
	BravetroTopBar(
		state = state,
		colors = colors,
		action = toolbarAction,
	)
}
