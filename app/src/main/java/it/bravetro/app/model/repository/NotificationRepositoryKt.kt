@file:JvmName("NotificationRepositoryKt")

package it.bravetro.app.model.repository

import io.reactivex.Single
import it.bravetro.app.model.local.pref.KeyPreferences
import it.bravetro.app.model.remote.data.User
import it.bravetro.app.service.firebase.notification.rx.RxFirebase
import it.bravetro.app.tracking.rx.RxCampaign
import kotlinx.coroutines.rx2.await
import timber.log.Timber

fun Single<User>.managePushRegistration(token: String? = null): Single<User> = this
    .flatMap { user ->
        if (!user.isStable())
            return@flatMap Single.just(user).apply {
                Timber.d("User not stable, push registration skipped")
            }

        (token?.let {
            Single.just(
                it
            )
        } ?: RxFirebase.getFirebaseTokenSingle())
            .flatMap { token ->
                val currentToken = createPushTokenInternalKey(user.userId.orEmpty(), token)
                if (currentToken == KeyPreferences.prefs.getString("pref_firebase_token_backup_string")
                        .get()
                ) {
                    Single.just(true)
                } else {
                    RxCampaign.performRegistrationSingle(user, token)
                        .doOnSuccess {
                            KeyPreferences.prefs.getString("pref_firebase_token_backup_string")
                                .set(currentToken)
                        }
                }
            }
            .doOnError {
                Timber.d("Push registration error: ${it.message}")
            }
            .map { user }
            .onErrorReturnItem(user) // Ignoring this error, user should continue his session
    }

suspend fun User.managePushRegistrationSuspend(token: String? = null) = Single.just(this)
    .managePushRegistration(token)
    .await()

fun <T> Single<T>.managePushUnRegistering(): Single<T> = this
    .flatMap { mappedResult ->
        RxFirebase.getFirebaseTokenSingle()
            .flatMap { token ->
                RxCampaign.performRegistrationSingle(null, token)
                    .doOnSuccess {
                        KeyPreferences.prefs.getString("pref_firebase_token_backup_string")
                            .set("")
                    }
            }
            .doOnError {
                Timber.d("Push registration error: ${it.message}")
            }
            .map { mappedResult }
    }

private fun createPushTokenInternalKey(userId: String, firebaseToken: String) =
    "$userId#$firebaseToken"
