/*
 * Unwraps each user result to its data, passing null data through, unlike nonNullData.
 */
package it.bravetro.app.model.repository

import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<Result<User>>.resultData(): Flow<User?> = map { it.data }
