/*
 * Shows a refresh-campaign bottom sheet while the given sheet state is visible, linking a Hilt
 * view model to tracking, link redirects and a content layout. Inside UnitEffect it sends a
 * page-view tracking event chosen by the sheet mode, then starts the view model's init job with
 * that mode. The UI state that the view model hands to manageUiState feeds a private ColumnScope
 * composable. That composable stacks the title, image, divider, descriptions, two link rows, a
 * disclaimer and a button. Link taps travel back up as callbacks that open a web view through the
 * view model, and the closing button reuses onDismiss.
 */
package it.bravetro.app.view.refreshCampaign.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.UnitEffect
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.common.dialog.BravetroBottomSheet
import it.bravetro.app.view.refreshCampaign.manageRefreshRedirect
import it.bravetro.app.view.refreshCampaign.repository.appendRefreshUtmParams
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignBottomSheetContentState
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignBottomSheetMode
import it.bravetro.app.view.refreshCampaign.state.RefreshCampaignSheetState
import it.bravetro.app.view.refreshCampaign.tracking.RefreshCampaignTrackingHelper
import it.bravetro.app.view.refreshCampaign.viewModel.RefreshCampaignBottomSheetViewModel
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

@Composable
fun RefreshCampaignBottomSheet(
    sheetState: RefreshCampaignSheetState,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    // Returning before hiltViewModel and UnitEffect means a hidden sheet obtains no view model,
    // starts no effect and sends no tracking event.
    if (!sheetState.isVisible) return

    val viewModel = hiltViewModel<RefreshCampaignBottomSheetViewModel>()
    val trackingHelper = RefreshCampaignTrackingHelper()

    // Any mode other than FromProfileUpdate is tracked as coming from settings. initJob runs after
    // the tracking call and receives the same mode.
    UnitEffect {
        if (sheetState.mode is RefreshCampaignBottomSheetMode.FromProfileUpdate) {
            trackingHelper.paginaModaleRefresh()
        } else {
            trackingHelper.paginaModaleRefreshFromSettings()
        }
        viewModel.initJob(sheetState.mode)
    }

    viewModel.manageRefreshRedirect()

    // The sheet body is built only from the uiState that manageUiState supplies. The sheet's own
    // dismiss and the bottom button both end in the same onDismiss.
    viewModel.manageUiState { uiState ->
        BravetroBottomSheet(
            sheetState = sheetState,
            onDismiss = onDismiss,
            showCloseIcon = false,
            modifier = Modifier.padding(23.dp),
        ) {
            // Only the more-info callback adds UTM params. Links from the image callback go to
            // redirectToRefreshWebviewJob as they are, with its default isBravetroIt.
            RefreshCampaignBottomSheetContent(
              state = uiState,
              onClickMoreInfo = {
                  val urlWithTracking = if (sheetState.mode is RefreshCampaignBottomSheetMode.FromProfileUpdate) {
                      // The tag passed to appendRefreshUtmParams depends on the mode, here
                      // profile-update and in the else branch privacy. The tracking event receives
                      // the tagged URL, so it records the exact URL that is then opened with
                      // isBravetroIt set to true.
                      it.appendRefreshUtmParams("modale_refresh_dettagli_profilo").also { tracked ->
                          trackingHelper.tapSuLinkBravetroItFromRefresh(tracked)
                      }
                  } else {
                      it.appendRefreshUtmParams("modale_refresh_privacy").also { tracked ->
                          trackingHelper.tapSuLinkBravetroItFromSettings(tracked)
                      }
                  }
                  viewModel.redirectToRefreshWebviewJob(url = urlWithTracking, isBravetroIt = true)
              },
              onClickImageUrl = viewModel::redirectToRefreshWebviewJob,
              onClickBottomButton = onDismiss,
            )
        }
    }
}

/**
 * The ColumnScope receiver is what makes Modifier.align available for centring each child. The
 * caller's scope, the sheet or the preview Column, decides the width.
 */
