/*
 * Pairs a cookbook item with a boolean sync flag.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.CookBookItem

data class CookBookItemSyncStateBundle(val cookBookItem: CookBookItem, val sync: Boolean)
