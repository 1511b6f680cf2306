/*
 * Builds the store detail screen in Compose from a StoreDetailUIState, and passes user actions
 * back up through callback parameters. StoreDetailScreen sets up a scaffold with a collapsing app
 * bar, an optional bottom button and a pager, and hands its callbacks down to the page content.
 * The page composables (offers, info, services, gas prices) fill lazy lists or grids.
 * LazyListScope extensions add each titled section in a fixed order and skip any section whose
 * state is null. The only UI state kept here is the pair of expand/collapse flags that
 * ServicesPage remembers and passes down to expandableList.
 */
package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.state.ComposePagerItem
import it.bravetro.app.compose.widget.AppBarLayout
import it.bravetro.app.compose.widget.BravetroButton
import it.bravetro.app.compose.widget.BravetroPager
import it.bravetro.app.compose.widget.rememberBravetroScrollBehavior
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import it.bravetro.app.R
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroHorizontalDivider
import it.bravetro.app.compose.widget.BravetroShortLineDivider
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.MapSnapshot
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import it.bravetro.app.view.leaflets.widget.LeafletCardsList
import it.bravetro.app.view.storelocator.helper.StoreLocatorItemModelViewHelper
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import it.bravetro.app.compose.widget.BravetroIcon
import it.bravetro.app.compose.widget.CardIconWithLabels
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.layout.ContentScale
import it.bravetro.app.compose.widget.BravetroAsyncImage
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import it.bravetro.app.compose.widget.BravetroIconButton

/**
 * Root of the screen; it holds no data of its own and only wires the state and callbacks into the
 * scaffold. The same scroll behavior goes to both the scaffold's nested scroll and the app bar, so
 * scrolling the pager content can drive the app bar's collapse.
 */
@Composable
internal fun StoreDetailScreen(
    state: StoreDetailUIState,
    onTopBarAction: (String) -> Unit,
    onGoToHeyBravetroClicked: () -> Unit,
    onMapClicked: () -> Unit,
    onShowLeafletPdfClick: (String) -> Unit,
    onShowLeafletProductsClick: (String) -> Unit,
    onTabChanged: (ComposePagerItem) -> Unit,
    onIndicationButtonClicked: () -> Unit,
    onNearestStoreClicked: () -> Unit,
    onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
    onSpecializedDepartmentClick: (String, DepartmentType, String) -> Unit,
    onFeaturedServiceClicked: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit
) {
    // Remembered so the scroll behavior survives recomposition; a new instance on each pass would
    // reset the app bar's collapse state.
    val scrollBehavior = rememberBravetroScrollBehavior()

    // Scaffold padding reaches the pager as paddingValues, so page content is not drawn under the
    // top or bottom bars.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            AppBarLayout(
                scrollBehavior = scrollBehavior,
                title = { StoreDetailScreenTopBar(state, onTopBarAction)() },
                actions = {
                    StoreDetailScreenHeader(
                        state,
                        onMapClicked,
                        onIndicationButtonClicked
                    )()
                }
            )
        },
        bottomBar = {
            state.bottomButton?.let {
                // Modifier order matters here: the outer 15/20 dp padding stays outside the white
                // fill, and the navigation bar inset is added inside it. The button is left out
                // entirely when bottomButton is null, so the scaffold reserves no bottom space.
                BravetroButton.Filled(
                    state = it,
                    modifier = Modifier
                        .padding(horizontal = 15.dp, vertical = 20.dp)
                        .background(Color.White)
                        .navigationBarsPadding(),
                    onClick = onGoToHeyBravetroClicked
                )
            }
        },
        content = { paddingValues ->
            BravetroPager(
                pagerItems = state.pagerItems,
                modifier = Modifier.padding(paddingValues),
                onPageChangedListener = onTabChanged,
                // Each pager page renders its own tab content and forwards the page callbacks
                pageContent = {
                    StoreDetailScreenPageContent(
                        onShowLeafletPdfClick = onShowLeafletPdfClick,
                        onShowLeafletProductsClick = onShowLeafletProductsClick,
                        onNearestStoreClicked = onNearestStoreClicked,
                        onContactClicked = onContactClicked,
                        onSpecializedDepartmentClick = onSpecializedDepartmentClick,
                        onFeaturedServiceClicked = onFeaturedServiceClicked
                    )(it)
                }
            )
        }
    )
}

