/*
 * An unchecked exception for a user who has not accepted the informative, carrying only a fixed
 * message.
 */
package it.bravetro.app.exceptions

class SustainabilityCoripetInformativeNotAccepted : RuntimeException(
    "Coripet informative not accepted by current user"
)
