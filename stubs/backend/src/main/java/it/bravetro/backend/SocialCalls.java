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

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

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

        server.on("PUT", "social-request-association", request -> {
            String token = request.text("socialToken");
            String socialId = socialId(token, "SCL_REQ_ASSC_PUT");
            if (store.bySocialId(socialId) != null) {
                throw new ApiError(409, "SCL_REQ_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_409");
            }
            Account account = store.byEmail(claims(token, "SCL_REQ_ASSC_PUT").get("email", String.class));
            if (account == null) throw new ApiError(404, "SCL_REQ_ASSC_PUT_USER_NOT_FOUND_404");
            account.socialAssociationId = socialId;
            account.socialAssociationCode = UUID.randomUUID().toString().replace("-", "");
            String query = "cca=" + account.socialAssociationCode + "&socialToken=" + URLEncoder.encode(token, StandardCharsets.UTF_8);
            String page = request.header("Notification-Url");
            store.sendMail(account.email(), page == null ? query : page + (page.contains("?") ? "&" : "?") + query);
            return null;
        });

        server.on("PUT", "social-confirm-association", request -> {
            String token = request.text("socialToken");
            String socialId = socialId(token, "SCL_CNF_ASSC_PUT");
            Account account = store.byEmail(claims(token, "SCL_CNF_ASSC_PUT").get("email", String.class));
            if (account == null || account.socialAssociationCode == null || !socialId.equals(account.socialAssociationId)
                    || !account.socialAssociationCode.equals(request.text("cca"))) {
                throw new ApiError(400, "SCL_CNF_ASSC_PUT_INVALID_CODE_400");
            }
            if (store.bySocialId(socialId) != null) throw new ApiError(409, "SCL_CNF_ASSC_PUT_SOCIAL_USER_ALREADY_ASSOCIATED_409");
            account.socialAssociationId = null;
            account.socialAssociationCode = null;
            store.linkSocialId(account, socialId);
            account.profile.put(socialId.startsWith("google:") ? "hasGoogle" : "hasFacebook", true);
            return null;
        });

        server.on("DELETE", "social-delete-association", request -> {
            Account account = store.account(request);
            String provider = request.text("socialProvider");
            if (!"google".equals(provider) && !"facebook".equals(provider)) {
                throw new ApiError(400, "SCL_DEL_ASSC_DELETE_INVALID_REQUEST_400");
            }
            store.unlinkSocialId(account, provider);
            account.profile.put(provider.equals("google") ? "hasGoogle" : "hasFacebook", false);
            return null;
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
