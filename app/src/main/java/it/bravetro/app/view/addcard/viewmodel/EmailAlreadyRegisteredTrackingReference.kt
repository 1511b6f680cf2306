/*
 * Lets a tracking helper be passed wherever a one-argument function is expected, by forwarding
 * each error message to its trackPage_EmailAlreadyRegisteredDialog method.
 */
package it.bravetro.app.view.addcard.viewmodel

import it.bravetro.app.view.registration.tracking.RegistrationBimodalCredentialsTrackingHelper

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to trackPage_EmailAlreadyRegisteredDialog. The receiver must be a
 * RegistrationBimodalCredentialsTrackingHelper, or invoke throws ClassCastException.
 */
internal class EmailAlreadyRegisteredTrackingReference(trackingHelper: Any?) : FunctionReferenceImpl(1, trackingHelper, RegistrationBimodalCredentialsTrackingHelper::class.java, "trackPage_EmailAlreadyRegisteredDialog", "trackPage_EmailAlreadyRegisteredDialog(Ljava/lang/String;)V", 0), Function1<String, Any?> {
    /**
     * Returns the helper call's result as Any? so the class fits Function1<String, Any?>. The
     * arity 1 passed to the superclass matches this single errorMsg argument.
     */
    override fun invoke(errorMsg: String): Any? =
        (receiver as RegistrationBimodalCredentialsTrackingHelper).trackPage_EmailAlreadyRegisteredDialog(errorMsg)
}
