/*
 * Part of the backend stand-in (see BackendServer): recipes, cookbooks and digitised recipes.
 *   GET    chef-saporie                 ChefSaporieGetResponse {list}
 *   POST   recipes-search               RecipePostRequest -> RecipesPostResponse {recipes}: by
 *                                       recipesUrl, saporieChefPath, saporieNodeName, eanCode,
 *                                       textToSearch, tagsToSearchOr/And (blank ones ignored), lastYearRandom
 *   GET    recipes-categories           RecipesCategoriesResponse {categories}
 *   GET    recipes-filters              RecipesFiltersGetResponse {recipeFilters}
 *   GET    recommendations              ?componentId&pageId -> RecommendationResponse
 *   POST   products-search              ProductsSearchPostRequest {eanCodeList, variantCodeList} -> {products}
 *   GET    cookbook, digital/cookbook   (Bearer) CookBookGetResponse {list}
 *   POST   cookbook, digital/cookbook   (Bearer) CookBookPostRequest {cookbookName} -> {id}
 *   PUT    cookbook, digital/cookbook   (Bearer) CookBookPutRequest {cookbookId, cookbookName}: renames
 *   DELETE cookbook, digital/cookbook   (Bearer) CookBookDeleteRequest {cookbookId}
 *   POST   cookbook-duplicate, digital/cookbook-duplicate
 *                                       (Bearer) CookBookPutRequest -> {id} of a copy with the same recipes
 *   GET    cookbook-recipes, digital/cookbook-recipes
 *                                       (Bearer) ?cookbookId -> {recipes}, each with its cookbookRecipeAttributes
 *   POST   cookbook-recipes             (Bearer) ?recipeType, {cookbookId, recipeUrl} (the recipe's
 *                                       cookBookUrl or nodeName) -> CookBookFavRecipePostResponse
 *   POST   digital/cookbook-recipes     (Bearer) {cookbookId, recipeId} -> CookBookFavRecipePostResponse
 *   PUT    cookbook-recipes, digital/cookbook-recipes
 *                                       (Bearer) CookBookRecipePutRequest {list: [{recipeId, position}]}
 *   DELETE cookbook-recipes             (Bearer) {recipesId}: cookbook-recipe ids, from every cookbook
 *   DELETE digital/cookbook-recipes     (Bearer) {recipes: [{cookbookId, recipeId}]}
 *   POST   digital/recipe               (Bearer) UploadDigitalRecipeRequest -> {recipe} (type DIGIT)
 * The recipe catalogue calls answer guests too (the app opens the recipes without an account; a
 * token, when sent, must be valid). Recipes, chefs, categories, filters and products are catalogue
 * files; cookbooks and digitised recipes belong to the account. Each account starts with one
 * favourites cookbook of each kind, which can't be deleted.
 */
