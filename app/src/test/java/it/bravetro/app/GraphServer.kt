package it.bravetro.app

import com.facebook.FacebookRequestError
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for Facebook's Graph API server in every test class (robolectric.properties): the requests of the Facebook SDK,
 * which the app's manifest starts with the app, are answered here and none leaves the machine. "me" answers the fields
 * asked of the account the request's access token was given to (a test opens it with [openAccount]); any other request
 * (the SDK's own settings, gatekeepers and events, sent as it starts) an empty object, as for an app with nothing set.
 */
@Implements(className = "com.facebook.GraphRequest\$Companion")
class GraphServer {

    @Implementation
    fun executeBatchAndWait(requests: GraphRequestBatch): List<GraphResponse> {
        val responses = requests.map { request ->
            if (request.graphPath == "me") {
                val account = accounts[request.accessToken?.userId]
                    ?: return@map GraphResponse(request, null, FacebookRequestError(190, "OAuthException", "Invalid OAuth access token."))
                val fields = request.parameters.getString("fields").orEmpty().split(",")
                val body = JSONObject(account.filterKeys { it in fields })
                GraphResponse(request, null, body.toString(), body)
            } else {
                GraphResponse(request, null, "{}", JSONObject())
            }
        }
        val callbacks = Runnable {
            requests.zip(responses).forEach { (request, response) -> request.callback?.onCompleted(response) }
            requests.callbacks.forEach { it.onBatchCompleted(requests) }
        }
        requests.callbackHandler?.post(callbacks) ?: callbacks.run()
        return responses
    }

    companion object {
        private val accounts = mutableMapOf<String, Map<String, String>>()

        /** Opens a Facebook account with the user's [id] and profile. */
        fun openAccount(id: String, firstName: String, lastName: String, email: String) {
            accounts[id] = mapOf("id" to id, "first_name" to firstName, "last_name" to lastName, "email" to email)
        }
    }
}
