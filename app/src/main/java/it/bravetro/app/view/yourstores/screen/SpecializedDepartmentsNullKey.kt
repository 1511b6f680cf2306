/*
 * A key function that ignores its argument and always returns null.
 */
package it.bravetro.app.view.yourstores.screen

private val specializedDepartmentsNullKey: (Any?) -> Nothing? = { null }
