package it.bravetro.app.model.remote.data.ecommerce

/**
 * @property currentPage is used to identify current page
 * @property serviceType `Service Type` of the order
 * @property sort which order should be returned
 * @property statuses `Statuses` of the order
 */
data class EcommerceOrdersHistoryRequest(
    val sessionId: String? = null,
    val currentPage: Int = 0,
    val fields: String? = null,
    val language: String? = null,
    val pageSize: Int = DEFAULT_PAGE_SIZE,
    val serviceType: AEcommerceOrderModel.ServiceType? = null,
    val sort: String? = null,
    val statuses: String? = null,
    val time: EcommerceOrder.Time? = null,
) {
    companion object {
        /**
         * Used when no pageSize is given, so a request built with defaults asks for page 0 with 20
         * entries.
         */
        private const val DEFAULT_PAGE_SIZE = 20
    }
}
