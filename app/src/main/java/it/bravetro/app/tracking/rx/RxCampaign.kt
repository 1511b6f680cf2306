package it.bravetro.app.tracking.rx

import com.adobe.marketing.mobile.CampaignClassic

import io.reactivex.Single

import it.bravetro.app.model.remote.data.User

/**
 * Reactive wrapper of the Adobe Campaign Classic push registration.
 */
object RxCampaign {

    /**
     * Registers the push token with Campaign, tied to the user's id, or to no user when user is null
     * (logout). Emits true once Campaign accepts the registration; a refused registration is an
     * error, so the caller does not store the token as registered.
     */
    fun performRegistrationSingle(user: User?, token: String): Single<Boolean> =
        Single.create { emitter ->
            CampaignClassic.registerDevice(token, user?.userId, emptyMap()) { registered ->
                if (registered == true) {
                    emitter.onSuccess(true)
                } else {
                    emitter.onError(RuntimeException("Campaign push registration refused"))
                }
            }
        }
}
