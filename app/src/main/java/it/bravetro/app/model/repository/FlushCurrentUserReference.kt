/*
 * Wraps the suspend function flushCurrentUserSuspend of a UserRepository receiver as a
 * one-argument function, so it can be passed where a Function1 taking a Continuation is expected.
 */
package it.bravetro.app.model.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("FunctionName")
internal class FlushCurrentUserReference(receiver: Any?) :
    @Suppress("deprecation") FunctionReferenceImpl(1, receiver, UserRepository::class.java, "flushCurrentUserSuspend", "flushCurrentUserSuspend(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Continuation<Unit>, Any?> {
    /**
     * The receiver cast fails if the bound object is not a UserRepository; the call returns the
     * result, or COROUTINE_SUSPENDED if the function suspends.
     */
    override fun invoke(continuation: Continuation<Unit>): Any? {
        // Calls the bound suspend function directly with the given continuation
        return (receiver as UserRepository)::flushCurrentUserSuspend.startCoroutineUninterceptedOrReturn(continuation)
    }
}
