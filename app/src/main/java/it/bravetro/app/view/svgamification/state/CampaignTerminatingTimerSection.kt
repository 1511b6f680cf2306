/*
 * Holds the text for a timer section: one title plus two label and value pairs, shown as left and
 * right.
 */
package it.bravetro.app.view.svgamification.state

data class CampaignTerminatingTimerSection(val title: String, val leftLabel: String, val leftValue: String, val rightLabel: String, val rightValue: String)
