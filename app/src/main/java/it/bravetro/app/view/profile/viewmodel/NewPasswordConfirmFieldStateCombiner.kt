/*
 * Turns the confirm-new-password field's interaction state and an optional error key into the
 * field's display state, looking up the placeholder and error text in the dictionary.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class NewPasswordConfirmFieldStateCombiner : suspend (DictionaryWrapper,
      FieldInteractionFSM, String?) -> BravetroTextFieldStateImpl {
  override suspend operator fun invoke(
    dictionary: DictionaryWrapper,
    newPasswordConfirmInteraction: FieldInteractionFSM,
    errorKey: String?,
  ): BravetroTextFieldStateImpl {
    // The error key is only translated while the field shows its bottom error labels.
    val errorLabel = errorKey?.takeIf { newPasswordConfirmInteraction.showBottomErrorLabels }?.let { dictionary.get(it) }
    // isError follows errorLabel, so a null key or hidden labels give a plain field with only the
    // placeholder and no bottom label.
    return BravetroTextFieldStateImpl(
      dictionary.get("mobileapp_text_field_placeholder_confirm_new_password"),
      isError = errorLabel != null,
      bottomLabel = errorLabel,
    )
  }

}
