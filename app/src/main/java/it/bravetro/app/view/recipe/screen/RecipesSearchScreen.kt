/*
 * Renders the recipe search screen without holding any state of its own. Everything shown comes
 * from a RecipesSearchUIState and the search text passed in, and every user action is handed back
 * through a callback. RecipesSearchScreen builds a scaffold with a top bar, a snackbar and a
 * filter button. Inside it is a column with the search field, the filter chips when there are any,
 * and a two-column grid. RecipesSectionGrid puts a horizontal row of sub-category bubbles at the
 * top of that grid, then adds content according to which Section variant the state carries.
 * SubCategoryItem draws one round bubble with an image and a label, outlined when selected.
 */
package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.modifier.expandItemLayoutOf
import it.bravetro.app.compose.placeholder.error.CommonPlaceholder
import it.bravetro.app.compose.state.BravetroSnackBarState
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroSnackBar
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.compose.widget.BravetroTextField
import it.bravetro.app.compose.widget.BravetroTopBar
import it.bravetro.app.compose.widget.FilterChips
import it.bravetro.app.compose.widget.FilterFloatingActionButton
import it.bravetro.app.view.recipe.state.RecipesSearchUIState

/**
 * The text field is given searchText as its input, and edits go out only through
 * onSearchTextUpdated, so the caller owns the text and must pass the new value back for typing to
 * show. Tag and recipe callbacks receive the ids taken from the clicked item.
 */
@Composable
fun RecipesSearchScreen(
    state: RecipesSearchUIState,
    snackbarHostState: SnackbarHostState,
    searchText: String,
    onSearchTextUpdated: (String) -> Unit,
    onSnackbarRightAction: ((BravetroSnackBarState) -> Unit),
    onSubCategoryClicked: (tagId:String) -> Unit,
    onRecipeHeartClicked: (recipeId:String) -> Unit,
    onRecipeCardClicked: (recipeId:String) -> Unit,
    onFilterFabClicked: () -> Unit,
    onFilterChipClicked: (tagId: String) -> Unit,
    onKeyboardSearch: (text: String) -> Unit,
    onSearchTextFieldFocused: (isFocused: Boolean) -> Unit
) {
    // Read once here and captured both by the tap handler below and by the keyboard search action,
    // so either one can drop focus and close the keyboard.
    val focusManager = LocalFocusManager.current
    Scaffold(
        topBar = { BravetroTopBar(state.topBarState) },
        snackbarHost = { BravetroSnackBar(snackbarHostState, onRightAction = onSnackbarRightAction) },
        floatingActionButton = {
            FilterFloatingActionButton(state.fabState, onClick = onFilterFabClicked)
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                // Tapping outside the text field dismisses the keyboard
                .pointerInput(Unit) {
                    // Keyed on Unit, so the tap detector is set up once and is not restarted when
                    // the screen recomposes.
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                        }
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The Search key sends the searchText of the current composition to onKeyboardSearch,
            // then clears focus so the keyboard closes after a search is submitted.
            BravetroTextField(
                inputText = searchText,
                state = state.searchTextFieldState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp),
                keyboardActions = KeyboardActions(onSearch = {
                    onKeyboardSearch(searchText)
                    focusManager.clearFocus()
                }),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                onFocused = {
                    onSearchTextFieldFocused(it)
                },
                onTextChanged = {
                    onSearchTextUpdated(it)
                }
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The chips and their trailing spacer are added together only when there is at least
            // one chip, so an empty chip list leaves no extra 15dp gap above the grid.
            if (state.filterChips.chips.isNotEmpty()) {
                FilterChips(
                    state = state.filterChips,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    onClick = {
                        onFilterChipClicked(it)
                    }
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
            // Comes last in the column and fills the height that remains, so the grid scrolls
            // under a fixed search field and chip row.
            RecipesSectionGrid(
                subCategoriesList = state.subCategoriesList,
                onSubCategoryClicked = onSubCategoryClicked,
                section = state.recipesSection,
                onRecipeHeartClicked = onRecipeHeartClicked,
                onRecipeCardClicked = onRecipeCardClicked
            )
        }
    }
}
@Composable
private fun RecipesSectionGrid(
    subCategoriesList: List<RecipesSearchUIState.SubCategory>,
    onSubCategoryClicked: (tagId: String) -> Unit,
    section: RecipesSearchUIState.Section,
    onRecipeHeartClicked: (recipeId: String) -> Unit,
    onRecipeCardClicked: (recipeId: String) -> Unit
){
    // Two fixed columns, so each recipe card takes one cell and cards fill the grid two per line.
    // The sub-category row and the placeholder each span both columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(start = 15.dp, end = 15.dp, bottom = 10.dp)
    ) {
        // Spanning both columns puts the sub-category row on its own full-width line. It is always
        // the first grid item, even when the list is empty, so it scrolls away together with the
        // recipes.
        item(span = { GridItemSpan(2) }) {
            // Bubbles are spaced 30dp apart, with 15dp padding on every side of the row.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .expandItemLayoutOf(15.dp),
                contentPadding = PaddingValues(15.dp),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(subCategoriesList) { subCategory ->
                    SubCategoryItem(
                        category = subCategory,
                        onClick = { onSubCategoryClicked(subCategory.tagId) }
                    )
                }
            }
        }
        // Invalid adds nothing after the sub-category row, Placeholder adds one full-width item,
        // and Filled adds one cell per card.
        when (section) {
            is RecipesSearchUIState.Section.Invalid -> {
            }

            is RecipesSearchUIState.Section.Placeholder -> {
                // Spans both columns so the placeholder takes the whole width below the
                // sub-category row instead of a single half-width cell.
                item(span = { GridItemSpan(2) } ) {
                    CommonPlaceholder(section, Modifier.fillMaxSize())
                }
            }

            is RecipesSearchUIState.Section.Filled -> {
                // card.key serves both as the lazy item key and as the id passed to the heart and
                // card callbacks. Lazy layouts reject duplicate keys, so keys must be unique
                // within recipesCards.
                items(section.recipesCards, key = { it.key }) { card ->
                    RecipeVerticalCard(
                        card,
                        heartClicked = { onRecipeHeartClicked(card.key) },
                        cardClicked = { onRecipeCardClicked(card.key) })
                }
            }
        }
    }
}

