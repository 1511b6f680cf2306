/*
 * Composables that draw the favorite products screens when there is nothing to show or loading
 * failed. EmptyCommonScreen lays out an image, title, subtitle and a bottom-anchored button.
 * EmptyScreen can place a drop-down menu above that layout. The flyer and ecommerce variants copy
 * their state's labels, image and button into EmptyScreen and turn the button click into a
 * FavoriteProductsActions value sent through onAction. The flyer error screen pairs the same
 * drop-down menu with CommonPlaceholder.
 */
package it.bravetro.app.view.favoriteProducts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import it.bravetro.app.commons.data.Link
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductDropDownMenu
import it.bravetro.app.view.favoriteProducts.states.FavoriteProductsScreenState

/**
 * The caller supplies only the button label and the click callback, so what a click does is
 * decided outside this layout.
 */
@Composable
fun EmptyCommonScreen(
    title: String?,
    subtitle: String?,
    imageUrl: String,
    buttonLabel: String,
    onButtonAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        BravetroAsyncImage(
            model = imageUrl,
            modifier = Modifier
                .padding(top = 81.dp)
                .size(187.dp),
        )

        BravetroText(
            text = title.orEmpty(),
            modifier = Modifier
                .padding(top = 19.dp)
                .fillMaxWidth(),
            style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
            textAlign = TextAlign.Center
        )

        BravetroText(
            text = subtitle.orEmpty(),
            modifier = Modifier
                .padding(start = 37.dp, top = 10.dp, end = 37.dp)
                .fillMaxWidth(),
            style = BravetroTextStyle.bodyTextRegularGrey14PtCenter,
        )

        // Fills the remaining space so the button sits at the bottom
        Column(
            modifier = Modifier.fillMaxSize(1F),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The 30dp vertical padding keeps the button above the bottom edge of the remaining
            // space.
            BravetroButton.Filled(
                text = buttonLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 30.dp),
                onClick = onButtonAction
            )
        }
    }
}

/**
 * Only button.label is used here; the link's target must be handled inside onButtonAction.
 */
@Composable
fun EmptyScreen(
    title: String?,
    subtitle: String?,
    imageUrl: String,
    button: Link,
    menu: FavoriteProductDropDownMenu?,
    onAction: ((FavoriteProductsActions) -> Unit)? = null,
    onButtonAction: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The menu needs both its state and a way to report selections, so it is hidden when
        // either is null.
        if (menu != null && onAction != null) {
            FavoriteProductsDropDownMenu(menu, onAction)
        }

        EmptyCommonScreen(title, subtitle, imageUrl, button.label, onButtonAction)
    }
}

@Composable
fun FlyerFavoriteProductsErrorScreen(
    state: FavoriteProductsScreenState.FromFlyer.Error,
    onAction: (FavoriteProductsActions) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(100.dp)
    ) {
        FavoriteProductsDropDownMenu(
            state = state.dropDownState,
            onAction = onAction
        )

        CommonPlaceholder(
            state = state,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun FavoriteProductsFromEcommerceEmptyScreen(
    state: FavoriteProductsScreenState.FromEcommerce.Empty,
    onAction: (FavoriteProductsActions) -> Unit
) {
    // run makes firstLabel, secondLabel, imageUrl and button resolve as properties of state.
    state.run {
        EmptyScreen(
            title = firstLabel,
            subtitle = secondLabel,
            imageUrl = imageUrl,
            button = button,
            menu = null,
            onAction = onAction
        ) {
            // The button opens the destination stored in the state's own button link.
            onAction(FavoriteProductsActions.GoToHeyBravetro(state.button.url))
        }
    }
}

@Composable
fun FavoriteProductsFromFlyerEmptyScreen(
    state: FavoriteProductsScreenState.FromFlyer.Empty,
    onAction: (FavoriteProductsActions) -> Unit
) {
    state.run {
        EmptyScreen(
            title = firstLabel,
            subtitle = secondLabel,
            imageUrl = imageUrl,
            button = button,
            menu = dropDownState,
            onAction = onAction
        ) {
            // If no drop-down item is selected, the action is sent with a null anacanId.
            onAction(FavoriteProductsActions.GoToLeafletsAndPromotions(state.dropDownState.selectedItem?.anacanId))
        }
    }
}
