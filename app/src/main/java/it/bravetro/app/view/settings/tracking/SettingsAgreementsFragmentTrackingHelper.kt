/*
 * Reports the agreements (consents) screen when it is opened from settings, filling the hooks of
 * AAgreementsFragmentTrackingHelper. The section name passed to the constructor is added as
 * NomeSezione to the common tracking data of every event it sends. Privacy checkbox ids become
 * fixed event names, and the final list of choices becomes per-position si/no fields.
 */
package it.bravetro.app.view.settings.tracking

import android.os.Bundle
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.agreements.trackings.AAgreementsFragmentTrackingHelper
import timber.log.Timber

/**
 * This class deals **only** with the settings tracking of Agreements section
 */
class SettingsAgreementsFragmentTrackingHelper(private val fromSection: String) :
  AAgreementsFragmentTrackingHelper() {

  override fun trackPage(savedInstanceState: Bundle?) {
    TrackingManager.trackState(
      "Consensi_Gestione",
      TrackingManager.createCommonTrackingData().apply {
        this["NomeSezione"] = fromSection
      }
    )
  }

  override fun trackAction_Consensi_Gestione_Tap_Privacy_Check_Update(privacySelectionId: String) {
    // The light and bimodal ids share event names by their numeric suffix. For example,
    // "privacyLight2" and "privacyBimodal2" both send "Consensi_Tap Profilazione".
    val trackName = when (privacySelectionId) {

      // LIGHT
      "privacyLight1" -> "Consensi_Tap Marketing"
      "privacyLight2" -> "Consensi_Tap Profilazione"
      "privacyLight3" -> "Consensi_Tap Cooperative"

      // BI
      "privacyBimodal1" -> "Consensi_Tap Marketing"
      "privacyBimodal2" -> "Consensi_Tap Profilazione"
      "privacyBimodal3" -> "Consensi_Tap Cooperative"

      else -> {
        // An id not in the table is only logged at debug level, and the early return sends no
        // event.
        Timber.d("No privacySelectionId match for value: $privacySelectionId")
        return
      }
    }

    TrackingManager.trackAction(
      trackName,
      TrackingManager.createCommonTrackingData().apply {
        this["NomeSezione"] = fromSection
      }
    )
  }

  override fun trackAction_CTAcontinueConsents(agreementsSelectionList: List<Boolean?>) {
    // Keeps list positions so the indexes below still line up: true becomes "si", false becomes
    // "no", and null stays null.
    val agreementsSelectionByPositionList = agreementsSelectionList.map { agreementSelection ->
      when (agreementSelection) {
        true -> "si"
        false -> "no"
        else -> null
      }
    }
    TrackingManager.trackAction(
      "Consensi_CTA Conferma",
      TrackingManager.createCommonTrackingData().apply {
        this["NomeSezione"] = fromSection

        // Positions 0 to 3 fill ConsensoA to ConsensoD, and a slot is skipped when it is missing
        // or null. For example, [true, null, false] gives ConsensoA=si and ConsensoC=no, with no B
        // or D. Entries after the fourth are never sent.
        if (agreementsSelectionByPositionList.isNotEmpty() && agreementsSelectionByPositionList[0] != null) {
          this["ConsensoA"] = agreementsSelectionByPositionList[0]!!
        }

        if (agreementsSelectionByPositionList.size >= 2 && agreementsSelectionByPositionList[1] != null) {
          this["ConsensoB"] = agreementsSelectionByPositionList[1]!!
        }

        if (agreementsSelectionByPositionList.size >= 3 && agreementsSelectionByPositionList[2] != null) {
          this["ConsensoC"] = agreementsSelectionByPositionList[2]!!
        }

        if (agreementsSelectionByPositionList.size >= 4 && agreementsSelectionByPositionList[3] != null) {
          this["ConsensoD"] = agreementsSelectionByPositionList[3]!!
        }
      }
    )
  }

  override fun trackAction_Consensi_Gestione_TastoChiudi() {
    TrackingManager.trackAction(
      "Consensi_CTA Indietro",
      TrackingManager.createCommonTrackingData().apply {
        this["NomeSezione"] = fromSection
      }
    )
  }

  /**
   * Submit errors send no event from the settings flow.
   */
  override fun trackSubmitError(errorMsg:String) {
    return
  }
}
