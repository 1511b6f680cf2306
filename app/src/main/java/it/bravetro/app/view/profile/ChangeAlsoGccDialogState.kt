/*
 * Optional texts for a dialog: a title, two descriptions and two button labels, all null unless
 * set.
 */
package it.bravetro.app.view.profile

data class ChangeAlsoGccDialogState(
  val title: String? = null,
  val description: String? = null,
  val secondaryDescription: String? = null,
  val firstButtonLabel: String? = null,
  val textButtonLabel: String? = null
)
