/*
 * Part of the backend stand-in (see BackendServer): the session and user calls.
 *   GET  user                 (Bearer) the logged-in user, as model/remote/data/User.kt reads it
 *   POST login/token          LoginTokenPostRequest {email, password} -> LoginTokenPostResponse {tokenId}
 *   POST login/refresh-token  RefreshTokenPostRequest {tokenId} -> a new {tokenId}; the old one ends
 *   POST logout               (Bearer) ends the session
 * A wrong e-mail or password is answered 400 LGN_POST_INVALID_CREDENTIALS_400 (the login screen's
 * "not valid credentials" sheet); five wrong passwords in a row block the account's logins for
 * 15 minutes with 403 LGN_POST_USER_TEMPORARY_BLOCK_403 (its "too many attempts" sheet).
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

final class SessionCalls {

    static final int MAX_FAILED_LOGINS = 5;
    static final long BLOCK_MILLIS = 15 * 60 * 1000L;

    private SessionCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("GET", "user", request -> {
            ObjectNode user = store.account(request).profile.deepCopy();
            // The server's clock, which the app prefers to the device's for date checks.
            user.put("todayInMillis", System.currentTimeMillis());
            return user;
        });

        server.on("POST", "login/token", request -> {
            String email = request.text("email");
            String password = request.text("password");
            Account account = store.byEmail(email);
            if (account == null || !account.hasPassword() || password == null) {
                throw new ApiError(400, "LGN_POST_INVALID_CREDENTIALS_400");
            }
            long now = System.currentTimeMillis();
            if (account.blockedUntil > now) {
                throw new ApiError(403, "LGN_POST_USER_TEMPORARY_BLOCK_403");
            }
            if (!account.checkPassword(password)) {
                if (++account.failedLogins >= MAX_FAILED_LOGINS) {
                    account.failedLogins = 0;
                    account.blockedUntil = now + BLOCK_MILLIS;
                    throw new ApiError(403, "LGN_POST_USER_TEMPORARY_BLOCK_403");
                }
                throw new ApiError(400, "LGN_POST_INVALID_CREDENTIALS_400");
            }
            account.failedLogins = 0;
            return Map.of("tokenId", store.newToken(account));
        });

        server.on("POST", "login/refresh-token", request -> {
            String token = store.refresh(request.text("tokenId"));
            if (token == null) throw new ApiError(401, "RFRSH_TKN_POST_TOKEN_NOT_VALID_401");
            return Map.of("tokenId", token);
        });

        server.on("POST", "logout", request -> {
            store.account(request);
            store.revoke(request);
            return null;
        });
    }
}
