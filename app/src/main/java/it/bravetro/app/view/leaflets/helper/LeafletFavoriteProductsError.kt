/*
 * Sealed runtime errors for a product that can't be toggled as favorite. Each carries the product
 * uuid and a companion reqCode (110, 111, 112). The bottom sheet carries that code, so a later tap
 * or show event can be matched back to its case.
 */
package it.bravetro.app.view.leaflets.helper

sealed class LeafletFavoriteProductsError(open val uuid: String) : RuntimeException() {

    data class InvalidStoreException(override val uuid: String) : LeafletFavoriteProductsError(uuid) {

        companion object {

            const val reqCode = 110

        }

    }

    data class TooManySavedStoresException(override val uuid: String) : LeafletFavoriteProductsError(uuid) {

        companion object {

            const val reqCode = 111

        }

    }

    data class UserNotAllowedException(override val uuid: String) : LeafletFavoriteProductsError(uuid) {

        companion object {

            const val reqCode = 112

        }

    }

}