// Header section of the store detail: map snapshot with the store marker and the
// directions button, followed by the opening label, the signboard and the address.
@Composable
fun Header(
    header: StoreDetailUIState.Header,
    onMapClick: () -> Unit,
    onIndicationClick: () -> Unit
) {
    // The map area and the text block are stacked, and a full-width divider closes the header.
    Column(modifier = Modifier.fillMaxWidth()) {
        // Box children draw in declaration order, so each layer below sits on top of the ones
        // before it. The contentAlignment of Center places the marker in the middle of the 168 dp
        // map.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(168.dp),
            contentAlignment = Alignment.Center
        ) {
            // Without a position no map is drawn, and the gradient, marker, bottom strip and
            // button sit on an empty box.
            header.position
                ?.let {
                    MapSnapshot(
                        it,
                        20,
                        Modifier.fillMaxSize(),
                        onMapClick
                    )
                }
            // A 40 dp white-to-transparent fade over the top edge of the map, drawn above the
            // snapshot.
            Box(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.White,
                                Color.Transparent
                            )
                        )
                    )
                    .fillMaxWidth()
                    .height(40.dp)
                    .align(Alignment.TopCenter)
            )
            // The marker is optional and decorative. With a null content description,
            // accessibility services announce nothing for it.
            header.markerResId?.let {
                Image(painter = painterResource(id = it), contentDescription = null)
            }
            // A 20 dp white strip with rounded top corners along the bottom of the map. It
            // visually joins the map to the white text block below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White, RoundedCornerShape(
                            10.dp,
                            10.dp
                        )
                    )
                    .clip(RoundedCornerShape(10.dp, 10.dp))
                    .height(20.dp)
                    .align(Alignment.BottomCenter)
            )
            // Drawn last, so it sits above the strip. It is anchored at the bottom end and shifted
            // 18 dp left from the right edge, with width capped at 180 dp so a long label cannot
            // cover the whole map.
            BravetroButton.Filled(
                text = header.indicationButton.label,
                modifier = Modifier
                    .height(40.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = (-18).dp)
                    .widthIn(max = 180.dp),
                leftSpace = { Image(painter = painterResource(R.drawable.ic_compass_19px), contentDescription = null) },
                style = BravetroTextStyle.captionFootnoteSemiboldWhite13Pt,
                values = PaddingValues(start = 10.dp, end = 16.dp, top = 5.dp, bottom = 5.dp),
                enabled = true,
                onClick = onIndicationClick
            )
        }
        // Padding is applied before the background, so the white fill covers only the area inside
        // the 15 dp sides and the 30 dp bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp)
                .padding(bottom = 30.dp)
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
        ) {
            // This line and the signboard and address below are each capped at one line with an
            // ellipsis, so the header keeps a fixed height whatever the text length.
            BravetroText(
                text = header.openedNowLabel,
                style = BravetroTextStyle.bodyTextSemiboldBlack15PtRight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A short 20 dp orange accent line between the opening label and the signboard.
            BravetroShortLineDivider(
                width = 20.dp,
                thickness = 2.dp,
                color = BravetroColor.primary_orange
            )
            // The signboard gets 3 dp of vertical padding to separate it from the accent line and
            // the address.
            BravetroText(
                text = header.signboard,
                modifier = Modifier.padding(vertical = 3.dp),
                style = BravetroTextStyle.titleTitleBoldGrey28Pt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The address uses the smaller grey body style, under the signboard.
            BravetroText(
                text = header.address,
                style = BravetroTextStyle.bodyTextRegularGrey15PtLeft,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Full-width divider that ends the header.
        BravetroHorizontalDivider()
    }
}

/**
 * Thin wrapper that maps this page's two card callbacks onto the leaflet list's PDF and products
 * actions. The trailing lambda is empty.
 */
@Composable
fun OffersPage(
    offers: StoreDetailUIState.Page.Offers,
    onCardClick: (String) -> Unit,
    onCardDetailClick: (String) -> Unit,
) {
    // Passes the PDF and products callbacks through unchanged, so onCardClick opens the PDF and
    // onCardDetailClick opens the products.
    LeafletCardsList(
        state = offers.leafletCards,
        onShowPdfClick = onCardClick,
        onShowProductsClick = onCardDetailClick,
    ) {}
}

/**
 * Info tab. Sections appear in a fixed order: alert, schedules, contacts, nearest store. A null
 * section adds nothing, not even its title.
 */
@Composable
fun InfoPage(
    info: StoreDetailUIState.Page.Info,
    onNearestStoreClicked: () -> Unit,
    onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
) {
    // The 20 dp bottom content padding leaves space after the last section without adding an extra
    // item.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 20.dp),
    ) {
        // Each section builder adds its own title and items straight into this LazyColumn's scope,
        // so all sections scroll as one list.
        info.topAlert?.let { topAlert(it) }
        info.schedules?.let { schedules(it) }
        info.contacts?.let { contacts(it, onContactClicked) }
        info.nearestStore?.let { nearestStore(it, onNearestStoreClicked) }
    }
}

/**
 * Adds the section title as its own lazy item, apart from the section's rows, with 15 dp
 * horizontal padding.
 */
private fun LazyListScope.title(title: String) {
    item {
        // The horizontal padding is passed in here; the vertical 30/15 dp spacing comes from Title
        // itself.
        Title(title, modifier = Modifier.padding(horizontal = 15.dp))
    }
}

/**
 * Public title composable. Callers add their own horizontal padding, while the top and bottom
 * spacing is fixed inside it.
 */
@Composable
fun Title(text: String, modifier: Modifier = Modifier) {
    BravetroText(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 30.dp, bottom = 15.dp),
        style = BravetroTextStyle.titleTitleBoldBlack22PtLeftLinespacing242,
    )
}

