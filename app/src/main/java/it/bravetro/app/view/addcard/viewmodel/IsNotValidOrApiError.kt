/*
 * Returns true when the error is a CardDematerializedRequestCheckNotValidException or an
 * ApiErrorException, subclasses included; any other throwable gives false.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.view.addcard.viewmodel.NewDematerializedCardDataViewModel.CardDematerializedRequestCheckNotValidException

private fun isNotValidOrApiError(error: Throwable) =
    error is CardDematerializedRequestCheckNotValidException || error is ApiErrorException
