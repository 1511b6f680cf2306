/*
 * Retrofit call-adapter factory that wraps whatever adapter comes after it for Single and
 * Observable return types. It then lifts the resulting stream so that every error is turned into
 * an ApiErrorException by toApiErrorException before subscribers see it. Success, next and
 * complete signals pass through unchanged. Because nextCallAdapter only searches factories
 * registered after this one, an RxJava adapter factory must be added to Retrofit after it.
 */
package it.bravetro.app.model.remote.adapters

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Wraps the next Single/Observable call adapter so that errors are delivered as [ApiErrorException].
 */
class ApiErrorAdapter : CallAdapter.Factory() {

    /**
     * Retrofit asks each factory in turn. Returning null for any other raw type lets the remaining
     * factories handle those methods.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // getRawType drops generic arguments, so a return type of Single<Foo> yields
        // Single::class.java.
        val rawType = CallAdapter.Factory.getRawType(returnType)
        return when (rawType) {
            Single::class.java -> callAdapterSingle(retrofit, returnType, annotations)
            Observable::class.java -> callAdapterObservable(retrofit, returnType, annotations)
            else -> null
        }
    }

    private fun callAdapterSingle(retrofit: Retrofit, returnType: Type, annotations: Array<Annotation>): CallAdapter<*, *> {
        // The unchecked cast assumes the next factory for this return type produces a Single. The
        // Observable branch makes the same assumption.
        @Suppress("UNCHECKED_CAST")
        val adapter = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Single<Any>>

        return object : CallAdapter<Any, Any> {
            // Delegating the response type keeps body conversion exactly as the wrapped adapter
            // defines it.
            override fun responseType(): Type = adapter.responseType()

            // lift wraps each downstream observer, so only the error path is rewritten and
            // disposal still flows through the passed-on Disposable.
            override fun adapt(call: Call<Any>): Any = adapter.adapt(call)
                    .lift { observer ->
                        object : SingleObserver<Any> {
                            override fun onSubscribe(d: Disposable) {
                                observer.onSubscribe(d)
                            }

                            override fun onSuccess(response: Any) {
                                observer.onSuccess(response)
                            }

                            override fun onError(t: Throwable) {
                                // Every upstream error, of any type, reaches the subscriber as an
                                // ApiErrorException.
                                observer.onError(createApiErrorException(t))
                            }
                        }
                    }
        }
    }

    /**
     * Mirrors the Single branch, with additional onNext and onComplete forwarding for multi-item
     * streams.
     */
    private fun callAdapterObservable(retrofit: Retrofit, returnType: Type, annotations: Array<Annotation>): CallAdapter<Any, Any> {
        @Suppress("UNCHECKED_CAST")
        val adapter = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Observable<Any>>

        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any = adapter.adapt(call)
                    .lift { observer ->
                        object : Observer<Any> {
                            override fun onComplete() {
                                observer.onComplete()
                            }

                            override fun onSubscribe(d: Disposable) {
                                observer.onSubscribe(d)
                            }

                            override fun onNext(response: Any) {
                                observer.onNext(response)
                            }

                            override fun onError(t: Throwable) {
                                // Only the Observable path logs here, so its errors are logged
                                // twice: once here and once in createApiErrorException.
                                Timber.d("Service exception: $t")
                                observer.onError(createApiErrorException(t))
                            }
                        }
                    }
        }
    }

    /**
     * Shared by both adapters. It logs the raw throwable before the conversion replaces it.
     */
    private fun createApiErrorException(t: Throwable): ApiErrorException {
        Timber.d("Remote service low level exception log: $t")
        return t.toApiErrorException()
    }
}
