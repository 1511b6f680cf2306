package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the mobile phone differs from the user's saved one. */
public class MobilePhoneChangedCollector(
    private val collector: FlowCollector<Boolean>,
    private val user: User,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Every upstream value produces one emission, so repeated equal results are not
        // suppressed.
        collector.emit(value != user.mobilePhone)
    }
}
