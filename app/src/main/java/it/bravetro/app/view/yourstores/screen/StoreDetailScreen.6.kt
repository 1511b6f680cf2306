package it.bravetro.app.view.yourstores.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.bravetro.app.compose.BravetroTextStyle
import it.bravetro.app.compose.widget.BravetroAsyncImage
import it.bravetro.app.compose.widget.BravetroText
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.viewmodel.DepartmentType

// Draws one specialized department card: title, description and a small image stacked
// on the left, with the base image beside them. A click reports the department's title,
// type and portal URL.

@Composable
private fun SpecializedDepartment(
    data: StoreDetailUIState.Page.Services.SpecializedDepartments.Item,
    onSpecializedDepartmentClick: (title: String, destination: DepartmentType, portalUrl: String) -> Unit
) {
    // Padding comes after height, so the 108dp includes the 15dp bottom gap. The visible card is
    // 93dp tall, inset 15dp on each side.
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
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weight gives the text column whatever width the base image leaves. The 30dp end
            // padding keeps the text off that image.
            Column(
                modifier = Modifier
                    .weight(weight = 1F)
                    .padding(start = 10.dp, top = 10.dp, end = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // One title line and two description lines, ellipsized, keep the text within the
                // fixed card height.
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
                // This weighted spacer pushes the small image to the bottom of the column,
                // whatever the text height.
                Spacer(modifier = Modifier.weight(1F))
                BravetroAsyncImage(
                    url = data.minifiedImageUrl,
                    modifier = Modifier
                        .width(80.dp)
                        .padding(vertical = 3.dp),
                    contentScale = ContentScale.FillWidth
                )
            }

            // This asks for 108dp, but the card's 93dp inner height caps it, so it fills the
            // card's height. FillHeight then sets its width from the image's aspect ratio.
            BravetroAsyncImage(
                url = data.baseImageUrl,
                modifier = Modifier
                    .height(108.dp),
                contentScale = ContentScale.FillHeight
            )
        }
    }
}
