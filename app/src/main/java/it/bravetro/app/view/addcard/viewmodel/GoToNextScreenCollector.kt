/*
 * Turns each upstream value into a GoToNextScreen event and forwards it downstream. The email,
 * password and email set are the same for every event.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class GoToNextScreenCollector<T>(
    private val downstream: FlowCollector<AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen>,
    private val email: String,
    private val password: String,
    private val emailSet: Set<String>,
    private val isAddCard: Boolean,
    private val viewModel: AddPhysicalCardCredentialsViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value must be a Boolean; any other value, including null, throws a
        // ClassCastException.
        val changeAlsoGCCEmail = value as Boolean
        val chosenEmail = this.email
        val enteredPassword = this.password
        val allProposedEmails = this.emailSet
        // Only when adding a card does this wait for the first user result and read its email;
        // null data gives a null emailGCC.
        val emailGCC = if (!this.isAddCard) null else ((this.viewModel.userRepository.userResultFlow.first() as Result<*>).data as User?)?.email
        val goToNextScreen = AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen(chosenEmail, enteredPassword, allProposedEmails, emailGCC, changeAlsoGCCEmail)
        downstream.emit(goToNextScreen)
    }
}
