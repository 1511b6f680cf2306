package it.bravetro.app.view.profile.viewmodel

import it.bravetro.app.compose.state.BravetroTextFieldStateImpl
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

internal class NewPasswordConfirmFieldStateFlow1 : suspend (DictionaryWrapper,
      FieldInteractionFSM, String?) -> BravetroTextFieldStateImpl {
  override suspend operator fun invoke(
    p1: DictionaryWrapper,
    p2: FieldInteractionFSM,
    p3: String?,
  ): BravetroTextFieldStateImpl {
    // The error key is only translated while the field shows its bottom error labels.
    val errorLabel = p3?.takeIf { p2.showBottomErrorLabels }?.let { p1.get(it) }
    // A null key or hidden error labels leave the field without error; isError follows whether a
    // translated label exists.
    return BravetroTextFieldStateImpl(
      p1.get("mobileapp_text_field_placeholder_confirm_new_password"),
      isError = errorLabel != null,
      bottomLabel = errorLabel,
    )
  }

}
