/*
 * Unwraps each user result in a flow to its data, asserting the data is present.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A result with null data throws NullPointerException, which ends the flow.
 */
fun Flow<Result<User>>.nonNullData(): Flow<User> = map { it.data!! }
