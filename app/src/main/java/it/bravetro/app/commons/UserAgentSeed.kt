/*
 * Declares a contract for anything that supplies a user agent string.
 */
package it.bravetro.app.commons

interface UserAgentSeed {
    val userAgent: String
}