@Composable
private fun ColumnScope.RefreshCampaignBottomSheetContent(
  state: RefreshCampaignBottomSheetContentState,
  onClickMoreInfo: (String) -> Unit,
  onClickImageUrl: (String) -> Unit,
  onClickBottomButton: () -> Unit,
) {
    BravetroText(
        text = state.title,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = BravetroTextStyle.titleTitleBoldBlack22PtCenter,
        textAlign = TextAlign.Center,
    )

    Spacer(Modifier.height(18.dp))

    BravetroAsyncImage(
        model = state.imageUrl,
        null,
        modifier = Modifier
            .height(120.dp)
            .align(Alignment.CenterHorizontally),
    )

    Spacer(Modifier.height(18.dp))

    // The divider is a short rounded bar 14% of the available width and 5dp thick. On a 300dp-wide
    // column it is about 42dp long.
    HorizontalDivider(
        modifier = Modifier
            .clip(CircleShape)
            .fillMaxWidth(0.14f)
            .align(Alignment.CenterHorizontally),
        thickness = 5.dp,
        color = BravetroColor.grey_scale_greyline,
    )

    Spacer(Modifier.height(18.dp))
    // descriptionPart1 is optional. When it is null, both its text and the 25dp spacer after it
    // are skipped, so descriptionPart2 sits 18dp below the divider.
    state.descriptionPart1?.let {
      BravetroText(
          text = it,
          modifier = Modifier.align(Alignment.CenterHorizontally),
          style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
          textAlign = TextAlign.Center,
      )
      Spacer(Modifier.height(25.dp))
    }
    BravetroText(
      text = state.descriptionPart2,
      modifier = Modifier.align(Alignment.CenterHorizontally),
      style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(25.dp))
    // Row2 is drawn above Row1. Its links go to onClickImageUrl, which opens them through
    // redirectToRefreshWebviewJob without UTM parameters and with that method's default
    // isBravetroIt.
    BravetroText(
        text = state.descriptionMoreInfoRow2,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener {
            // A null link is ignored, but the listener still returns true for it.
            if (it != null) onClickImageUrl(it)
            true
        },
    )
    // Links in Row1 go to onClickMoreInfo, the only path that adds the mode-specific UTM tag and a
    // tap tracking event.
    BravetroText(
        text = state.descriptionMoreInfoRow1,
        modifier = Modifier.align(Alignment.CenterHorizontally),
        style = BravetroTextStyle.bodyBodyRegularSpacingGrey15PtCenter,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        onLinkClickListener = LinkInterceptorHelper.OnLinkClickListener {
            if (it != null) onClickMoreInfo(it)
            true
        },
    )
    Spacer(Modifier.height(25.dp))
    BravetroText(
      text = state.disclaimerText,
      modifier = Modifier.align(Alignment.CenterHorizontally),
      style = BravetroTextStyle.captionFootnoteRegular13Pt,
      textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(25.dp))
    // The button only calls the supplied callback. It sends no tracking event and makes no view
    // model call.
    BravetroButton.Filled(
        text = state.bottomButtonLabel,
        modifier = Modifier.fillMaxWidth(),
        onClick = onClickBottomButton,
    )

    Spacer(Modifier.height(25.dp))
}

/**
 * Renders the content alone with sample text, placeholder image URLs and no-op callbacks, so no
 * view model or navigation is needed.
 */
@Preview(showBackground = true)
@Composable
fun PreviewRefreshCampaignBottomSheetContent() {
    // The white background and 23dp padding match the padding that the real sheet applies, and the
    // Column provides the ColumnScope that the content requires.
    Column(
        modifier = Modifier
            .background(BravetroColor.neutral_white)
            .padding(23.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RefreshCampaignBottomSheetContent(
            state = RefreshCampaignBottomSheetContentState(
                title = "Complimenti!",
                imageUrl = "https://picsum.photos/400",
                descriptionPart1 = "Ricorda di cliccare sul link che riceverai a breve via mail " +
                        "(utente.prova@mail.example), per confermare la variazione dell'indirizzo di login " +
                        "e partecipare al concorso.",
                descriptionPart2 = "Hai aggiornato correttamente i tuoi dati!\nRiceverai entro 24 ore 30 punti miPREMIO*. <a href=\"https://picsum.photos/400\">Potrai vincere tanti premi</a> settimanali e superpremi finali!",
                descriptionMoreInfoRow2 = "Scopri di più su BRAVETRO.IT",
                descriptionMoreInfoRow1 = "Leggi il REGOLAMENTO DEL CONCORSO",
                disclaimerText = "*Valido per i punti vendita aderenti.",
                bottomButtonLabel = "*OK, HO CAPITO",
            ),
            onClickMoreInfo = {},
            onClickImageUrl = {},
            onClickBottomButton = {},
        )
    }
}
