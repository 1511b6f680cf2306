package it.bravetro.app.view.utils.error

import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import it.bravetro.app.view.common.dialog.InfoDialogFragment
import it.bravetro.app.view.utils.error.abstracts.AErrorManagementLabelInterceptor
import it.bravetro.app.view.utils.error.interfaces.IErrorManagementCondition

/**
 * Applies the error-dialog transformer from ErrorUtils through compose, so the handling joins this
 * chain and the result stays a Completable. Only activity is required; the other arguments default
 * to null, and reqCode to 0.
 */
fun Completable.manageErrorDialog(
    activity: FragmentActivity,
    listener: InfoDialogFragment.IInfoDialogListener? = null,
    reqCode: Int = 0,
    errorCondition: IErrorManagementCondition? = null,
    labelInterceptor: AErrorManagementLabelInterceptor? = null,
    result: Parcelable? = null,
): Completable = compose(
    ErrorUtils.createCompletableTransformerErrorDialog(
        activity,
        listener,
        reqCode,
        errorCondition,
        labelInterceptor,
        result
    )
)

/**
 * Single variant of the Completable helper above. It passes the same arguments in the same order,
 * and the value type T is unchanged.
 */
fun <T> Single<T>.manageErrorDialog(
    activity: FragmentActivity,
    listener: InfoDialogFragment.IInfoDialogListener? = null,
    reqCode: Int = 0,
    errorCondition: IErrorManagementCondition? = null,
    labelInterceptor: AErrorManagementLabelInterceptor? = null,
    result: Parcelable? = null,
): Single<T> = compose(
    ErrorUtils.createSingleTransformerErrorDialog(
        activity,
        listener,
        reqCode,
        errorCondition,
        labelInterceptor,
        result
    )
)

/**
 * Maybe variant. It takes the same defaults and delegates to the Maybe transformer.
 */
fun <T> Maybe<T>.manageErrorDialog(
    activity: FragmentActivity,
    listener: InfoDialogFragment.IInfoDialogListener? = null,
    reqCode: Int = 0,
    errorCondition: IErrorManagementCondition? = null,
    labelInterceptor: AErrorManagementLabelInterceptor? = null,
    result: Parcelable? = null,
): Maybe<T> = compose(
    ErrorUtils.createMaybeTransformerErrorDialog(
        activity,
        listener,
        reqCode,
        errorCondition,
        labelInterceptor,
        result
    )
)

/**
 * Observable variant. It takes the same defaults and delegates to the Observable transformer.
 */
fun <T> Observable<T>.manageErrorDialog(
    activity: FragmentActivity,
    listener: InfoDialogFragment.IInfoDialogListener? = null,
    reqCode: Int = 0,
    errorCondition: IErrorManagementCondition? = null,
    labelInterceptor: AErrorManagementLabelInterceptor? = null,
    result: Parcelable? = null,
): Observable<T> = compose(
    ErrorUtils.createObservableTransformerErrorDialog(
        activity,
        listener,
        reqCode,
        errorCondition,
        labelInterceptor,
        result
    )
)
