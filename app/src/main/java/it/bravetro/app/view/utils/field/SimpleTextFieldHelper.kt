/*
 * Builds a text field helper whose validation is a function supplied by the caller, and passes
 * every other constructor argument on to ATextFieldHelper. Dagger assisted injection provides the
 * repository, while callers supply the rest through Factory.
 */
package it.bravetro.app.view.utils.field

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import it.bravetro.app.model.repository.RemoteTextRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SimpleTextFieldHelper @AssistedInject
constructor(
    remoteTextRepository: RemoteTextRepository,
    @param:Assisted("hintCode")
    private val hintCode: String,
    @Assisted("focusFlow")
    focusFlow: StateFlow<Boolean>,
    @Assisted("showFlow")
    showFlow: StateFlow<Boolean>,
    @Assisted("validateText")
    private val validateText: (String) -> String?,
    @Assisted("hintPostfix")
    hintPostfix: String,
) : ATextFieldHelper(
        remoteTextRepository,
        hintCode,
        focusFlow,
        showFlow,
        hintPostfix,
    ) {
    // The result comes entirely from the injected lambda, so each instance's rules are fixed when
    // Factory.create is called.
    override fun validate(value: String) = validateText(value)

    @AssistedFactory
    interface Factory {
        // By default focus starts false, visibility starts true and there is no hint postfix. The
        // @Assisted keys must match the constructor's, because several parameters share the type
        // String or StateFlow<Boolean>.
        fun create(
            @Assisted("hintCode")
            hintCode: String,
            @Assisted("focusFlow")
            focusFlow: StateFlow<Boolean> = MutableStateFlow(false),
            @Assisted("showFlow")
            showFlow: StateFlow<Boolean> = MutableStateFlow(true),
            @Assisted("validateText")
            validateText: (String) -> String?,
            @Assisted("hintPostfix")
            hintPostfix: String = "",
        ): SimpleTextFieldHelper
    }
}
