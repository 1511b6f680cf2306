package it.bravetro.app.model.repository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.bravetro.app.mobilepayment.MobilePaymentProvider
import it.bravetro.app.model.remote.NetworkProvider
import it.bravetro.app.model.remote.data.Result
import it.bravetro.app.model.remote.data.User
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

@Deprecated("", replaceWith = ReplaceWith("UserRepository.refreshUserSuspend()"))
fun <T> Single<T>.manageUserRefresh(
    userRepository: UserRepository,
    mobilePaymentProvider: MobilePaymentProvider,
    networkProvider: NetworkProvider,
): Single<T> {
    // Runs the user refresh after the upstream succeeds and re-emits the upstream value. A failed
    // refresh fails the whole chain.
    return this
        .flatMap { response: T ->
            manageUserRefreshInternal(userRepository, mobilePaymentProvider, networkProvider)
                .map {
                    return@map response
                }
        }
}

@Deprecated("", replaceWith = ReplaceWith("UserRepository.refreshUserSuspend()"))
fun <T> Single<T>.manageUserRefreshChainPropagation(
    userRepository: UserRepository,
    mobilePaymentProvider: MobilePaymentProvider,
    networkProvider: NetworkProvider,
): Single<User> {
    // The upstream value is dropped; the refreshed User is emitted instead.
    return this
        .flatMap {
            manageUserRefreshInternal(userRepository, mobilePaymentProvider, networkProvider)
        }
}


@Deprecated("", replaceWith = ReplaceWith("UserRepository.refreshUserSuspend()"))
private fun manageUserRefreshInternal(
    userRepository: UserRepository,
    mobilePaymentProvider: MobilePaymentProvider,
    networkProvider: NetworkProvider,
): Single<User> {
    // The enabled status is set on the main thread, and downstream work moves to the computation
    // scheduler.
    return networkProvider.performDoUserGet()
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap { userResponse: User ->
            mobilePaymentProvider.setMobilePaymentEnabledStatusFromUser(userResponse)
            // A user that is not stable is still emitted but never stored in the repository.
            if (userResponse.isStable()) {
                // The user is emitted only after the suspending update completes.
                rxSingle {
                    userRepository.updateUser(Result.fromData(userResponse))
                    userResponse
                }
            } else {
                Timber.d("User not stable, user update skipped")
                Single.just(userResponse)
            }
        }
        .observeOn(Schedulers.computation())
}
