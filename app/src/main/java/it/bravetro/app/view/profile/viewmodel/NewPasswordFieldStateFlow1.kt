package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class NewPasswordFieldStateFlow1 : suspend (DictionaryWrapper,
      FieldInteractionFSM, FieldInteractionFSM, String?) -> BravetroTextFieldStateImpl {
  override suspend operator fun invoke(
    p1: DictionaryWrapper,
    p2: FieldInteractionFSM,
    p3: FieldInteractionFSM,
    p4: String?,
  ): BravetroTextFieldStateImpl {
    // Until the first field has been touched, the second field decides whether errors show.
    val errorLabel = p4
      ?.takeIf { if (p2.hasInteracted) p2.showBottomErrorLabels else p3.showBottomErrorLabels }
      ?.let { p1.get(it) }
    // isError is derived from the translated label, so the flag and the text always agree; a null
    // key clears the error.
    return BravetroTextFieldStateImpl(
      p1.get("mobileapp_text_field_placeholder_new_password"),
      isError = errorLabel != null,
      bottomLabel = errorLabel,
    )
  }

}
