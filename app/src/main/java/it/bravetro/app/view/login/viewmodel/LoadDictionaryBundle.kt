/*
 * Fetches the dictionary bundle by suspending on the view model's remote text repository.
 */
package it.bravetro.app.view.login.viewmodel

import it.bravetro.app.view.widget.helper.model.DictionaryBundle

internal suspend fun loadDictionaryBundle(viewModel: LoginManualViewModel): DictionaryBundle {
    return viewModel.remoteTextRepository.getDictionaryBundleSuspend()
}
