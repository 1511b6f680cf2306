/*
 * Shows the favorites header label in a lazy list item with top padding, and forwards clicks on
 * links inside that label to the caller.
 */
package it.bravetro.app.view.travel

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.travel.state.TravelUIState
import it.bravetro.app.view.widget.helper.LinkInterceptorHelper

@Composable
fun LazyItemScope.FavoritesTabHeader(
    state: TravelUIState.Page.Favorites,
    onFavoriteEmptyListButtonClick: (isChecked: Boolean, id: String) -> Unit
) = BravetroText(
    text = (state as TravelUIState.Page.Favorites.NotEmpty).headerLabel,
    style = BravetroTextStyle.cardTitleRobotoRegular14PtLeft,
    modifier = Modifier
        .padding(top = 5.dp),
    onLinkClickListener = remember(onFavoriteEmptyListButtonClick) {
        LinkInterceptorHelper.OnLinkClickListener { id ->
            id?.also { onFavoriteEmptyListButtonClick(true, it) }
            true
        }
    }
)
