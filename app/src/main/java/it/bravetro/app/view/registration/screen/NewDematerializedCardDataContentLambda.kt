/*
 * Holds every argument of one NewDematerializedCardDataContent call so it can be invoked later as
 * a function of a composer and an int. The constructor captures state, field maps and callbacks,
 * and invoke forwards them unchanged with the stored changed value.
 */
package it.bravetro.app.view.registration.screen

import androidx.compose.runtime.Composer
import it.bravetro.app.view.addcard.state.NewDematerializedCardDataUIState

class NewDematerializedCardDataContentLambda(
    private val state: NewDematerializedCardDataUIState,
    private val errors: Map<SignUpDataField, String?>,
    private val values: Map<SignUpDataField, String?>,
    private val labels: Map<SignUpDataField, String>,
    private val onValueChange: (SignUpDataField, String) -> Unit,
    private val onFocusChange: (SignUpDataField) -> Unit,
    private val onNext: (SignUpDataField, SignUpDataField?) -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onAction: (NewDematerializedCardDataUIAction) -> Unit,
    private val changed: Int
) : Function2<Composer?, Int, Any?> {
  /**
   * Callers must pass a non-null composer, because the cast to Composer throws on null.
   */
  override operator fun invoke(p1: Composer?, p2: Int): Any? = NewDematerializedCardDataContent(state, errors,
      values, labels, onValueChange, onFocusChange, onNext, onCancel, onConfirm, onAction,
      changed = changed, p1 = p1 as Composer, p2 = p2)
}
