/*
 * Holds the display data for one reward: text, image URLs, labels, and stamp and point costs that
 * may be null; isRequestable defaults to false.
 */
package it.bravetro.app.view.digitalstamp.state

data class DigitalStampRewardCard(
    val id : String,
    val imageUrl : String,
    val name : String,
    val description : String,
    val stampsLabel : String?,
    val otherwiseLabel : String? = null,
    val miPremioPointsLabel : String? = null,
    val requestableLabel : String,
    val isRequestable : Boolean = false,
    val stamps : Int?,
    val miPremioPoints : Int?,
    val detailImageUrl : String,
)