/**
 * The spacer, the alert and the divider make up one lazy item, so they always scroll and recycle
 * together.
 */
private fun LazyListScope.topAlert(text: String) {
    item {
        Spacer(modifier = Modifier.height(10.dp))

        // Uses the shared Alert layout with a grey info icon and no background fill, since the
        // default background is transparent.
        Alert(
            text = text,
            style = BravetroTextStyle.bodyTextRegularGrey14PtLeft,
            icon = R.drawable.ic_info_grey,
        )

        BravetroHorizontalDivider()
    }
}

/**
 * Adds the schedules title, then one row per item, chosen by the item's type.
 */
private fun LazyListScope.schedules(schedules: StoreDetailUIState.Page.Info.Schedules) {
    title(schedules.title)
    // The index goes only to Schedule rows; accordion and alert rows get just their own item.
    itemsIndexed(schedules.items) { index, content ->
        when (content) {
            is StoreDetailUIState.Page.Info.Schedules.Item.Schedule -> Schedule(content, index)
            is StoreDetailUIState.Page.Info.Schedules.Item.Accordion -> ScheduleAccordion(content)
            is StoreDetailUIState.Page.Info.Schedules.Item.Alert -> ScheduleAlert(content)
        }
    }
}

/**
 * Adds the contacts title, then one Contact row per item. Each row reports its own item when
 * clicked.
 */
private fun LazyListScope.contacts(
    contacts: StoreDetailUIState.Page.Info.Contacts,
    onContactClicked: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit,
) {
    title(contacts.title)
    items(contacts.items) {
        Contact(it, onContactClicked)
    }
}

/**
 * Adds the nearest-store title and a single store card as one item.
 */
private fun LazyListScope.nearestStore(
    nearestStore: StoreDetailUIState.Page.Info.NearestStore,
    onNearestStoreClicked: () -> Unit,
) {
    title(nearestStore.title)

    // The card's click lambda drops any argument and only calls onNearestStoreClicked.
    item {
        StoreLocatorItemModelViewHelper.StoreLocatorCard(
            item = nearestStore.store,
            modifier = Modifier
                .padding(horizontal = 15.dp),
            onClick = {
                onNearestStoreClicked()
            },
        )
    }
}

/**
 * A schedule alert uses the same Alert layout as the top alert, but with white text, a white icon
 * and a red background.
 */
@Composable
private fun ScheduleAlert(alert: StoreDetailUIState.Page.Info.Schedules.Item.Alert) = Alert(
    text = alert.label,
    style = BravetroTextStyle.bodyTextRegularWhite15PtLeft,
    icon = R.drawable.ic_info_neutral_white,
    background = BravetroColor.primary_red
)

/**
 * Shared icon-plus-text row used by the top alert and the schedule alerts.
 */
@Composable
private fun Alert(
    text: String,
    style: TextStyle,
    @DrawableRes
    icon: Int,
    background: Color = Color.Transparent
) {
    // The background is set before the 15 dp padding, so the fill covers the padded area too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon keeps its own size. The text's weight of 1 gives it all the remaining width, so
        // long text wraps instead of pushing the icon out.
        BravetroIcon(icon)
        BravetroText(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            style = style
        )
    }
}

