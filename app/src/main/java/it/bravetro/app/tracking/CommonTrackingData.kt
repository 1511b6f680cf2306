package it.bravetro.app.tracking

/**
 * Event flags shared by the tracking helpers, each set to "1".
 */
object CommonTrackingData {
    val evStepFlusso1 = EvStepFlusso("1")
    val evErroreDati1 = TrackingData("evErroreDati", "1")
    val evErroreSistema = TrackingData("evErroreSistema", "1")
}
