package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class MappedFlowCollector<T>(
    private val downstream: FlowCollector<AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen>,
    private val email: String,
    private val password: String,
    private val emailSet: Set<String>,
    private val isAddCard: Boolean,
    private val viewModel: AddPhysicalCardCredentialsViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream values must be Booleans; any other value throws ClassCastException here.
        val z = value as Boolean
        val email2 = this.email
        val password2 = this.password
        val set = this.emailSet
        // The repository is read only when adding a card. first() waits for its first emission,
        // and null data gives a null GCC email.
        val emailGCC = if (!this.isAddCard) null else ((this.viewModel.userRepository.userResultFlow.first() as Result<*>).data as User?)?.email
        val goToNextScreen = AddPhysicalCardCredentialsViewModel.UIEvent.GoToNextScreen(email2, password2, set, emailGCC, z)
        downstream.emit(goToNextScreen)
    }
}
