/*
 * Builds a full-screen result page from an OperationResultScreenUIState: a scrollable white column
 * with an optional image, title, divider, description and refresh block, above a pinned bottom bar
 * with up to two buttons. Every element depends on a nullable or boolean state field, so a missing
 * field just leaves that element out. User actions go out only through callback lambdas that
 * default to no-ops. The composable never changes the state, so the caller owns navigation and
 * link handling. ScreenPreview shows a sample success state.
 */
package it.bravetro.app.view.resultscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

/**
 * Stateless: it reads the state on each recomposition. Callers need only pass the callbacks whose
 * actions they handle, because the others do nothing by default.
 */
@Suppress("LongParameterList")
@Composable
fun OperationResultScreen(
    state: OperationResultScreenUIState,
    onBottomButtonClick: () -> Unit = {},
    onSecondaryBottomButtonClick: () -> Unit = {},
    onRefreshRulesAndPrivacyClick: (String) -> Unit = {},
    onRefreshLinkClick: (String) -> Unit = {},
) {
    // The buttons sit in the Scaffold's bottomBar so they stay visible while the body scrolls.
    // innerPadding is applied to the body so its last lines are not hidden behind that bar.
    Scaffold(
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(horizontal = 15.dp, vertical = 20.dp)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The primary button appears only when buttonLabel is non-null. The extra 20dp gap
                // is added only for SUCCESS, and only after a primary button.
                state.buttonLabel?.let {
                    BravetroButton.Filled(
                        text = it,
                        onClick = onBottomButtonClick
                    )
                    if (state.type == OperationResultScreenUIState.TYPE.SUCCESS) {
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }
                // This 30dp spacer is always added before the secondary button. With SUCCESS and
                // both labels, the buttons are 20 + 30 = 50dp apart; for other types they are 30dp
                // apart.
                state.secondaryButtonLabel?.let {
                    Spacer(modifier = Modifier.height(30.dp))
                    BravetroButton.Text(
                        text = it,
                        onClick = onSecondaryBottomButtonClick
                    )
                }
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxSize()
                .padding(30.dp, 30.dp, 30.dp, 0.dp)
                .padding(innerPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A resource id takes priority over a URL. When both are null, no image is drawn. The
            // title doubles as the image's content description and may itself be null.
            if (state.topImageResId != null) {
                Image(
                    modifier = Modifier.padding(vertical = 34.dp),
                    painter = painterResource(id = state.topImageResId),
                    contentDescription = state.title
                )
            } else if (state.topImageUrl != null) {
                // The remote image is capped at 140dp high, while the local resource image has no
                // height cap.
                BravetroAsyncImage(
                    modifier = Modifier
                        .padding(vertical = 34.dp)
                        .heightIn(max = 140.dp),
                    model = state.topImageUrl,
                    contentDescription = state.title
                )
            }
            state.title?.let {
                BravetroText(
                    text = it,
                    textAlign = TextAlign.Center,
                    style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
                )
            }
            // The divider depends only on showDivider, not on whether a title or description is
            // present.
            if (state.showDivider) {
                BravetroShortLineDivider(
                    modifier = Modifier
                        .padding(
                            top = 18.dp,
                            bottom = 26.dp
                        )
                )
            }
            state.description?.let {
                BravetroText(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    text = it,
                    style = BravetroTextStyle.bodyBodyRegular17Pt,
                    textAlign = TextAlign.Center,
                    color = BravetroColor.grey_scale_primary
                )
            }
            // takeIf turns an empty string into null, so a null or empty refreshLabel hides the
            // whole block, including both link texts.
            state.refreshLabel.takeIf { !it.isNullOrEmpty() }?.let {
                Spacer(modifier = Modifier.height(10.dp))
                BravetroText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp),
                    text = it,
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 17.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(10.dp))
                // refreshSecondLink is drawn above refreshFirstLink. A null link string draws an
                // empty text instead of removing the element.
                BravetroText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp),
                    text = state.refreshSecondLink ?: "",
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 17.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener { url ->
                        url?.let {
                            // URLs tapped in the second link text go to
                            // onRefreshRulesAndPrivacyClick. When url is null, the callback is
                            // skipped.
                            onRefreshRulesAndPrivacyClick(url)
                        }
                        // The listener returns true in every case, whether or not a URL was
                        // received.
                        true
                    }
                )
                BravetroText(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentHeight()
                        .padding(horizontal = 20.dp),
                    text = state.refreshFirstLink ?: "",
                    color = BravetroColor.grey_scale_primary,
                    fontSize = 17.sp,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center,
                    onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener { url ->
                        url?.let {
                            // URLs tapped in the first link text go to onRefreshLinkClick instead.
                            onRefreshLinkClick(url)
                        }
                        true
                    }
                )
                // Spacing inside the block is 10dp above the label, 10dp between the label and the
                // link texts, and 10dp after the last link. There is no spacer between the two
                // link texts.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * Preview with both buttons and the SUCCESS type, which shows the 50dp button gap. The refresh
 * fields are left unset, so the refresh block does not appear.
 */
@Preview
@Composable
fun ScreenPreview() {
    OperationResultScreen(
        state = OperationResultScreenUIState(
            title = "Success",
            description = "Operation completed successfully",
            buttonLabel = "OK",
            topImageResId = R.drawable.icona_esito_positivo,
            showDivider = true,
            secondaryButtonLabel = "Cancel",
            type = OperationResultScreenUIState.TYPE.SUCCESS
        ),
        onBottomButtonClick = { },
        onSecondaryBottomButtonClick = { }
    )
}
