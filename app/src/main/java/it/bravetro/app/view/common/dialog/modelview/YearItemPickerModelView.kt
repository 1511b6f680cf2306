/*
 * Immutable year entry for a picker, where selection defaults to false when omitted.
 */
package it.bravetro.app.view.common.dialog.modelview

data class YearItemPickerModelView(val label: String, val year: Int, val isSelected: Boolean = false)
