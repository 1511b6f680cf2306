package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce

/**
 * Online shopping card info.
 */
private val OnlineShoppingCardMapper = {
    homeWidgetInfo: NewECommerce.HomeWidgetInfo? ->
    homeWidgetInfo?.onlineShopping
}
