package it.bravetro.app.view.ecommerce.common

/**
 * Lets manageHeyBravetroRedirection open each UrlInfo its helper emits in a web view.
 */
interface IHeyBravetroViewModel {
    val heyBravetroRedirectHelper: HeyBravetroViewModelHelper
}
