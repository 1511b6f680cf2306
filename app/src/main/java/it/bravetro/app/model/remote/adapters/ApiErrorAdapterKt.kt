/*
 * Maps any Throwable to an ApiErrorException carrying a code and a label. UnknownHostException
 * gets the connection code. HttpException keeps its HTTP status plus the errorCode and extra
 * information parsed from the JSON error body. Anything else gets code -1 and the generic label.
 */
@file:JvmName("ApiErrorAdapterKt")

package it.bravetro.app.model.remote.adapters

import it.bravetro.app.commons.JsonMapperManager
import it.bravetro.app.constants.C
import it.bravetro.app.constants.StaticResources
import it.bravetro.app.model.remote.data.GenericResponse
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import retrofit2.HttpException
import java.net.UnknownHostException

fun Throwable.toApiErrorException(): ApiErrorException =
        if (isConnectionError(this)) {
            ApiErrorException(C.ERROR_CODE_CONNECTION, StaticResources.SERVICE_ERROR_NO_CONNECTION_LABEL, this)
        } else if (this is HttpException) {
            try {
                // Any failure while reading or parsing the body lands in the catch, which keeps
                // the HTTP status but uses the generic label.
                val errorBodyString = this.response()?.errorBody()?.string()
                val errorResponse = JsonMapperManager.MAPPER.readValue<GenericResponse>(errorBodyString, GenericResponse::class.java)
                // A missing errorCode becomes an empty string, and missing additionalInformations
                // becomes an empty map.
                ApiErrorException(this.code(), errorResponse.errorCode ?: "", this, errorResponse.additionalInformations
                        ?: HashMap())
            } catch (t: Throwable) {
                ApiErrorException(this.code(), StaticResources.SERVICE_ERROR_GENERIC_LABEL, this)
            }
        } else {
            // -1 marks errors that carry no HTTP status.
            ApiErrorException(-1, StaticResources.SERVICE_ERROR_GENERIC_LABEL, this)
        }

/**
 * Only unknown-host failures count as connection errors. Other network exceptions take the generic
 * branch.
 */
private fun isConnectionError(throwable: Throwable): Boolean = throwable is UnknownHostException
