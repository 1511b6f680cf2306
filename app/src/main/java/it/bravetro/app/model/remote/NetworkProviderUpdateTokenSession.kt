package it.bravetro.app.model.remote

import it.bravetro.app.model.remote.data.LoginTokenPostResponse

/**
 * Updates the session token information with the token id of the given response
 * @param tokenResponse The token response
 * @return The same [tokenResponse]
 */
internal suspend fun NetworkProvider.updateTokenSession(
    tokenResponse: LoginTokenPostResponse,
): LoginTokenPostResponse {
    // A null token id is still stored, replaced by an empty string.
    sessionRepository.updateTokenInfoSuspend(tokenResponse.tokenId ?: "")
    return tokenResponse
}
