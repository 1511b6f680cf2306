package it.bravetro.app.view.addcard.viewmodel

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapts the four-argument PreRedirectBundle constructor to a five-argument suspend function. The
 * continuation is ignored because building the bundle never suspends.
 */
internal object PreRedirectBundleConstructor : AdaptedFunctionReference(5, AddPhysicalCardCredentialsViewModel.PreRedirectBundle::class.java, "<init>", "<init>(Ljava/lang/String;Ljava/util/Set;Ljava/lang/String;Z)V", 4), Function5<String, Set<String>, String, Boolean, Continuation<AddPhysicalCardCredentialsViewModel.PreRedirectBundle>, Any?> {
    override fun invoke(
        email: String,
        allProposedEmails: Set<String>,
        password: String,
        isAddCard: Boolean,
        continuation: Continuation<AddPhysicalCardCredentialsViewModel.PreRedirectBundle>,
    ): Any? {
        return AddPhysicalCardCredentialsViewModel.PreRedirectBundle(email, allProposedEmails, password, isAddCard)
    }
}
