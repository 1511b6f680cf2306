/*
 * Decides whether a user counts as onboarded for a given initiative code.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.User

private fun isUserOnboarded(user: User?, initiativeCode: String, initiativeList: List<String>) =
    if (user == null) false
else when (user.userType) {
    // Other user types and a null user are never onboarded, whatever the list holds.
    C.USER_TYPE_BIMODAL, C.USER_TYPE_ANTE_C_PLUS -> initiativeList.any { it == initiativeCode }
    else -> false
}
