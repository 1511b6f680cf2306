package it.bravetro.app.view.addcard.viewmodel

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapts the four-argument PreRedirectBundle constructor to a five-argument suspend function. The
 * continuation p5 is ignored because building the bundle never suspends.
 */
internal object PreRedirectBundleConstructor : AdaptedFunctionReference(5, AddPhysicalCardCredentialsViewModel.PreRedirectBundle::class.java, "<init>", "<init>(Ljava/lang/String;Ljava/util/Set;Ljava/lang/String;Z)V", 4), Function5<String, Set<String>, String, Boolean, Continuation<AddPhysicalCardCredentialsViewModel.PreRedirectBundle>, Any?> {
    override fun invoke(
        p1: String,
        p2: Set<String>,
        p3: String,
        p4: Boolean,
        p5: Continuation<AddPhysicalCardCredentialsViewModel.PreRedirectBundle>,
    ): Any? {
        return AddPhysicalCardCredentialsViewModel.PreRedirectBundle(p1, p2, p3, p4)
    }
}
