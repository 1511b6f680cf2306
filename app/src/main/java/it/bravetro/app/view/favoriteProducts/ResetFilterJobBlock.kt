package it.bravetro.app.view.favoriteProducts

/**
 * Empty block run by resetFilterJob
 */
internal class ResetFilterJobBlock {
    /**
     * Does nothing and returns Unit at once, without suspending.
     */
    suspend operator fun invoke() = Unit
}
