/*
 * Carries one cooperative's privacy text together with its privacyInformationVersion string,
 * filled by Jackson from the matching JSON keys; all three are nullable.
 */
package it.bravetro.app.model.remote.data.privacy

import com.fasterxml.jackson.annotation.JsonProperty

data class PrivacyCooperative(@JsonProperty("cooperative")
                              var cooperative: String?,
                              @JsonProperty("privacyInformationVersion")
                              var privacyInformationVersion: String?,
                              @JsonProperty("text")
                              var text: String?)
