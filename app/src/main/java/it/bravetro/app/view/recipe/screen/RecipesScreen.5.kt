package it.bravetro.app.view.recipe.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroColor
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.recipe.state.RecipesUIState

@Composable
private fun CategoriesFilledContent(
    filled: RecipesUIState.CategoriesTab.Content.Filled,
    onCategoryClicked: (String) -> Unit,
) {
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        columns = GridCells.Fixed(3),
        verticalArrangement = Arrangement.spacedBy(25.dp),
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 30.dp),
    ) {
        // The most-visited section is placed before the full list. A null section adds no title
        // and no cells.
        filled.mostVisitedSection?.let { categoriesSection(it, onCategoryClicked) }
        filled.allSection?.let { categoriesSection(it, onCategoryClicked) }
    }
}

// A full-width title row followed by one grid cell per category.
private fun LazyGridScope.categoriesSection(
    section: RecipesUIState.CategoriesCommonSection,
    onCategoryClicked: (String) -> Unit,
) {
    // The span of 3 must match GridCells.Fixed(3) so the title fills a whole row. If the column
    // count changes, change both together.
    item(span = { GridItemSpan(3) }) {
        BravetroText(
            text = section.title,
            style = BravetroTextStyle.titleTitleBoldBlack22PtLeft,
        )
    }
    // A click reports the category id, not its display text.
    items(section.items) { item ->
        CategoryItem(item, { onCategoryClicked(item.id) })
    }
}

@Composable
private fun CategoryItem(item: RecipesUIState.CategoriesCommonSection.Item, onClick: () -> Unit) {
    // The 110dp minimum height keeps short one-line labels from making some rows shorter than
    // others.
    Column(
        modifier = Modifier
            .wrapContentSize()
            .heightIn(min = 110.dp)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The shadow comes before the clip and uses clip = false, so it is drawn outside the
        // circle. The later clip keeps the image inside it.
        Box(
            modifier = Modifier
                .size(65.dp)
                .shadow(3.dp, shape = CircleShape, clip = false)
                .background(BravetroColor.neutral_white, shape = CircleShape)
                .clip(shape = CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            BravetroAsyncImage(
                url = item.url,
                contentDescription = item.text,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.FillWidth,
            )
        }
        Spacer(modifier = Modifier.size(7.dp))
        // The 3dp padding comes before the width, so the cell is 85dp wide with 79dp for text.
        // Names longer than two lines end with an ellipsis.
        BravetroText(
            text = item.text,
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .width(79.dp)
                .wrapContentHeight(),
            softWrap = true,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = BravetroTextStyle.captionFootnoteBoldBlack13ptCenterLine15,
            textAlign = TextAlign.Center,
        )
    }
}