/**
 * One contact row: the label sits on the left, and the value is a text button that reports this
 * item.
 */
@Composable
private fun Contact(
    item: StoreDetailUIState.Page.Info.Contacts.Item,
    onClick: (StoreDetailUIState.Page.Info.Contacts.Item) -> Unit
) {

    // The minimum height of 50 dp keeps rows even, but a value that wraps to several lines can
    // make the row taller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weights of 0.3 and 0.7 split the width between label and value. For example, on a
        // 360 dp row less the 40 dp padding, that gives 96 dp and 224 dp.
        BravetroText(
            text = item.label,
            modifier = Modifier.weight(.3f),
            style = BravetroTextStyle.bodyBodyRegularUpperCaseBlack17ptLeft
        )

        // With maxLines set to Int.MAX_VALUE the value is never cut off, and it is aligned to the
        // end of its 70% column.
        BravetroButton.Text(
            text = item.value,
            style = BravetroTextStyle.bodyBodySemiboldOrange17PtRight,
            textAlign = TextAlign.End,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier.weight(.7f),
            onClick = { onClick(item) }
        )
    }
}

/**
 * Services tab. The two expansion flags are remembered here rather than in the UI state, so they
 * reset to collapsed whenever this page leaves composition.
 */
@Composable
fun ServicesPage(
    services: StoreDetailUIState.Page.Services,
    onDepartmentSelected: (String, DepartmentType, String) -> Unit,
    onFeaturedServiceClick: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit
) {
    // Tracks whether the departments list shows its hidden items. It is changed only by the toggle
    // lambda passed to expandableList.
    var departmentsExpanded by remember { mutableStateOf(false) }
    // The same flag for the services list, kept separate so the two lists expand on their own.
    var servicesExpanded by remember { mutableStateOf(false) }
    // Sections appear in a fixed order: specialized departments, departments, services, featured
    // services. A null section is skipped.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 20.dp)
    ) {
        // The department callback is passed straight through to each specialized department card.
        services.specializedDepartments?.let { specializedDepartments(it, onDepartmentSelected) }
        // Reading departmentsExpanded here means that flipping it recomposes this LazyColumn and
        // rebuilds the list with or without the hidden rows.
        services.departments?.let { expandableList(it.title, it.items, departmentsExpanded) { departmentsExpanded = !departmentsExpanded } }
        // Works the same way as the departments line above, but uses servicesExpanded for the
        // services list.
        services.services?.let { expandableList(it.title, it.items, servicesExpanded) { servicesExpanded = !servicesExpanded } }
        // Featured services are shown as icon cards at the bottom of the page.
        services.featuredServices?.let { featuredServices(it, onFeaturedServiceClick) }
    }
}

/**
 * Adds the title and one card per specialized department. The cards are looked up by position,
 * with no item keys.
 */
private fun LazyListScope.specializedDepartments(
    departments: StoreDetailUIState.Page.Services.SpecializedDepartments,
    onSpecializedDepartmentClick: (storeId: String, departmentType: DepartmentType, link: String) -> Unit
) {
    title(departments.title)

    // The item count is taken from the list size, and the lambda's argument is the index into
    // departments.items.
    items(departments.items.size) {
        val item = departments.items[it]

        // Each card hands the click back with the department's title, type and portal URL.
        SpecializedDepartment(item, onSpecializedDepartmentClick)
    }
}

/**
 * Shows the first five rows at all times. When the list is longer, the rest show only while
 * expanded, and a toggle row taken from the last element is placed after them.
 */
