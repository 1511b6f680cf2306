package it.bravetro.app.model.repository

/**
 * Failures of the favorite products post that callers tell apart.
 */
sealed class LeafletFavoritePostException(message: String) : Exception(message) {
    /**
     * The service answered with error code 91 for an item: the favorite was not added.
     */
    data object FavoriteNotAddedError91Exception : LeafletFavoritePostException("Favorite not added (error 91)")
}
