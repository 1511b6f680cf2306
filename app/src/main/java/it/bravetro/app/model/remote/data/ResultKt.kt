/*
 * Converts a Kotlin Result into the older Result type, keeping either its value or its exception.
 */
@file:JvmName("ResultKt")

package it.bravetro.app.model.remote.data

fun <T> kotlin.Result<T>.toBravetroResult(): Result<T> {
    val error = this.exceptionOrNull()

    return if (error == null) {
        // A success holding null becomes a Result whose isSuccess is false.
        Result.fromData(getOrNull())
    } else {
        Result.fromError(error)
    }

}
