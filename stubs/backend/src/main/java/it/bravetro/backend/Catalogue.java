/*
 * Part of the backend stand-in (see BackendServer): the catalogue data that ships with the
 * stand-in as JSON files under resources/catalogue (labels, configs, stores ...), in their
 * plainest form and with the field names the app's Jackson models read. Read once, then shared.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

final class Catalogue {

    private final ObjectMapper mapper;
    private final Map<String, JsonNode> files = new HashMap<>();

    Catalogue(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    /** The content of catalogue/NAME.json. */
    JsonNode get(String name) {
        return files.computeIfAbsent(name, this::load);
    }

    /** Drops the read copy of catalogue/NAME.json; the next get() reads the file again. */
    void evict(String name) {
        files.remove(name);
    }

    /** A store of stores.json by its anacanId, or null. */
    JsonNode store(String anacanId) {
        for (JsonNode store : get("stores")) {
            if (store.path("anacanId").asText().equals(anacanId)) return store;
        }
        return null;
    }

    private JsonNode load(String name) {
        String resource = "/catalogue/" + name + ".json";
        try (InputStream in = Catalogue.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing " + resource);
            return mapper.readTree(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
