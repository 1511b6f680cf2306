/*
 * A key function that returns null for every item, so no key is given.
 */
package it.bravetro.app.view.card.screen

private val MiddleItemsNoKey = { _: Any? -> null }
