/*
 * Response type that declares no fields of its own beyond those of GenericResponse.
 */
package it.bravetro.app.model.remote.data.digitalticketingdesks

import it.bravetro.app.model.remote.data.GenericResponse

class DTDTicketDeleteResponse : GenericResponse()
