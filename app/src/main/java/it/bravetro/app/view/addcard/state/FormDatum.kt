/*
 * Inline wrapper around one untyped form value held as Any?.
 */
package it.bravetro.app.view.addcard.state

@JvmInline
value class FormDatum(val value: Any?)
