/*
 * Part of the backend stand-in (see BackendServer): one call as the handlers see it.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.sun.net.httpserver.Headers;

import java.util.Map;

final class Request {

    final String method;
    final String path;
    final Map<String, String> query;
    final Headers headers;
    final JsonNode body;

    Request(String method, String path, Map<String, String> query, Headers headers, JsonNode body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body == null ? NullNode.getInstance() : body;
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    String query(String name) {
        return query.get(name);
    }

    /** A body field as text; null when absent, null or blank. */
    String text(String field) {
        JsonNode value = body.get(field);
        if (value == null || value.isNull()) return null;
        String text = value.asText();
        return text.isBlank() ? null : text;
    }

    boolean flag(String field) {
        JsonNode value = body.get(field);
        return value != null && value.asBoolean(false);
    }

    /** The token of an "Authorization: Bearer ..." header, or null when the call sends none. */
    String bearerToken() {
        String auth = header("Authorization");
        if (auth == null) return null;
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
    }
}
