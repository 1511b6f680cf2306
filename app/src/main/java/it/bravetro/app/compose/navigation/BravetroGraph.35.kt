package it.bravetro.app.compose.navigation

import it.bravetro.app.view.common.web.modelview.WebSectionInfo
import it.bravetro.app.view.common.web.urlinterceptor.IUrlInterceptorHelper
import kotlinx.serialization.Serializable

@Serializable
sealed interface BravetroGraph : BravetroNavigable {

    /**
     * Every field defaults to null, so this can be built with no arguments; isNullableAllowed on
     * each NavType matches those nullable field types.
     */
    @DeepLink("auth://web")
    @DeepLink("internal://redirect/bravetro_url")
    @NavType(isNullableAllowed = true, value = WebSectionInfo::class)
    @NavType(isNullableAllowed = true, value = IUrlInterceptorHelper::class)
    @Serializable
    data class WebView(
        val webSectionInfo: WebSectionInfo? = null,
        val interceptorHelper: IUrlInterceptorHelper? = null,
        val target: String? = null,
        val link: String? = null
    ) : BravetroDestination

    @Serializable
    data object YourStores : BravetroDestination

    /**
     * removeOldFavFromSaved is true unless the caller passes false.
     */
    @Serializable
    data class UpdateUserFavoriteStoreLocator(val removeOldFavFromSaved: Boolean = true) : BravetroDestination
}
