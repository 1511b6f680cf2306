package it.bravetro.app.service.firebase.notification.rx

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.Single

/**
 * wrapper di utilita' retativo al Firebase che avvolge le funzionalita' in costrutti
 * reattivi come gli RxJava
 */
object RxFirebase {

    /**
     * Inizializza l'applicazione
     */
    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
    }

    /**
     * Recupera il token Firebase in maniera reattiva
     */
    fun getFirebaseTokenSingle(): Single<String> {
        // Emits once, from the completion listener of the token task.
        return Single.create { emit ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                when {
                    // A successful task with a null result falls to the error branch. If the task
                    // has no exception, a RuntimeException is raised instead.
                    it.isSuccessful && it.result != null -> emit.onSuccess(it.result!!)

                    else -> emit.onError(
                        it.exception ?: RuntimeException("No exception returned in managePushRegistration")
                    )
                }
            }
        }
    }

}
