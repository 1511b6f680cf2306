/*
 * Builds the store locator screen from a StoreLocatorState and sends every user interaction upward
 * through one onAction callback, so the screen keeps no business state of its own.
 * StoreLocatorScreen requests location permissions, then lays out an optional top bar, a search
 * field that behaves like a button, and a single lazy list. Two LazyListScope extensions fill that
 * list: header adds one centered item, and storeCards adds an optional caption followed by one
 * item per card. Search, privacy and store taps are emitted as StoreLocatorAction values for the
 * caller to handle.
 */
package it.bravetro.app.view.storelocator.screen

import android.Manifest
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.effect.PermissionsEffect
import it.bravetro.app.compose.effect.rememberPermissionHandlerState
import it.bravetro.app.compose.state.BravetroTextFieldState
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.model.permission.PermissionHandlerBundle
import it.bravetro.app.view.storelocator.helper.StoreLocatorItemModelViewHelper
import it.bravetro.app.view.storelocator.state.StoreLocatorState
import it.bravetro.app.view.utils.ExternalIntentUtils

@Composable
fun StoreLocatorScreen(state: StoreLocatorState, onAction: (StoreLocatorAction) -> Unit) {
  // Fine and coarse location are requested together. Granted, denied and dismissed all send the
  // same RefreshPermission action, so the caller re-reads the permission status whatever the
  // outcome.
  PermissionsEffect(
    permissionsState = rememberPermissionHandlerState(
      permissionsToRequest = listOf(
        PermissionHandlerBundle(
          name = Manifest.permission.ACCESS_FINE_LOCATION
        ),
        PermissionHandlerBundle(
          name = Manifest.permission.ACCESS_COARSE_LOCATION
        )
      ),
      onGranted = { onAction(StoreLocatorAction.RefreshPermission) },
      onDenied = { onAction(StoreLocatorAction.RefreshPermission) },
      onDismissed = { onAction(StoreLocatorAction.RefreshPermission) },
    )
  )

  // The top bar is drawn only when topBarState is non-null; otherwise the slot stays empty.
  Scaffold(topBar = {
    state.topBarState?.let {
      BravetroTopBar(state = it)
    }
  }) {
    // Applying the Scaffold's inner padding keeps the content below the top bar.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .padding(it),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // onAction fits the narrower onSearch parameter because a function that accepts any
      // StoreLocatorAction also accepts Search.
      StoreLocatorSearchBar(
        searchText = state.searchText,
        state = state.searchTextFieldState,
        onSearch = onAction
      )
      // The 15 dp side padding lines the list up with the search field's horizontal padding.
      LazyColumn(
        contentPadding = PaddingValues(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 120.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
      ) {
        // The header is added first, so it sits above the cards; when the header is null, the list
        // starts with the cards.
        state.header?.let { header(header = it, onAction = onAction) }
        storeCards(cardsContainer = state.cardsContainer, onAction = onAction)
      }
    }
  }
}

@Composable
fun StoreLocatorSearchBar(
  searchText: String,
  state: BravetroTextFieldState,
  onSearch: (StoreLocatorAction.Search) -> Unit
) {
  val focusManager = LocalFocusManager.current
  val interactionSource = remember { MutableInteractionSource() }
  // LaunchedEffect restarts on every change of isFocused, so it runs both when focus is gained and
  // when it is lost; the check below acts only on gaining it.
  val isFocused by interactionSource.collectIsFocusedAsState()
  // Focusing the field triggers the search action and drops the focus again.
  LaunchedEffect(isFocused) {
    if (isFocused) {
      onSearch(StoreLocatorAction.Search)
      // Clearing focus sets isFocused back to false, so the next tap focuses the field again and
      // triggers another search.
      focusManager.clearFocus()
    }
  }
  // onTextChanged ignores input, so the shown text changes only through searchText in the state.
  BravetroTextField(
    modifier = Modifier
      .padding(horizontal = 15.dp),
    inputText = searchText,
    state = state,
    interactionSource = interactionSource,
    onTextChanged = {}
  )
}

/**
 * Each header part is optional and is added only when present, always in this order: image, label,
 * settings button, privacy link.
 */
private fun LazyListScope.header(
  header: StoreLocatorState.Header,
  onAction: (StoreLocatorAction) -> Unit
) {
  item {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      header.topImage?.let {
        // The image spans 56% of the column width, and its null contentDescription marks it as
        // decorative.
        Image(
          modifier = Modifier.fillMaxWidth(0.56F),
          painter = painterResource(id = it),
          contentDescription = null
        )
      }
      header.label?.let { label ->
        Spacer(modifier = Modifier.height(42.dp))
        BravetroText(
          text = label,
          textAlign = TextAlign.Center,
          style = BravetroTextStyle.bodyBodyRegularGrey17PtCenter
        )
      }
      // context is read here because the onClick lambda is not composable and cannot read
      // LocalContext itself.
      header.geolocationSettingsButton?.let { dest ->
        val context = LocalContext.current
        BravetroButton.Text(
          text = dest.label,
          onClick = { ExternalIntentUtils.openAppGeolocalizationSettings(context) }
        )
      }
      header.privacyLink?.let { privacy ->
        Spacer(modifier = Modifier.height(250.dp))
        // The privacy URL is forwarded in the Privacy action instead of being opened here.
        BravetroButton.Text(
          text = privacy.label,
          onClick = { onAction(StoreLocatorAction.Privacy(privacy.url)) }
        )
      }
    }
  }
}

/**
 * A null container, or null fields inside it, adds no items.
 */
private fun LazyListScope.storeCards(
  cardsContainer: StoreLocatorState.CardsContainer?,
  onAction: (StoreLocatorAction) -> Unit
) {
  cardsContainer?.topLabel?.let { topLabel ->
    item {
      BravetroText(
        text = topLabel,
        style = BravetroTextStyle.captionFootnoteRegularBlack13PtLeft
      )
    }
  }
  // Keys come from card ids, so the ids must be unique within the list; stable keys keep each
  // item's state when cards move.
  cardsContainer?.cards?.let { cards ->
    items(
      count = cards.size,
      key = { cards[it].id }
    ) {
      // model is captured per item, so a click reports the card shown at this position.
      val model = cards[it]
      StoreLocatorItemModelViewHelper.StoreLocatorCard(
        item = model,
        onClick = { onAction(StoreLocatorAction.StoreClicked(model)) })
    }
  }
}
