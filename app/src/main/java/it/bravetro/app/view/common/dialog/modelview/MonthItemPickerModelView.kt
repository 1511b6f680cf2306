/*
 * Immutable month entry for a picker: label, month number, enabled and selected state.
 */
package it.bravetro.app.view.common.dialog.modelview

class MonthItemPickerModelView(
    val label: String,
    val month: Int,
    val isEnabled: Boolean,
    val isSelected: Boolean
)
