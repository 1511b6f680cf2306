/*
 * Records the page view for the school textbook booking screen, with no actions or context data.
 */
package it.bravetro.app.view.menu.tracking

import it.bravetro.app.tracking.TrackingManager
import javax.inject.Inject

class SchoolBooksTrackingHelper @Inject constructor() {

    fun trackState_PrenotazioneLibriDiTesto() {
        TrackingManager.trackState("Prenotazione Libri di testo")
    }
}
