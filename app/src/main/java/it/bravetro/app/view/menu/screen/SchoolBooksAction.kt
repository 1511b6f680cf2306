/*
 * A sealed set of school books actions; SearchShops is the only case.
 */
package it.bravetro.app.view.menu.screen

sealed interface SchoolBooksAction {
    object SearchShops: SchoolBooksAction
}
