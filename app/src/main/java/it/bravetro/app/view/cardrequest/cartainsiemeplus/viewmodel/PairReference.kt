package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

// Suspend reference to the Pair constructor, used to combine two string flows.
internal object PairReference : suspend (String, String) -> Pair<String, String> {
    /**
     * Argument order is kept: p1 becomes first, p2 second.
     */
    override suspend fun invoke(p1: String, p2: String): Pair<String, String> = Pair(p1, p2)
}
