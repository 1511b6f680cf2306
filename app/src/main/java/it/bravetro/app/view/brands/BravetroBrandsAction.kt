/*
 * Sealed set of two actions whose variants carry identical fields (a brand name, URL info and an
 * optional close-URL interceptor helper), so a `when` over them can tell them apart only by type.
 */
package it.bravetro.app.view.brands

import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper

sealed class BravetroBrandsAction {
    data class Brand(
        val nomeMarchio: String,
        val urlInfo: UrlInfo,
        val closeUrlInterceptorHelper: CloseUrlInterceptorHelper?,
    ) : BravetroBrandsAction()

    data class BuyOnline(
        val nomeMarchio: String,
        val urlInfo: UrlInfo,
        val closeUrlInterceptorHelper: CloseUrlInterceptorHelper?,
    ) : BravetroBrandsAction()
}
