/*
 * Holds a stepper's position and builds its spoken description, for example "Passaggio 2 di 5".
 */
package it.bravetro.app.compose.state

data class StepperState(
    val currentStep: Int,
    val totalSteps: Int
) {
    val contentDescription: String
        get() = "Passaggio $currentStep di $totalSteps"
}
