/*
 * Assembles the services page state of the store detail screen from four separately built
 * sections, each of which may be null when its list is empty. load opens a coroutineScope and
 * starts one async child per section; all four children share the same store, config, dictionary
 * and view model. It then waits for every child before building the page. Because it uses
 * coroutineScope, a failure in any section cancels the others and is rethrown from load.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Builder for the full "services" page state of the store detail screen.
 *
 * This coroutine-based orchestrator:
 * - asynchronously builds the single sections;
 * - aggregates them into the page model;
 * - resolves the page title from dictionary.
 *
 * It is suspendable because:
 * - data aggregation happens via coroutines;
 * - some sections (e.g. FeaturedServices) suspend internally.
 */
internal class ServicesTabState(

    private val dictionary: DictionaryWrapper,

    private val viewModel: StoreDetailViewModel,

    private val currentStore: ShopResponse,

    private val config: RemoteConfigModel,

    private val petrolStationResponse: PetrolStationSearchResponse
) {
    suspend fun load(): StoreDetailUIState.Page.Services = coroutineScope {

        // Each section builder is created and invoked inside its own async block, so all four
        // lookups are started before any result is awaited.
        val specializedDeferred = async {

            SpecializedDepartmentsSection(
                viewModel = viewModel,
                currentStore = currentStore,
                config = config,
                dictionary = dictionary
            )()
        }

        val departmentsDeferred = async {

            DepartmentsSection(
                viewModel = viewModel,
                currentStore = currentStore,
                dictionary = dictionary
            )()
        }

        val servicesDeferred = async {

            ServicesSection(
                viewModel = viewModel,
                currentStore = currentStore,
                dictionary = dictionary,
                config = config,
                petrolStationResponse = petrolStationResponse
            )()
        }

        val featuredDeferred = async {

            FeaturedServicesSection(
                viewModel = viewModel,
                currentStore = currentStore,
                dictionary = dictionary,
                config = config
            )()
        }

        // The title is read while the sections may still be running, since it needs no section
        // result.
        val title = dictionary.get("mobileapp_label_store_detail_services_tab_title")

        // Awaiting in constructor-argument order only affects when each value is collected, not
        // the result; a null section is passed through as null.
        StoreDetailUIState.Page.Services(

            label = title,
            specializedDepartments = specializedDeferred.await(),
            departments = departmentsDeferred.await(),
            services = servicesDeferred.await(),
            featuredServices = featuredDeferred.await()
        )
    }
}