package it.bravetro.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class RecipeCalls {

    static final String TYPE_DIGIT = "DIGIT";
    static final String FAVOURITES_NAME = "Preferite";

    /** A cookbook of an account; its entries are recipes with their cookbookRecipeAttributes. */
    static final class Cookbook {
        final String id = UUID.randomUUID().toString();
        final boolean digital;
        final boolean canBeDeleted;
        String name;
        long lastModificationDate = System.currentTimeMillis();
        final List<ObjectNode> entries = new ArrayList<>();

        Cookbook(String name, boolean digital, boolean canBeDeleted) {
            this.name = name;
            this.digital = digital;
            this.canBeDeleted = canBeDeleted;
        }
    }

    private RecipeCalls() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        Catalogue catalogue = server.catalogue;

        server.on("GET", "chef-saporie", request -> Map.of("list", catalogue.get("chef-saporie")));
        server.on("POST", "recipes-search", request -> {
            store.optionalAccount(request);
            return Map.of("recipes", search(catalogue, request.body));
        });
        server.on("GET", "recipes-categories", request -> {
            store.optionalAccount(request);
            return Map.of("categories", catalogue.get("recipe-categories"));
        });
        server.on("GET", "recipes-filters", request -> {
            store.optionalAccount(request);
            return Map.of("recipeFilters", catalogue.get("recipe-filters"));
        });
        server.on("GET", "recommendations", request -> {
            store.optionalAccount(request);
            if (request.query("componentId") == null || request.query("pageId") == null) {
                throw new ApiError(400, "RCMD_GET_INVALID_REQUEST_400");
            }
            // The recipes and products of the catalogue, newest recipes first.
            ArrayNode recipes = JsonNodeFactory.instance.arrayNode();
            for (JsonNode recipe : catalogue.get("recipes")) recipes.insert(0, recipe);
            ObjectNode response = JsonNodeFactory.instance.objectNode();
            response.set("recipes", recipes);
            response.set("products", catalogue.get("recipe-products"));
            return response;
        });
        server.on("POST", "products-search", request -> {
            Set<String> eans = texts(request.body.path("eanCodeList"));
            Set<String> variants = texts(request.body.path("variantCodeList"));
            ArrayNode products = JsonNodeFactory.instance.arrayNode();
            for (JsonNode product : catalogue.get("recipe-products")) {
                if (eans.contains(product.path("eanCode").asText()) || variants.contains(product.path("variantCode").asText())) {
                    products.add(product);
                }
            }
            return Map.of("products", products);
        });

        for (boolean digital : new boolean[]{false, true}) {
            String prefix = digital ? "digital/" : "";
            String op = digital ? "DGT_CKBK" : "CKBK";

            server.on("GET", prefix + "cookbook", request -> {
                Account account = store.account(request);
                ArrayNode list = JsonNodeFactory.instance.arrayNode();
                for (Cookbook cookbook : cookbooks(account, digital)) {
                    list.addObject().put("id", cookbook.id).put("name", cookbook.name)
                            .put("lastModificationDate", cookbook.lastModificationDate)
                            .put("isDigital", cookbook.digital).put("canBeDeleted", cookbook.canBeDeleted);
                }
                return Map.of("list", list);
            });
            server.on("POST", prefix + "cookbook", request -> {
                Account account = store.account(request);
                String name = request.text("cookbookName");
                if (name == null) throw new ApiError(400, op + "_POST_INVALID_REQUEST_400");
                cookbooks(account, digital);
                Cookbook cookbook = new Cookbook(name.trim(), digital, true);
                account.cookbooks.put(cookbook.id, cookbook);
                return Map.of("id", cookbook.id);
            });
            server.on("PUT", prefix + "cookbook", request -> {
                Cookbook cookbook = cookbook(store.account(request), digital, request.text("cookbookId"), op + "_PUT");
                String name = request.text("cookbookName");
                if (name == null) throw new ApiError(400, op + "_PUT_INVALID_REQUEST_400");
                cookbook.name = name.trim();
                cookbook.lastModificationDate = System.currentTimeMillis();
                return null;
            });
            server.on("DELETE", prefix + "cookbook", request -> {
                Account account = store.account(request);
                Cookbook cookbook = cookbook(account, digital, request.text("cookbookId"), op + "_DEL");
                if (!cookbook.canBeDeleted) throw new ApiError(403, op + "_DEL_NOT_DELETABLE_403");
                account.cookbooks.remove(cookbook.id);
                return null;
            });
            server.on("POST", prefix + "cookbook-duplicate", request -> {
                Account account = store.account(request);
                Cookbook source = cookbook(account, digital, request.text("cookbookId"), op + "_DUP_POST");
                String name = request.text("cookbookName");
                Cookbook copy = new Cookbook(name == null ? source.name : name.trim(), digital, true);
                for (ObjectNode entry : source.entries) {
                    ObjectNode recipe = entry.deepCopy();
                    ((ObjectNode) recipe.get("cookbookRecipeAttributes"))
                            .put("id", UUID.randomUUID().toString()).put("cookbookId", copy.id);
                    copy.entries.add(recipe);
                }
                account.cookbooks.put(copy.id, copy);
                return Map.of("id", copy.id);
            });
            server.on("GET", prefix + "cookbook-recipes", request -> {
                Cookbook cookbook = cookbook(store.account(request), digital, request.query("cookbookId"), op + "_RCP_GET");
                List<ObjectNode> entries = new ArrayList<>(cookbook.entries);
                entries.sort(Comparator.comparingInt(entry -> entry.path("cookbookRecipeAttributes").path("position").asInt()));
                return Map.of("recipes", entries);
            });
            server.on("PUT", prefix + "cookbook-recipes", request -> {
                Account account = store.account(request);
                for (JsonNode item : request.body.path("list")) {
                    ObjectNode entry = entry(account, digital, item.path("recipeId").asText());
                    if (entry == null) throw new ApiError(404, op + "_RCP_PUT_RECIPE_NOT_FOUND_404");
                    ((ObjectNode) entry.get("cookbookRecipeAttributes")).put("position", item.path("position").asInt());
                }
                return null;
            });
        }

        server.on("POST", "cookbook-recipes", request -> {
            Account account = store.account(request);
            Cookbook cookbook = cookbook(account, false, request.text("cookbookId"), "CKBK_RCP_POST");
            String key = request.text("recipeUrl");
            JsonNode recipe = null;
            for (JsonNode candidate : catalogue.get("recipes")) {
                if (key != null && (key.equals(candidate.path("cookBookUrl").asText(null)) || key.equals(candidate.path("nodeName").asText(null)))) {
                    recipe = candidate;
                }
            }
            if (recipe == null) throw new ApiError(404, "CKBK_RCP_POST_RECIPE_NOT_FOUND_404");
            String type = request.query("recipeType") != null ? request.query("recipeType")
                    : recipe.has("cookBookUrl") ? "BRAVETRO" : "SAPORIE";
            return Map.of("cookbookRecipeAttributes", add(cookbook, recipe, type, "CKBK_RCP_POST"));
        });
        server.on("POST", "digital/cookbook-recipes", request -> {
            Account account = store.account(request);
            Cookbook cookbook = cookbook(account, true, request.text("cookbookId"), "DGT_CKBK_RCP_POST");
            ObjectNode recipe = account.digitalRecipes.get(String.valueOf(request.text("recipeId")));
            if (recipe == null) throw new ApiError(404, "DGT_CKBK_RCP_POST_RECIPE_NOT_FOUND_404");
            return Map.of("cookbookRecipeAttributes", add(cookbook, recipe, TYPE_DIGIT, "DGT_CKBK_RCP_POST"));
        });
        server.on("DELETE", "cookbook-recipes", request -> {
            Account account = store.account(request);
            Set<String> ids = texts(request.body.path("recipesId"));
            for (Cookbook cookbook : cookbooks(account, false)) {
                if (cookbook.entries.removeIf(entry -> ids.contains(entry.path("cookbookRecipeAttributes").path("id").asText()))) {
                    cookbook.lastModificationDate = System.currentTimeMillis();
                }
            }
            return null;
        });
        server.on("DELETE", "digital/cookbook-recipes", request -> {
            Account account = store.account(request);
            for (JsonNode item : request.body.path("recipes")) {
                Cookbook cookbook = cookbook(account, true, item.path("cookbookId").asText(null), "DGT_CKBK_RCP_DEL");
                String recipeId = item.path("recipeId").asText();
                if (cookbook.entries.removeIf(entry -> recipeId.equals(entry.path("recipeId").asText()))) {
                    cookbook.lastModificationDate = System.currentTimeMillis();
                }
            }
            return null;
        });
        server.on("POST", "digital/recipe", request -> {
            Account account = store.account(request);
            if (request.text("title") == null) throw new ApiError(400, "DGT_RCP_POST_INVALID_REQUEST_400");
            ObjectNode recipe = JsonNodeFactory.instance.objectNode();
            recipe.put("recipeId", UUID.randomUUID().toString());
            for (String field : new String[]{"title", "description", "level", "quantity", "time"}) {
                if (request.text(field) != null) recipe.put(field, request.text(field));
            }
            for (String field : new String[]{"foodIngredients", "usedTools"}) {
                if (request.body.get(field) != null) recipe.set(field, request.body.get(field));
            }
            // The app sends the steps as {phase, step}; recipes carry them as {phases, step}.
            ArrayNode phases = recipe.putArray("cookBookPhases");
            for (JsonNode phase : request.body.path("cookBookPhases")) {
                ObjectNode item = phases.addObject();
                item.putArray("phases").add(phase.path("phase").asText());
                item.put("step", phase.path("step").asInt());
            }
            // The dish photo comes as base64 text; it is shown from a data URL.
            if (request.text("recipeImage") != null) {
                recipe.put("cookBookImage", "data:image/jpeg;base64," + request.text("recipeImage"));
            }
            recipe.putObject("cookbookRecipeAttributes").put("type", TYPE_DIGIT);
            account.digitalRecipes.put(recipe.path("recipeId").asText(), recipe);
            return Map.of("recipe", recipe);
        });
    }

    /** The recipes of the catalogue that match a RecipePostRequest. */
    private static ArrayNode search(Catalogue catalogue, JsonNode body) {
        Set<String> urls = texts(body.path("recipesUrl"));
        Set<String> anyTags = texts(body.path("tagsToSearchOr"));
        Set<String> allTags = texts(body.path("tagsToSearchAnd"));
        String chefPath = body.path("saporieChefPath").asText(null);
        String chefName = null;
        for (JsonNode chef : catalogue.get("chef-saporie")) {
            if (chef.path("authorPath").asText().equals(chefPath)) chefName = chef.path("fullName").asText();
        }
        String nodeName = body.path("saporieNodeName").asText(null);
        String ean = body.path("eanCode").asText(null);
        String text = body.path("textToSearch").asText("").trim().toLowerCase(Locale.ROOT);

        List<JsonNode> found = new ArrayList<>();
        for (JsonNode recipe : catalogue.get("recipes")) {
            Set<String> tags = texts(recipe.path("tags"));
            if (!urls.isEmpty() && !urls.contains(recipe.path("cookBookUrl").asText()) && !urls.contains(recipe.path("link").asText())) continue;
            if (chefPath != null && (chefName == null || !chefName.equals(recipe.path("chef").asText()))) continue;
            if (nodeName != null && !nodeName.equals(recipe.path("nodeName").asText())) continue;
            if (ean != null && !texts(recipe.path("relatedProducts")).contains(ean)) continue;
            if (!text.isEmpty() && !(recipe.path("title").asText() + " " + recipe.path("description").asText())
                    .toLowerCase(Locale.ROOT).contains(text)) continue;
            if (!anyTags.isEmpty() && Collections.disjoint(tags, anyTags)) continue;
            if (!tags.containsAll(allTags)) continue;
            found.add(recipe);
        }
        if (body.hasNonNull("lastYearRandom")) {
            Collections.shuffle(found);
            found = found.subList(0, Math.min(found.size(), Math.max(0, body.path("lastYearRandom").asInt())));
        }
        ArrayNode recipes = JsonNodeFactory.instance.arrayNode();
        found.forEach(recipes::add);
        return recipes;
    }

    /** The account's cookbooks of one kind, oldest first, making its favourites cookbook at first use. */
    private static List<Cookbook> cookbooks(Account account, boolean digital) {
        List<Cookbook> list = new ArrayList<>();
        for (Cookbook cookbook : account.cookbooks.values()) {
            if (cookbook.digital == digital) list.add(cookbook);
        }
        if (list.isEmpty()) {
            Cookbook favourites = new Cookbook(FAVOURITES_NAME, digital, false);
            account.cookbooks.put(favourites.id, favourites);
            list.add(favourites);
        }
        return list;
    }

    private static Cookbook cookbook(Account account, boolean digital, String id, String op) {
        cookbooks(account, digital);
        Cookbook cookbook = id == null ? null : account.cookbooks.get(id);
        if (cookbook == null || cookbook.digital != digital) throw new ApiError(404, op + "_COOKBOOK_NOT_FOUND_404");
        return cookbook;
    }

    /** A recipe of the account's cookbooks of one kind by its cookbook-recipe id, or null. */
    private static ObjectNode entry(Account account, boolean digital, String id) {
        for (Cookbook cookbook : cookbooks(account, digital)) {
            for (ObjectNode entry : cookbook.entries) {
                if (entry.path("cookbookRecipeAttributes").path("id").asText().equals(id)) return entry;
            }
        }
        return null;
    }

    /** Puts a recipe at the end of a cookbook; answers its new cookbookRecipeAttributes. */
    private static ObjectNode add(Cookbook cookbook, JsonNode recipe, String type, String op) {
        String key = recipeKey(recipe);
        int position = 0;
        for (ObjectNode entry : cookbook.entries) {
            if (recipeKey(entry).equals(key)) throw new ApiError(409, op + "_RECIPE_ALREADY_PRESENT_409");
            position = Math.max(position, entry.path("cookbookRecipeAttributes").path("position").asInt() + 1);
        }
        ObjectNode entry = recipe.deepCopy();
        ObjectNode attributes = entry.putObject("cookbookRecipeAttributes");
        attributes.put("id", UUID.randomUUID().toString()).put("cookbookId", cookbook.id)
                .put("insertionDate", System.currentTimeMillis()).put("position", position).put("type", type);
        cookbook.entries.add(entry);
        cookbook.lastModificationDate = System.currentTimeMillis();
        return attributes;
    }

    /** The app's Recipe.recipeKey: recipe id, else cookbook URL, else node name. */
    private static String recipeKey(JsonNode recipe) {
        for (String field : new String[]{"recipeId", "cookBookUrl", "nodeName"}) {
            if (recipe.hasNonNull(field)) return recipe.get(field).asText();
        }
        return "";
    }

    /** The non-blank texts of a JSON array (the app sends empty strings for filters left unset). */
    static Set<String> texts(JsonNode array) {
        Set<String> texts = new HashSet<>();
        for (JsonNode item : array) {
            if (!item.isNull() && !item.asText().isBlank()) texts.add(item.asText());
        }
        return texts;
    }
}
