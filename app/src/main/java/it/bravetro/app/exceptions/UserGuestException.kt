package it.bravetro.app.exceptions

/**
 *
 * Exception to be thrown when current user is a guest
 *
 */
class UserGuestException : RuntimeException(
    "Current user is a guest, redirect to Login section"
)
