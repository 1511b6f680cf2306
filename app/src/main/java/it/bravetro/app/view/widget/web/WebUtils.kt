/*
 * Helpers around the process-wide CookieManager for WebViews. They clear cookies while keeping
 * chosen ones, copy cookies from a shared domain to a page URL, set a session token cookie, and
 * step back through WebView history. Each cookie writer ends with flush so changes are persisted.
 * removeAllCookies calls back later, so restoring and listener calls happen inside that callback,
 * not by the time the function returns.
 */
package it.bravetro.app.view.widget.web

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber

object WebUtils {

    /**
     * Shared cookie domain that the clearing and copying helpers read from and restore to.
     */
    private const val GLOBAL_DOMAIN_URL = ".retail.example"

    /**
     * Returns true only when the WebView had history and went back; otherwise the caller handles
     * the back action.
     */
    fun manageWebViewBack(webView: WebView): Boolean {
        Timber.d(webView.copyBackForwardList().toString())
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    fun clearCookies(url: String, exceptionList: List<String> = listOf(), listener: ClearCookiesListener? = null) {

        val cookieManager: CookieManager = CookieManager.getInstance()

        // Snapshots are taken first because the removal callback runs once the store is already
        // empty.
        val cookiesGlobal = cookieManager.getCookie(GLOBAL_DOMAIN_URL)
        // Splits a cookie header into pairs, so "a=1; b=2" gives "a=1" and "b=2"; with no cookies
        // the list is empty.
        val cookiesGlobalList = cookiesGlobal?.split(Regex(";\\s*")) ?: listOf()


        // When the URL has no cookies, the global cookies are used instead.
        val cookiesCookieStore = cookieManager.getCookie(url) ?: cookieManager.getCookie(GLOBAL_DOMAIN_URL)
        val cookiesCookieStoreList = cookiesCookieStore?.split(Regex(";\\s*")) ?: listOf()

        cookieManager.removeAllCookies {

            // Set the stored global cookies if necessary
            for (str in cookiesGlobalList) {
                cookieManager.setCookie(GLOBAL_DOMAIN_URL, str.trim())
            }

            // Set the stored local cookies if necessary
            val filteredCookiesCookieStore: List<String> =
                    cookiesCookieStoreList.filter { cookie ->
                        exceptionList.any { exceptionCookie -> cookie.contains(exceptionCookie, true)}
                    }

            // A URL cookie is restored only if it contains some exceptionList entry, ignoring
            // case. With "a=1; sid=2" and ["SID"], only "sid=2" is restored; an empty
            // exceptionList restores none.
            for (str in filteredCookiesCookieStore) {
                cookieManager.setCookie(url, str.trim())
            }

            // The listener gets removeAllCookies' result, which is true when any cookie was
            // removed.
            listener?.onCookiesCleared(it)

            cookieManager.flush()
        }
    }

    fun loadGlobalCookies(url: String, cookieList: List<String> = listOf()) {
        val cookieManager: CookieManager = CookieManager.getInstance()

        val cookies = cookieManager.getCookie(GLOBAL_DOMAIN_URL)

        // Copies only the global cookies whose text contains some cookieList entry, ignoring case.
        // An empty cookieList copies nothing.
        cookies?.let { el ->
            val cookiesGlobalList = el.split(";")

            val filteredCookieList = cookiesGlobalList.filter { cook ->
                cookieList.any { exception -> cook.contains(exception, ignoreCase = true) }
            }

            for (str in filteredCookieList) {
                cookieManager.setCookie(url, str)
            }
        }

        // flush runs even when the global domain has no cookies.
        cookieManager.flush()
    }

    /**
     * Delegates to the listener-only overload.
     */
    fun clearCookies(context: Context, listener: ClearCookiesListener?) {
        clearCookies(listener)
    }

    private fun clearAllCookiesSync(context: Context, listener: ClearCookiesListener? = null): Int {
        val cookieSyncMngr: CookieSyncManager =
                CookieSyncManager.createInstance(context)
        cookieSyncMngr.startSync()
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookie()
        cookieSyncMngr.stopSync()
        cookieSyncMngr.sync()

        listener?.onCookiesCleared(true)

        return 0
    }

    fun setAuthCookies(url: String, sessionIDCookieData: String?, domain: String) {
        val cookieManager: CookieManager = CookieManager.getInstance()

        // A null or empty token sets no cookie, but flush still runs.
        if (!sessionIDCookieData.isNullOrEmpty()) {
            cookieManager.setCookie(url, createCookieString("ssoTokenId", sessionIDCookieData, domain))
        }

        cookieManager.flush()

    }

    fun clearCookies(context: Context) {
        clearCookies(context, null)
    }

    fun clearCookies(listener: ClearCookiesListener? = null) {
        val cookieManager: CookieManager = CookieManager.getInstance()
        // removeAllCookies works asynchronously; flush below runs right after the removal is
        // scheduled.
        cookieManager.removeAllCookies {
            listener?.onCookiesCleared(it)
        }
        cookieManager.flush()
    }

    fun printCookies(url: String) {
        val cookieManager: CookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(url)
        Timber.d("All the cookies in a string:%s", cookies)
    }

    /**
     * For ("ssoTokenId", "abc", "d") this gives "ssoTokenId=abc; Domain=d; Path=/; Secure;
     * Expires=…", with the date one year from now in GMT.
     */
    private fun createCookieString(cookieKey: String, cookieValue: String, domain: String) : String =
        "$cookieKey=$cookieValue; Domain=$domain; Path=/; Secure; Expires=${DateTime.now(DateTimeZone.UTC).plusYears(1).toString("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)}"

    /**
     * Receives the boolean that removeAllCookies reports.
     */
    interface ClearCookiesListener {
        fun onCookiesCleared(isCookiesCleared: Boolean)
    }
}
