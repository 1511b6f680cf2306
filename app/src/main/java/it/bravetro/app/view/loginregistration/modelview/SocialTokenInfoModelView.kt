package it.bravetro.app.view.loginregistration.modelview

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The user data read from a social sign-in token's JSON payload (standard OpenID claim names);
 * provider is set by the caller.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SocialTokenInfoModelView(
    @JsonProperty("email") var email: String? = null,
    @JsonProperty("given_name") var name: String? = null,
    @JsonProperty("family_name") var surname: String? = null,
    @JsonProperty("provider") var provider: String? = null,
)
