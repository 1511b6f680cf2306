/*
 * Turns a remaining time in milliseconds into a countdown section with two slots, each with a
 * label and a value. The labels come from the dictionary by fixed keys, and the numbers are split
 * into whole minutes, hours and days. Whether at least 24 whole hours remain decides which pair of
 * units is shown.
 */
package it.bravetro.app.view.svgamification.viewmodel

import it.bravetro.app.view.svgamification.state.CampaignTerminatingTimerSection
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal fun campaignTimerSection(
	timer: Long,
	dictionaryWrapper: DictionaryWrapper
): CampaignTerminatingTimerSection {

	val TIMER_DAYS = "mobileapp_label_sv_gamification_tab_game_timer_days"
	val TIMER_HOURS = "mobileapp_label_sv_gamification_tab_game_timer_hours"
	val TIMER_MINUTES = "mobileapp_label_sv_gamification_tab_game_timer_minutes"
	val TIMER_DESC = "mobileapp_label_sv_gamification_tab_game_timer_description"

	val firstTimer = dictionaryWrapper.get(TIMER_DAYS)
	val secondTimer = dictionaryWrapper.get(TIMER_HOURS)
	val thirdTimer = dictionaryWrapper.get(TIMER_MINUTES)
	val description = dictionaryWrapper.get(TIMER_DESC)

	// Integer division drops the leftover part, so seconds never show: 59,999 ms gives 0 minutes.
	val minutes = timer / 1000 / 60
	val hours = minutes / 60
	val days = hours / 24

	// From 24 hours on it shows days and hours, otherwise hours and minutes. 90,061,000 ms shows
	// "01" days and "01" hours. 5,400,000 ms shows "01" hours and "30" minutes.
	val firstTimerTitle = if (hours >= 24L) firstTimer else secondTimer
	// Days are not capped, so 100 days shows "100", because padStart only pads up to two
	// characters.
	val firstTimeLeft = if (hours >= 24L) days else hours % 24

	val secondTimerTitle = if (hours >= 24L) secondTimer else thirdTimer
	val secondTimeLeft = if (hours >= 24L) hours % 24 else minutes % 60

	// Valori mostrati sempre con due cifre
	return CampaignTerminatingTimerSection(
		title = description,
		leftLabel = firstTimerTitle,
		leftValue = firstTimeLeft.toString().padStart(2, '0'),
		rightLabel = secondTimerTitle,
		rightValue = secondTimeLeft.toString().padStart(2, '0'),
	)
}
