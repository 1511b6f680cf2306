/*
 * Sends analytics events for the card-scanning dialog of the registration flow through
 * TrackingManager, with one method per screen or user action and fixed labels for each. The class
 * keeps no state of its own. Its parcel form is a single marker int that writeToParcel writes and
 * Creator reads back.
 */
package it.bravetro.app.view.registration.tracking

import android.os.Parcel
import android.os.Parcelable

import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.tracking.abstracts.GenericTrackingHelper

/**
 * Implementazione del tracking per il dialog aggiunta carta tramite scansione.
 */
class AddCardScannerTrackingHelper : GenericTrackingHelper() {

    fun trackPage_CardScannerRegFlow() {
        TrackingManager.trackState(
            "Scansione carta",
            TrackingManager.createCommonPageTrackingData(
                "Registrazione",
                "Reg. Bimodal - Dialog scansione carta",
                "1"
            )
        )
    }

    fun trackAction_CloseCardScannerRegFlow() {
        TrackingManager.trackAction(
            "Chiudi scansione carta",
            TrackingManager.createCommonActionTrackingData(
                "Registrazione",
                "Reg. Bimodal - Chiusura scansione carta",
                "1"
            )
        )
    }

    fun trackAction_AddCardDataManuallyRegFlow() {
        TrackingManager
            .trackAction(
                "Aggiungi manualmente dati carta",
                TrackingManager.createCommonActionTrackingData(
                    "Registrazione",
                    "Reg. Bimodal - Aggiunta manuale dati carta",
                    "1"
                )
            )
    }

    /**
     * Unlike the other events, this one passes an empty third argument and adds two keys onto the
     * map returned by createCommonPageTrackingData, so the caller's error text travels under "Msg
     * Errore".
     */
    fun trackPage_CardScannerErrorDialogRegFlow(errorMsg: String) {
        TrackingManager.trackState(
            "Errore scansione carta",
            TrackingManager.createCommonPageTrackingData(
                "Registrazione",
                "Reg. Bimodal - Errore scansione carta",
                ""
            ).apply {
                put("evErroreSistema", "1")
                put("Msg Errore", errorMsg)
            }
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This int must stay matched by the single readInt in Creator.createFromParcel, or reading
        // the parcel would misalign.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<AddCardScannerTrackingHelper> {
        override fun createFromParcel(parcel: Parcel): AddCardScannerTrackingHelper {
            parcel.readInt()
            return AddCardScannerTrackingHelper()
        }

        override fun newArray(size: Int) = arrayOfNulls<AddCardScannerTrackingHelper>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up the creator
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddCardScannerTrackingHelper> = Creator()
    }

}
