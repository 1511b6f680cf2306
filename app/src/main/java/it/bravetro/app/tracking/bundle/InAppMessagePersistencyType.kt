/*
 * Persistence kinds for in-app messages whose toString returns the stored label, not the constant
 * name.
 */
package it.bravetro.app.tracking.bundle

enum class InAppMessagePersistencyType(private val trackingConstant: String) {
    TEMPORANEO("Temporaneo"),
    PERMANENTE("Permanente");

    override fun toString(): String {
        return trackingConstant
    }
}
