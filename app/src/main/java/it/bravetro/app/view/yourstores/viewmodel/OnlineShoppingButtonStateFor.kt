/*
 * Returns the online shopping button with its dictionary label when show is true, and null
 * otherwise so that no button is produced.
 */
package it.bravetro.app.view.yourstores.viewmodel

import it.bravetro.app.compose.state.ButtonState
import it.bravetro.app.view.widget.helper.model.DictionaryWrapper

private suspend fun StoreDetailViewModel.onlineShoppingButtonStateFor(dictionary: DictionaryWrapper, show: Boolean): ButtonState? {
     return if(show.not()) null else ButtonState(
                    label = dictionary.get("mobileapp_button_store_detail_go_to_online_shopping")

    ) }
