package it.bravetro.app.view.profile

import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the name differs from the user's saved one. */
public class NameChangedCollector(
    private val collector: FlowCollector<Boolean>,
    private val user: User,
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Null matches null, so a null entry with no saved name emits false.
        collector.emit(value != user.name)
    }
}
