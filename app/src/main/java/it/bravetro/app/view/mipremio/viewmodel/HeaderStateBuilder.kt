package it.bravetro.app.view.mipremio.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.mipremio.state.MipremioHeaderUIState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

/**
 * A suspend combiner that builds the header state from the loyalty user data, which must be
 * present, and the dictionary
 */
internal class HeaderStateBuilder : suspend (Result<User>, DictionaryWrapper) -> MipremioHeaderUIState {

    /**
     * Throws NullPointerException when the result carries no data, so upstream must only combine
     * results whose data is present.
     */
    override suspend fun invoke(
        loyaltyData: Result<User>,
        dictionaryWrapper: DictionaryWrapper
    ) = MipremioHeaderUIState.new(
        dictionary = dictionaryWrapper,
        user = loyaltyData.data!!,
    )
}
