/*
 * Immutable display state for one brand: its images, texts, an optional buy-online link,
 * redirection URL info, and a flag with a label for marking it new.
 */
package it.bravetro.app.view.brands.states

import it.bravetro.app.commons.data.Link
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.view.common.web.urlinterceptor.CloseUrlInterceptorHelper

data class BrandState(
    val logoUrl: String,
    val coverUrl: String,
    val name: String,
    val description: String,
    val buyOnlineLink: Link?,
    val redirectionUrlInfo: UrlInfo,
    val closeUrlInterceptorHelper: CloseUrlInterceptorHelper?,
    val isNew: Boolean,
    val newLabel: String,
)
