package it.bravetro.app.commons

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The app-wide Jackson mapper for JSON kept in local storage, set up like the network one: unknown
 * fields are ignored when reading, and null fields are left out when writing.
 */
object JsonMapperManager {

    val MAPPER: ObjectMapper = ObjectMapper().apply {
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        setSerializationInclusion(JsonInclude.Include.NON_NULL)
    }
}
