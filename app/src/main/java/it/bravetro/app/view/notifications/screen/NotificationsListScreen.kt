/*
 * Renders the notifications screen: a Scaffold with a medium top bar driven by a remembered scroll
 * behavior, and a body chosen by the subtype of NotificationListUIState. An Empty state shows a
 * centered image, title and description. A Filled state shows a lazy list of rows, each with an
 * unread dot or an indent, a title, a two-line preview, a day label and an arrow. Tapping a row
 * passes that row's MessageHistory back through the caller's callback; apart from the scroll
 * behavior, the screen keeps no state of its own.
 */
package it.bravetro.app.view.notifications.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.R
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.BravetroMediumTopBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.NotificationDot
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.model.remote.data.notification.MessageHistory
import it.bravetro.app.view.notifications.state.NotificationListUIState

/**
 * The top bar and the background color both come from state.topBarState, whatever the subtype. A
 * subtype other than Empty or Filled draws only the top bar over an empty body.
 */
@Composable
fun NotificationsListScreen(
    state: NotificationListUIState,
    notificationClicked: (MessageHistory) -> Unit,
) {
    // The same scrollBehavior is given to the Scaffold's nestedScroll modifier and to the top bar,
    // so scroll events from the list reach the bar through one shared connection.
    val scrollBehavior = rememberBravetroScrollBehavior()
    val backgroundColor = state.topBarState.backgroundColor
    // The body lambda receives paddingValues that account for the top bar, and both branches apply
    // them so content is not drawn beneath the bar.
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            BravetroMediumTopBar(
                state = state.topBarState,
                scrollBehavior = scrollBehavior
            )
        },
        containerColor = backgroundColor
    ) { paddingValues ->
        when (state) {
            is NotificationListUIState.Empty -> EmptyPlaceholder(
                empty = state,
                modifier = Modifier.padding(paddingValues = paddingValues)
            )
            is NotificationListUIState.Filled -> NotificationsList(
                list = state.notifications,
                onNotificationClick = notificationClicked,
                modifier = Modifier.padding(paddingValues = paddingValues)
            )
            else -> {}
        }
    }
}

/**
 * Composable that displays the list of notifications
 */
@Composable
private fun NotificationsList(
    list: List<NotificationListUIState.Filled.Notification>,
    onNotificationClick: (MessageHistory) -> Unit,
    modifier: Modifier,
) {
    // contentPadding adds 10.dp before the first item and after the last one inside the scrollable
    // area, not between rows.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 10.dp)
    ) {
        // A divider follows every row, including the last, so three notifications draw three
        // dividers.
        items(list) { notification ->
            Notification(
                notification,
                onNotificationClick
            )
            BravetroHorizontalDivider()
        }
    }
}

/**
 * Composable that displays the item on the [NotificationsList]
 */
@Composable
internal fun Notification(
    notification: NotificationListUIState.Filled.Notification,
    onNotificationClick: (MessageHistory) -> Unit,
) {
    // The background comes before clickable, and the padding comes after it, so the whole padded
    // row, at least 62.dp tall, responds to taps and calls back with the wrapped MessageHistory.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 62.dp)
            .background(Color.White)
            .clickable { onNotificationClick(notification.notification) }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An unread row shows the dot followed by a 15.dp gap, while a read row keeps a 25.dp
        // indent where the dot would be, so titles stay near the same x position.
        if (!notification.readNotification) {
            NotificationDot()
            Spacer(Modifier.width(15.dp))
        } else {
            Spacer(Modifier.width(25.dp))
        }
        // weight(1f) gives the text column all the width left after the indent and the date
        // column, so long text is cut off with an ellipsis instead of pushing the date out of the
        // row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BravetroText(
                text = notification.title,
                style = BravetroTextStyle.bodyBodySemiboldBlack17PtCenter
            )
            BravetroText(
                text = notification.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BravetroTextStyle.bodyTextRegularGrey15PtLeft
            )
        }
        // Aligning this column to Top keeps the day and arrow at the top of the row, even though
        // the row centers its other children vertically.
        Column(
            modifier = Modifier
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                BravetroText(
                    text = notification.day,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
                )
                Spacer(Modifier.width(9.dp))
                BravetroIcon(
                    resId = R.drawable.ic_mini_arrow_right_grey
                )
            }
        }
    }
}

/**
 * Placeholder composable that is shown when there are
 * no notifications to display on the [NotificationsList]
 */
@Composable
private fun EmptyPlaceholder(
    empty: NotificationListUIState.Empty,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(50.dp))
        // The image takes half of the padded column width and FillWidth scales its height to
        // match. A null contentDescription marks it as decorative for accessibility services.
        Image(
            painter = painterResource(empty.imageResId),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(fraction = 0.5f),
            contentScale = ContentScale.FillWidth
        )
        Spacer(Modifier.height(34.dp))
        BravetroText(
            text = empty.title,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.titleTitleBoldBlack22PtCenter
        )
        Spacer(Modifier.height(10.dp))
        BravetroText(
            text = empty.description,
            textAlign = TextAlign.Center,
            style = BravetroTextStyle.captionFootnoteRegularGray13PtCenter
        )
    }
}
