/*
 * Groups a label dictionary with a separate dictionary for error messages.
 */
package it.bravetro.app.view.widget.helper.model

data class DictionaryBundle(
    val dictionary: DictionaryWrapper,
    val errorDictionary: DictionaryWrapper
)
