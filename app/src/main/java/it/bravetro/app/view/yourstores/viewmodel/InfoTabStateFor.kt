/*
 * Assembles the Info tab state of the store detail screen from the current store, its remote
 * config, an optional petrol station result and an optional nearest store. A top alert note is
 * chosen only for gas station shops, based on whether any fuel price is marked as served.
 * Schedules and contacts sections are dropped when their lists are empty. Every visible text is
 * looked up in the dictionary by key.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.model.remote.data.ShopResponse
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.petrolstation.PetrolStationSearchResponse
import it.bravetro.app.view.stores.extensions.ShopType
import it.bravetro.app.view.stores.extensions.getShopTypeSync
import it.bravetro.app.view.storelocator.modelview.StoreLocatorItemModelView
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper
import it.bravetro.app.view.yourstores.state.StoreDetailUIState
import it.bravetro.app.view.yourstores.state.StoreDetailUIState.Page.Info

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

private suspend fun StoreDetailViewModel.infoTabStateFor(nearestStore: StoreLocatorItemModelView?, dictionary: DictionaryWrapper, currentStore: ShopResponse, config: RemoteConfigModel, petrolStation: PetrolStationSearchResponse?): StoreDetailUIState.Page.Info = coroutineScope {
    // The alert note, schedules and contacts are built concurrently and awaited in order
    val topAlertNote = async {
                        // Any exception while resolving the shop type or reading the dictionary is
                        // caught by runCatching and turned into null by getOrElse, so a failure
                        // only hides the alert and the rest of the tab is still built.
                        runCatching {
                            val shopType = currentStore.getShopTypeSync(config)
                            if (shopType !is ShopType.GasStation) {
                                return@runCatching null
                            }

                            // A missing station or fuel list counts as empty, and served must be
                            // exactly true, so null counts as self service. For example, two
                            // prices with served false and null select the self-only note.
                            val hasServedFuel = (petrolStation?.station?.fuelPrices ?: emptyList()).any { it.served == true }

                            val key = if(hasServedFuel) {
                                "mobileapp_label_store_detail_info_fuels_mixed_note"
                            } else {
                                "mobileapp_label_store_detail_info_fuels_only_self_note"
                            }

                            dictionary.get(key)
                        }.getOrElse {
                            null
                        }
                    }
    // An empty schedule list yields a null section rather than a titled section with no items.
    val schedules = async {
                        getSchedulesList(
                            store = currentStore,
                            dictionary = dictionary,
                            config = config
                        ).let { schedules ->
                            if(schedules.isEmpty()) {
                                null
                            } else {
                                Info.Schedules(
                                    title = dictionary.get("mobileapp_label_store_detail_info_tab_schedules_title"),
                                    items = schedules
                                )
                            }
                        }
                                    }
    // Contacts follow the same rule as schedules: no contacts means no contacts section.
    val contacts = async {
                        getContactsList(currentStore, dictionary).let { contacts ->
                            if(contacts.isEmpty()) {
                                null
                            } else {
                                Info.Contacts(
                                    title = dictionary.get("mobileapp_label_store_detail_info_contacts_title"),
                                    items = contacts
                                )
                            }
                        }
                                    }
    // Built without async because it only wraps the given nearest store; a null nearest store
    // leaves this section null.
    val nearestStoreState = nearestStore?.let { it ->
                                    Info.NearestStore(
                                        dictionary.get("mobileapp_label_store_detail_info_nearby_title"),
                                        it
                                    )
                    }
    val title = dictionary.get("mobileapp_label_store_detail_info")
    return@coroutineScope Info(
                    label = title,
                    topAlert = topAlertNote.await(),
                    schedules = schedules.await(),
                    contacts = contacts.await(),
                    nearestStore = nearestStoreState
                )

     }
