package it.bravetro.app.tracking

/**
 * Context data of a tracked event, built by adding pieces together with +. On a repeated key the
 * piece on the right wins.
 */
open class TrackingData(val asMap: Map<String, String>) {

    constructor(parameter: String, value: String) : this(mapOf(parameter to value))

    operator fun plus(other: TrackingData): TrackingData = TrackingData(asMap + other.asMap)
}

object EmptyData : TrackingData(emptyMap())

class NomeFlusso(value: String) : TrackingData("Nome Flusso", value)

class StepFlusso(value: String) : TrackingData("Step Flusso", value)

class EvStepFlusso(value: String) : TrackingData("EvStepFlusso", value)

class MsgErrore(value: String) : TrackingData("Msg Errore", value)

class InputErrore(value: String) : TrackingData("Input Errore", value)