/**
 * The whole column, image and label together, is the click target. The 115dp minimum height keeps
 * one-line and two-line labels at a common item height.
 */
@Composable
internal fun SubCategoryItem(
    category: RecipesSearchUIState.SubCategory, onClick: () -> Unit
) {
    val shape = CircleShape
    val backgroundColor = BravetroColor.neutral_white
    Column(
        modifier = Modifier
            .heightIn(min = 115.dp)
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The shadow is drawn around the circle, and the white background and clip follow the same
        // circle. The selected border is added after the clip, so it traces the same round
        // outline.
        Box(
            modifier = Modifier
                .size(65.dp)
                .shadow(elevation = 3.dp, shape = shape)
                .background(backgroundColor, shape)
                .clip(shape = shape)
                .then(
                    if (category.isSelected)
                        Modifier.border(
                            width = 2.dp,
                            color = BravetroColor.primary_orange,
                            shape = shape
                        )
                    else Modifier
                ), contentAlignment = Alignment.Center
        ) {
            // The 40dp image is centred inside the 65dp circle. The label doubles as its content
            // description.
            BravetroAsyncImage(
                model = category.imageUrl,
                contentDescription = category.label,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.FillWidth
            )
        }

        Spacer(modifier = Modifier.size(7.dp))

        // The fixed 79dp width makes long labels wrap; anything beyond two lines is cut off with
        // an ellipsis.
        BravetroText(
            text = category.label,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .width(79.dp)
                .wrapContentHeight(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = BravetroTextStyle.captionFootnoteBoldBlack13ptCenterLine15,
        )
    }
}
