package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

// Suspend reference to the Pair constructor, used to combine two string flows.
internal object PairReference : suspend (String, String) -> Pair<String, String> {
    /**
     * Argument order is kept: first becomes the pair's first, second its second.
     */
    override suspend fun invoke(first: String, second: String): Pair<String, String> = Pair(first, second)
}
