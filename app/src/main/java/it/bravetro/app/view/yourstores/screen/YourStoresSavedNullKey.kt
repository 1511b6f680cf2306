/*
 * A key function for saved stores that ignores its argument and always returns null.
 */
package it.bravetro.app.view.yourstores.screen

private val yourStoresSavedNullKey: (Any?) -> Nothing? = { null }