private fun LazyListScope.expandableList(
    sectionTitle: String,
    list: List<StoreDetailUIState.Page.Services.Expandable.Item>,
    expanded: Boolean,
    onStateChanged: () -> Unit
) {
    // For example, a list of 9 items whose last item is SeeMoreOrLess shows rows 0 to 4. When
    // expanded it adds rows 5 to 7, and then the toggle built from item 8.
    val listSize = list.size
    // don't have more item that the one that will be seen in closed state
    val areThereHiddenItems = listSize > 5

    // The section title always comes first, even when every item is a SeeMoreOrLess and no rows
    // are drawn.
    title(sectionTitle)

    // A list of five or fewer is shown whole and gets no toggle row.
    val visibleItems = if (areThereHiddenItems) list.subList(0, 5) else list

    // Only Generic items draw a row. A SeeMoreOrLess item that falls among the visible items draws
    // nothing.
    items(visibleItems.size) {
        val item = visibleItems[it]

        when (item) {
            is StoreDetailUIState.Page.Services.Expandable.Item.Generic -> ExpandableListItem(item)

            is StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess -> Unit
        }
    }

    // The toggle row and the hidden rows exist only when there are more than five items.
    if (areThereHiddenItems) {
        // While collapsed, items from index 5 on are not added to the lazy list at all.
        if (expanded) {
            // The end bound of listSize minus one leaves out the last element, which is used for
            // the toggle row below. With exactly six items this range is empty.
            val hiddenItems = list.subList(5, listSize - 1)

            // Hidden rows go through the same type check, so a SeeMoreOrLess among them draws
            // nothing.
            items(hiddenItems.size) {
                val item = hiddenItems[it]

                when (item) {
                    is StoreDetailUIState.Page.Services.Expandable.Item.Generic -> ExpandableListItem(item)

                    is StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess -> Unit
                }
            }
        }

        // The toggle appears only if the last element is a SeeMoreOrLess. Otherwise this lazy item
        // is empty.
        item {
            (list.lastOrNull() as? StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess)?.let {
                SeeMoreOrLessRow(it, expanded, onStateChanged)
            }
        }
    }

}

/**
 * Adds the title, then one padded icon card per featured service. Each card reports its own item
 * when clicked.
 */
private fun LazyListScope.featuredServices(
    services: StoreDetailUIState.Page.Services.FeaturedServices,
    onFeaturedServiceClicked: (StoreDetailUIState.Page.Services.FeaturedServices.Item) -> Unit
) {
    title(services.title)

    // The lookup is by index, like the other sections, so the items have no stable keys.
    items(services.items.size) {
        val item = services.items[it]

        // The bottom padding of 15 dp on each card gives the spacing between cards in the list.
        CardIconWithLabels(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .padding(bottom = 15.dp),
            iconResId = item.iconResId,
            title = item.title,
            description = item.description,
            onClick = { onFeaturedServiceClicked(item) }
        )
    }
}

// Draws one specialized department card: title, description and a small image stacked
// on the left, with the base image beside them. A click reports the department's title,
// type and portal URL.

