package it.bravetro.app.utils

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An encrypted value with the initialization vector needed to decrypt it.
 */
class CiphertextWrapper @JsonCreator constructor(
    @JsonProperty("ciphertext") val ciphertext: ByteArray,
    @JsonProperty("initializationVector") val initializationVector: ByteArray
)
