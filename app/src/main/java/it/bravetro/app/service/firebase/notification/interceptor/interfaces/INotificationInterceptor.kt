package it.bravetro.app.service.firebase.notification.interceptor.interfaces

import android.content.Context

import com.google.firebase.messaging.RemoteMessage

/**
 * Intercetta la notifica
 */
interface INotificationInterceptor {

    /**
     * Verifica se la notifica e valida per interceptarla
     * @param remoteMessage la notifica intercettata da Firebase
     */
    fun isValid(remoteMessage: RemoteMessage?): Boolean

    /**
     * Processa la notifica
     * @param context contesto android
     * @param remoteMessage la notifica intercettata da Firebase
     */
    fun intercept(context: Context, remoteMessage: RemoteMessage?)

}