@Composable
private fun SpecializedDepartment(
    data: StoreDetailUIState.Page.Services.SpecializedDepartments.Item,
    onSpecializedDepartmentClick: (title: String, destination: DepartmentType, portalUrl: String) -> Unit
) {
    // The fixed height of 108 dp includes the 15 dp bottom padding set after it, so the card face
    // is 93 dp tall and the padding leaves a gap below each card.
    Card(
        onClick = {
            onSpecializedDepartmentClick.invoke(
                data.title, data.departmentType, data.portalUrl
            )
        },
        shape = RoundedCornerShape(5.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp)
            .padding(horizontal = 15.dp)
            .padding(bottom = 15.dp)
    ) {
        // The text column and the base image share one row with top alignment.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight of 1 lets the column take whatever width the base image leaves. Because
            // it has a weighted child and a bounded height, the column fills the card's height.
            Column(
                modifier = Modifier
                    .weight(weight = 1F)
                    .padding(start = 10.dp, top = 10.dp, end = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to one line and the description to two, so the text cannot
                // overflow the fixed card height.
                BravetroText(
                    text = data.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BravetroTextStyle.bodyBodyBoldBlack17PtLeft
                )
                Spacer(modifier = Modifier.height(4.dp))
                BravetroText(
                    text = data.description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft
                )
                // This spacer takes all the leftover height, which pushes the small image to the
                // bottom of the column.
                Spacer(modifier = Modifier.weight(1F))
                // The small image is 80 dp wide and scaled to fill that width, so its height
                // follows its aspect ratio.
                BravetroAsyncImage(
                    model = data.minifiedImageUrl,
                    modifier = Modifier
                        .width(80.dp)
                        .padding(vertical = 3.dp),
                    contentScale = ContentScale.FillWidth
                )
            }

            // The base image is scaled to fill its height, so its width follows its aspect ratio.
            // Modifier.height gives way to the row's smaller maximum height, so the image does not
            // grow past the card.
            BravetroAsyncImage(
                model = data.baseImageUrl,
                modifier = Modifier
                    .height(108.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/**
 * One row of an expandable list: an icon from a URL next to a text, with a divider under each row.
 */
@Composable
private fun ExpandableListItem(
    item: StoreDetailUIState.Page.Services.Expandable.Item.Generic
) {
    // The 15 dp horizontal padding applies to both the row and its divider.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
    ) {
        // Rows are at least 50 dp tall, with 10 dp between the icon and the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 40 dp box with 4 dp of inner padding leaves a 32 dp icon. With error set to null,
            // a failed load is meant to show no fallback image.
            BravetroAsyncImage(
                model = item.url,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(4.dp),
                error = null,
                contentScale = ContentScale.FillWidth,
            )
            // The text follows the icon, and long text can make the row taller than 50 dp.
            BravetroText(
                item.text,
                style = BravetroTextStyle.bodyTextRegularBlack15PtLeft,
            )
        }
        // A divider under each row separates it from the next.
        BravetroHorizontalDivider()
    }
}

/**
 * Both the whole row and the icon button call the same toggle, so a tap anywhere on the row flips
 * the state.
 */
@Composable
private fun SeeMoreOrLessRow(
    item: StoreDetailUIState.Page.Services.Expandable.Item.SeeMoreOrLess,
    expanded: Boolean,
    onToggleExpanded: () -> Unit,
) {
    // The row is clickable across its full width and at least 50 dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clickable(onClick = onToggleExpanded),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weighted spacer on each side centers the label and icon horizontally.
        Spacer(modifier = Modifier.weight(1f))
        // While collapsed, the row shows labelOpened and imgOpened. While expanded, it shows
        // labelClosed and imgClosed.
        BravetroText(
            if (!expanded) item.labelOpened else item.labelClosed,
            style = BravetroTextStyle.bodyTextSemiboldBlack15PtRight,
        )
        // The icon follows the same choice based on expanded as the label.
        BravetroIconButton(
            if (!expanded) item.imgOpened else item.imgClosed,
            onClick = onToggleExpanded
        )
        // This spacer matches the first one, which keeps the content centered.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Gas prices tab: a two-column grid with the page title first and one price card per entry after
 * it.
 */
@Composable
fun GasPricesPage(
    page: StoreDetailUIState.Page.GasPrices,
) {
    // The side padding and the 5 dp gaps both ways give the two columns equal width. For example,
    // on a 360 dp screen each column is (360 − 30 − 5) / 2 = 162.5 dp.
    LazyVerticalGrid(
            modifier = Modifier.fillMaxSize(),
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(start = 15.dp, end = 15.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Header spans both columns
            item(span = { GridItemSpan(2) }) {
                // The title content is called with this grid item's scope as its argument.
                StoreDetailScreenGasPricesTitle(page)(this)
            }
            items(page.prices.items) { price ->
                PriceCard(price)
            }
        }
}

// region Gas Prices

@Composable
fun PriceCard(price: StoreDetailUIState.Page.GasPrices.Prices.Item) = Card(
    shape = RoundedCornerShape(5.dp),
    colors = CardDefaults.cardColors(containerColor = BravetroColor.grey_scale_light),
) {
    // A 12 dp inner padding around the fuel type, the service type and the price row.
    Column(modifier = Modifier.fillMaxWidth().padding(all = 12.dp)) {
        // The fuel type in bold, with the service type in smaller grey text below it.
        BravetroText(
            text = price.fuelTypeLabel,
            style = BravetroTextStyle.bodyBodySemiboldBlack17PtLeft,
        )
        // A 4 dp gap between the two labels.
        Spacer(modifier = Modifier.height(height = 4.dp))
        // The service type line uses the grey footnote style.
        BravetroText(
            text = price.serviceTypeLabel,
            style = BravetroTextStyle.captionFootnoteRegularGray13PtLeft,
        )
        // A 17 dp gap separates the labels from the price.
        Spacer(modifier = Modifier.height(height = 17.dp))
        // The price row is aligned to the end of the card. Bottom alignment lines up the small
        // liter label with the foot of the large price text.
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Bottom,
            modifier = Modifier.align(alignment = Alignment.End),
        ) {
            // The price stays on one line, in large orange text.
            BravetroText(
                text = price.fuelCostLabel,
                maxLines = 1,
                style = BravetroTextStyle.titleTitleBoldOrange22PtLeftLinespacing242,
            )
            // The 2 dp bottom padding raises the liter label slightly from the bottom edge of the
            // price text.
            BravetroText(
                text = price.literLabel,
                modifier = Modifier.padding(bottom = 2.dp),
                maxLines = 1,
                style = BravetroTextStyle.captionFootnoteRegularBlack13ptLeft,
            )
        }
    }
}

// endregion
