/*
 * Maps type code strings to InAppMessageType entries by matching each entry's toString value,
 * falling back to UNKNOWN.
 */
package it.bravetro.app.view.common.inappmessages

enum class InAppMessageType(private val value: String) {
    TYPE_M1("M1"),
    TYPE_M2("M2"),
    TYPE_M3("M3"),
    UNKNOWN("");

    override fun toString(): String = value
}

val String.asInAppMessageType
    get() = InAppMessageType.entries.firstOrNull { it.toString() == this } ?: InAppMessageType.UNKNOWN
