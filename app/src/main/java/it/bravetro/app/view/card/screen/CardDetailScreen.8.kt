package it.bravetro.app.view.card.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import it.bravetro.app.compose.BravetroColor

// Milestone progress bar: a row of balloon labels above a segmented track
// whose filled width follows the progress value.
@Composable
private fun ProgressBarWithMilestones(
	progress: Int = 0,
	segmentPoints: Int
) {
	// Markers sit at 1x, 2x and 4x segmentPoints; for segmentPoints 500 the labels read 500, 1000
	// and 2000. These remember blocks have no keys.
	val segmentIntervalPoints = remember { segmentPoints*2 }
 	val maxLeaderBoardPoints = remember { segmentIntervalPoints * 2 }
	val pointsText = remember { " pt" }
	val shape = remember { RoundedCornerShape(15.dp) }

	// Calcolo dimensioni
	val configuration = LocalConfiguration.current
	// The bar spans 88% of the screen width; 400dp gives 352dp.
	val screenWidth = remember { configuration.screenWidthDp.dp * .88f }

	val balloonWidth = screenWidth * .25f
	val dividerLineWidth = screenWidth * .15f
	// With 352dp the divider is 52.8dp and this is 123.2dp, so the markers land at 52.8, 176
	// (centre) and 299.2dp.
	val lineSpaceBalloon = (screenWidth / 2f) - dividerLineWidth

	// Each point range maps onto its own track section, given as start offset, section length,
	// points into the range and the range's span. Sections differ in points per dp: 0..seg uses
	// 15%, the next two about 35% each, and the tail after the last marker spans 4x segmentPoints
	// over the final 15%.
	val width by remember(progress, segmentPoints) {
		derivedStateOf {
			when {
				progress < segmentPoints -> {
					calculateProgressWidth(0.dp, dividerLineWidth, progress, segmentPoints, screenWidth)
				}
				progress >= segmentPoints && progress < segmentIntervalPoints -> {
					calculateProgressWidth(
						dividerLineWidth,
						lineSpaceBalloon,
						progress - segmentPoints,
						segmentIntervalPoints - segmentPoints,
						screenWidth
					)
				}
				progress >= segmentIntervalPoints && progress < maxLeaderBoardPoints -> {
					calculateProgressWidth(
						dividerLineWidth + lineSpaceBalloon,
						lineSpaceBalloon,
						progress - segmentIntervalPoints,
						maxLeaderBoardPoints - segmentIntervalPoints,
						screenWidth
					)
				}
				else -> {
					calculateProgressWidth(
						lineSpaceBalloon * 2 + dividerLineWidth,
						dividerLineWidth,
						progress - maxLeaderBoardPoints,
						(maxLeaderBoardPoints - segmentIntervalPoints) * 2,
						screenWidth
					)
				}
			}
		}
	}
	Column(
		modifier = Modifier
			.width(screenWidth),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		Box(
			modifier = Modifier.fillMaxWidth()
		) {
			// Padding of divider minus half the balloon centres the balloon over the first
			// divider.
			Balloon(
				width = balloonWidth,
				text = "$segmentPoints$pointsText",
				modifier = Modifier.padding(start = dividerLineWidth - (balloonWidth / 2f))
			)
			Balloon(
				width = balloonWidth,
				text = "$segmentIntervalPoints$pointsText",
				modifier = Modifier.align(Alignment.Center)
			)
			Balloon(
				width = balloonWidth,
				text = "$maxLeaderBoardPoints$pointsText",
				modifier = Modifier
					.padding(end = dividerLineWidth - (balloonWidth / 2f))
					.align(Alignment.TopEnd)
			)
		}
		// Children draw in order, so the dividers sit on top of the filled bar.
		Box(
			modifier = Modifier.fillMaxWidth()
		) {
			// Barra in background
			Box(
				modifier = Modifier
					.fillMaxWidth()
					.background(BravetroColor.very_light_pink_30)
					.border(.2f.dp, BravetroColor.brown_grey, shape)
					.height(10.dp)
			)
			// Barra animata con colori
			Box(
				modifier = Modifier
					.clip(shape)
					.height(10.dp)
					.background(
						brush = Brush.horizontalGradient(
							colors = listOf(
								Color(0xffef700a),
								Color(0xffef700a),
								Color(0xfff2273b)
							)
						)
					)
					.width(width)

			)
			// Linee divisorie
			Box(
				modifier = Modifier.fillMaxWidth()
			) {
				// A divider turns white once progress reaches its marker.
				VerticalDivider(
					modifier = Modifier
						.height(10.dp)
						.padding(start = dividerLineWidth),
					color = if (progress >= segmentPoints) BravetroColor.neutral_white
					else BravetroColor.brown_grey
				)
				VerticalDivider(
					modifier = Modifier
						.height(10.dp)
						.align(Alignment.Center),
					color = if (progress >= segmentIntervalPoints) BravetroColor.neutral_white
					else BravetroColor.brown_grey
				)
				VerticalDivider(
					modifier = Modifier
						.height(10.dp)
						.padding(end = dividerLineWidth)
						.align(Alignment.TopEnd),
					color = if (progress >= maxLeaderBoardPoints) BravetroColor.neutral_white
					else BravetroColor.brown_grey
				)
			}
		}

	}
}
