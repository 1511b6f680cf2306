/*
 * Builds the new-password field's display state from both password fields' interaction states and
 * an optional error key, translating the placeholder and any shown error through the dictionary.
 */
package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class NewPasswordFieldStateCombiner : suspend (DictionaryWrapper,
      FieldInteractionFSM, FieldInteractionFSM, String?) -> BravetroTextFieldStateImpl {
  override suspend operator fun invoke(
    dictionary: DictionaryWrapper,
    currentPasswordInteraction: FieldInteractionFSM,
    newPasswordInteraction: FieldInteractionFSM,
    errorKey: String?,
  ): BravetroTextFieldStateImpl {
    // Until the first field has been touched, the second field decides whether errors show.
    val errorLabel = errorKey
      ?.takeIf { if (currentPasswordInteraction.hasInteracted) currentPasswordInteraction.showBottomErrorLabels else newPasswordInteraction.showBottomErrorLabels }
      ?.let { dictionary.get(it) }
    // isError is true only when a translated label exists; for example, with the current field
    // touched but hiding its labels, the key is dropped even if the new field would show it.
    return BravetroTextFieldStateImpl(
      dictionary.get("mobileapp_text_field_placeholder_new_password"),
      isError = errorLabel != null,
      bottomLabel = errorLabel,
    )
  }

}
