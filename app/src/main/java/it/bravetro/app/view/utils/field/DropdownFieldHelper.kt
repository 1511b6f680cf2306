/*
 * Generic helper for a field whose value of type C is picked from a list in a selection dialog.
 * Unlike the date helper, it takes the empty value, the emptiness test and validation all from
 * caller lambdas passed through Factory. The UI state flow combines visibility, interaction state,
 * error code and the current list of choices. It resolves texts from the remote label dictionary
 * on each emission and emits null while the field is hidden.
 */
package it.bravetro.app.view.utils.field

import it.bravetro.app.compose.state.BravetroFieldWithSelectionDialogState
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.view.registration.common.FieldInteractionFSM
import it.bravetro.app.view.registration.common.MutableFieldInteractionFlow
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

/**
 * The constructor is private, so instances can only be built through Factory, which binds the
 * injected repository to the per-field arguments.
 */
open class DropdownFieldHelper<C> private constructor(
    private val remoteTextRepository: RemoteTextRepository,
    private val initialValue: () -> C?,
    private val isValueEmpty: (C?) -> Boolean,
    private val hintCode: String,
    private val validateValue: (C?) -> String?,
    private val valueListFlow: StateFlow<List<C>>,
    showFlow: StateFlow<Boolean>,
    focusFlow: StateFlow<Boolean>,
    private val hintPostfix: String = "",
) : AFieldHelper<C?, BravetroFieldWithSelectionDialogState<C>?>(focusFlow, showFlow) {

    class Factory @Inject constructor(
        private val remoteTextRepository: RemoteTextRepository,
    ) {
        /**
         * Binding C to Any keeps list elements non-null while the held value stays a nullable C?.
         * By default validateValue accepts every value, so a field built without a validator never
         * reports an error code.
         */
        fun <C : Any> create(
            initialValue: () -> C?,
            isValueEmpty: (C?) -> Boolean,
            hintCode: String,
            valueListFlow: StateFlow<List<C>>,
            validateValue: (C?) -> String? = { null },
            showFlow: StateFlow<Boolean> = MutableStateFlow(true),
            focusFlow: StateFlow<Boolean> = MutableStateFlow(false),
            hintPostfix: String = "",
        ): DropdownFieldHelper<C> {
            return DropdownFieldHelper(
                remoteTextRepository = remoteTextRepository,
                initialValue = initialValue,
                isValueEmpty = isValueEmpty,
                hintCode = hintCode,
                validateValue = validateValue,
                valueListFlow = valueListFlow,
                showFlow = showFlow,
                focusFlow = focusFlow,
                hintPostfix = hintPostfix,
            )
        }
    }

    /**
     * initialValue is invoked each time an empty value is needed, not once, so it may yield a
     * different default on each call.
     */
    override fun createEmptyData(): C? = initialValue()
    override fun isEmpty(value: C?): Boolean = isValueEmpty(value)
    override fun validate(value: C?): String? = validateValue(value)

    override fun produceFieldUIStateFlow(
        showFlow: StateFlow<Boolean>,
        fieldInteractionFlow: MutableFieldInteractionFlow,
        errorCodeFlow: Flow<String?>,
    ): Flow<BravetroFieldWithSelectionDialogState<C>?> {
        // valueListFlow is a fourth source, so the state is also rebuilt whenever the option list
        // changes, not only on visibility, interaction or error changes.
        return combine(
            showFlow,
            fieldInteractionFlow,
            errorCodeFlow,
            valueListFlow,
        ) { showField, fieldInteractionFSM: FieldInteractionFSM, errorCode, listOfValues ->
            if (showField) {
                val dictionaryWrapper =
                    remoteTextRepository.getLabelDictionarySuspend()
                // This uses the same gating as the date field: the error text shows only when the
                // interaction state allows bottom error labels, and otherwise errorMessage is null
                // and isError is false.
                val errorMessage: String? = errorCode?.let { validationError ->
                    if (fieldInteractionFSM.showBottomErrorLabels) {
                        dictionaryWrapper.get(validationError)
                    } else null
                }

                // enabled follows the list, so an empty option list yields enabled = false, and
                // the values are passed through in the order the flow holds them.
                BravetroFieldWithSelectionDialogState(
                    hint = dictionaryWrapper.get(hintCode) + hintPostfix,
                    values = listOfValues,
                    isError = errorMessage != null,
                    enabled = listOfValues.isNotEmpty(),
                    bottomLabel = errorMessage,
                )
            } else null
        }
    }
}
