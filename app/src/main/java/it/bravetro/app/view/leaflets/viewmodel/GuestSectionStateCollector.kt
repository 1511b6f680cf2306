/*
 * Turns each upstream user result into an optional guest-section state and emits exactly one value
 * downstream for every upstream value, reading its labels through the view model's remote text
 * repository.
 */
package it.bravetro.app.view.leaflets.viewmodel

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.view.leaflets.state.GuestSectionState

import kotlinx.coroutines.flow.FlowCollector

class GuestSectionStateCollector(private val downstream: FlowCollector<GuestSectionState?>, private val viewModel: LeafletProductsViewModel) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    // Upstream values must be Result wrappers; any other type fails this cast with a
    // ClassCastException.
    val user = ((value as Result<User?>).data as User?)
    // Only guest users get the guest section; everyone else gets null
    when {
      user == null || !(user.isGuest) -> downstream.emit(null)
      
      else -> {
        // The three labels are fetched one after another, so nothing is emitted until all of them
        // have returned.
        val title = viewModel.remoteTextRepository.getLabelSuspend("mobileapp_label_guest_section_title")
        val description = viewModel.remoteTextRepository.getLabelSuspend("mobileapp_label_guest_section_description")
        val button = viewModel.remoteTextRepository.getLabelSuspend("mobileapp_label_guest_section_button")
        downstream.emit(GuestSectionState(title, description, button))
      }
    }
  }
}
