/*
 * Part of the backend stand-in (see BackendServer): the configuration calls the splash makes
 * (CacheRepository.fetchSuspend, OnBoardingRepository), answered from the catalogue files, each
 * under the field its response class reads:
 *   labels, labels-error           LabelsResponse {dictionary}
 *   flyers-config                  LeafletConfigResponse
 *   on-boarding-tutorial           OnBoardingTutorialResponse {onBoardingTutorial}
 *   product-brands                 ProductBrandResponse {productBrands}
 *   products-suggested             ProductsFilterGetResponse {list}
 *   product-categories             ProductCategoriesGetResponse {categories}
 *   config-category-transcoding    ConfigCategoryTranscodingResponse {list}
 *   store-filters                  StoreLocatorFilterResponse (Bearer when the app has a session)
 *   mipremio-config                MiPremioConfigResponse
 *   dressing                       DressingGet.Response {dressingList}
 */
package it.bravetro.backend;

import java.util.Map;

final class ConfigCalls {

    private ConfigCalls() {
    }

    static void register(BackendServer server) {
        Catalogue catalogue = server.catalogue;

        server.on("GET", "labels", request -> Map.of("dictionary", catalogue.get("labels")));
        server.on("GET", "labels-error", request -> Map.of("dictionary", catalogue.get("labels-error")));
        server.on("GET", "flyers-config", request -> catalogue.get("flyers-config"));
        server.on("GET", "on-boarding-tutorial", request -> Map.of("onBoardingTutorial", catalogue.get("on-boarding-tutorial")));
        server.on("GET", "product-brands", request -> Map.of("productBrands", catalogue.get("product-brands")));
        server.on("GET", "products-suggested", request -> Map.of("list", catalogue.get("products-suggested")));
        server.on("GET", "product-categories", request -> Map.of("categories", catalogue.get("product-categories")));
        server.on("GET", "config-category-transcoding", request -> Map.of("list", catalogue.get("config-category-transcoding")));
        server.on("GET", "store-filters", request -> {
            // Sent with the session's token once there is one (an expired token is answered 401,
            // so the app refreshes), and without a header before login.
            server.store.optionalAccount(request);
            return catalogue.get("store-filters");
        });
        server.on("GET", "mipremio-config", request -> catalogue.get("mipremio-config"));
        server.on("GET", "dressing", request -> Map.of("dressingList", catalogue.get("dressing")));
    }
}
