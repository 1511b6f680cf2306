package it.bravetro.app.view.main

import it.bravetro.app.model.remote.data.config.NewECommerce

/**
 * Card for travel info.
 */
private val TravelCardMapperCollector = {
    homeWidgetInfo: NewECommerce.HomeWidgetInfo? ->
    homeWidgetInfo?.travel
}
