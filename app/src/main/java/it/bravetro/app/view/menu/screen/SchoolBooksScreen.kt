/*
 * Draws the logged-in school books screen: an optional top bar, a scrolling column with an
 * optional header, a divider and optional info text, and an optional filled button pinned to the
 * bottom. Each nullable part of SchoolBooksState.Logged is drawn only when present. The screen
 * raises one event, SchoolBooksAction.SearchShops, from the bottom button through onAction.
 */
package it.bravetro.app.view.menu.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.view.menu.state.SchoolBooksState

@Composable
fun SchoolBooksScreen(
	state: SchoolBooksState.Logged,
	onAction: (SchoolBooksAction) -> Unit
) {
	// The Scaffold's inner paddings go on the Box, so neither the column nor the pinned button
	// slides under the top bar.
	Scaffold(
		topBar = { state.topBarState?.let { BravetroTopBar(it) } }
	) { paddings ->

		Box(
			modifier = Modifier
				.padding(paddings)
				.fillMaxSize()
				.background(Color.White),
		) {

			// The column and the button are siblings in the Box, so the button is drawn over the
			// column's lower part while the column scrolls on its own.
			Column(
				modifier = Modifier
					.fillMaxWidth()
					.verticalScroll(rememberScrollState())
			) {
				state.header?.let { Header(it) }
				HorizontalDivider(
					thickness = 1.dp,
					color = BravetroColor.grey_scale_greyline
				)
				state.info?.let {
					BravetroText(
						text = it,
						style = BravetroTextStyle.bodyTextSemiboldBlack15PtCenter,
						modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp)
					)
				}
				// Keeps the content scrollable past the button laid over the bottom
				Spacer(modifier = Modifier.height(130.dp))
			}

			state.button?.let {
				BottomButton(
					state = it,
					onAction = onAction,
					modifier = Modifier.align(Alignment.BottomCenter)
				)
			}
		}
	}
}

@Composable
private fun Header(
	header: SchoolBooksState.Logged.Header
) {
	Row(modifier = Modifier.fillMaxWidth()) {

		// The weights split the row's width. For a 400dp row the text column gets 176dp, of which
		// 22dp is start padding, and the image gets 224dp.
		Column(
			modifier = Modifier
				.padding(start = 22.dp, top = 16.dp)
				.weight(0.44f)
		) {
			BravetroText(
				text = header.title,
				style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
			)
			Spacer(modifier = Modifier.height(2.dp))
			BravetroText(
				text = header.subTitle,
				style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft
			)
		}

		BravetroAsyncImage(
			header.imageUrl,
			null,
			modifier = Modifier.weight(0.56f)
		)
	}
}

/**
 * The white background covers any scrolled content passing behind the button.
 */
@Composable
private fun BottomButton(
	state: ButtonState,
	onAction: (SchoolBooksAction) -> Unit,
	modifier: Modifier,
) = Box(
	modifier = modifier
		.fillMaxWidth()
		.background(Color.White)
		.padding(start = 15.dp, end = 15.dp, bottom = 22.dp)
) {
	// The label comes from the state, but a click always sends SearchShops, whatever ButtonState
	// holds.
	BravetroButton.Filled(
		text = state.label,
		onClick = { onAction(SchoolBooksAction.SearchShops) }
	)
}
