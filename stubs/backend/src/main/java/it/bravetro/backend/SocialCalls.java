/*
 * Part of the backend stand-in (see BackendServer): the social sign-in (Google/Facebook).
 *   POST social-token              SocialTokenRequest {socialProvider, tokenProvider} -> SocialTokenPostResponse
 *                                  {socialToken}: the provider's token, checked, as the social token
 *   PUT  social-check-association  SocialLoginRequest {socialToken}: 409
 *                                  SCL_CHK_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_409 if an account has this
 *                                  social account, 200 if only its e-mail is registered (to associate),
 *                                  else 404 SCL_CHK_ASSC_PUT_USER_NOT_FOUND_404 (to register)
 *   POST social-login              SocialLoginRequest {socialToken} -> LoginTokenPostResponse {tokenId}
 *                                  for the account linked to the social account (POST social-signin links it)
 * Social tokens are the JWTs the app signs (JJWT 0.9.1, HS256, the key RegistrationCalls names):
 * Google ones carry the account in "sub", Facebook ones in "id", both the e-mail in "email".
 */
package it.bravetro.backend;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

import java.util.Map;

final class SocialCalls {

    private static final String SOCIAL_TOKEN_KEY = "key_login_social";

    private SocialCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("POST", "social-token", request -> {
            String token = request.text("tokenProvider");
            socialId(token, "SCL_TKN_POST");
            return Map.of("socialToken", token);
        });

        server.on("PUT", "social-check-association", request -> {
            String token = request.text("socialToken");
            if (store.bySocialId(socialId(token, "SCL_CHK_ASSC_PUT")) != null) {
                throw new ApiError(409, "SCL_CHK_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_409");
            }
            if (store.byEmail(claims(token, "SCL_CHK_ASSC_PUT").get("email", String.class)) == null) {
                throw new ApiError(404, "SCL_CHK_ASSC_PUT_USER_NOT_FOUND_404");
            }
            return null;
        });

        server.on("POST", "social-login", request -> {
            Account account = store.bySocialId(socialId(request.text("socialToken"), "SCL_LGN_POST"));
            if (account == null) throw new ApiError(404, "SCL_LGN_POST_USER_NOT_FOUND_404");
            return Map.of("tokenId", store.newToken(account));
        });
    }

    /** The account of a social token as Store keeps it: "google:" + sub or "facebook:" + id. */
    static String socialId(String token, String call) {
        Claims claims = claims(token, call);
        if (claims.get("sub") != null) return "google:" + claims.get("sub");
        if (claims.get("id") != null) return "facebook:" + claims.get("id");
        throw new ApiError(400, call + "_INVALID_SOCIAL_TOKEN_400");
    }

    private static Claims claims(String token, String call) {
        try {
            return Jwts.parser().setSigningKey(SOCIAL_TOKEN_KEY).parseClaimsJws(String.valueOf(token)).getBody();
        } catch (JwtException | IllegalArgumentException e) {
            throw new ApiError(400, call + "_INVALID_SOCIAL_TOKEN_400");
        }
    }
}
