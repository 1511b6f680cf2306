/*
 * Shared string keys, read by name from Kotlin and as static fields of BravetroKt from Java.
 */
@file:JvmName("BravetroKt")

package com.dravitro.bravetro_plugin

const val EXTERNAL_CARD = "external_card"

const val AUTHORIZATION_LENGTH = "authorization_length"

const val BRAVETRO_CARD_SELECTED_FOR_PAYMENT = "external_card_authorization"

const val IS_PAYMENT_STARTED = "isPaymentStarted"
