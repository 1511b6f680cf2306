/*
 * Carries the step-3 form answers. Every field defaults to null, so Step3Bundle() is a valid empty
 * bundle that can be filled through copy.
 */
package it.bravetro.app.view.cardrequest.cartainsiemeplus.viewmodel

data class Step3Bundle(
    val iban: String? = null,
    val documentType: String? = null,
    val documentNumber: String? = null,
    val documentReleaseDate: Long? = null,
    val documentAuthority: String? = null,
    val degree: String? = null,
    val profession: String? = null,
    val maritalStatus: String? = null,
    val phone: String? = null
)
