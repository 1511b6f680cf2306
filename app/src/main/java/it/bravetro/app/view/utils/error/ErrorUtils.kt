/*
 * Shows a dialog for Rx errors that carry an ApiErrorException, and still lets the error travel
 * downstream. The manageErrorDialog extensions compose one of four private transformers. Each one
 * catches the upstream error and checks it against an optional condition. It then combines the
 * dictionary bundle with the remote config, calls showPanelDialog and rethrows the original
 * throwable. showPanelDialog picks its labels through an interceptor or the generate helpers,
 * attaches a customer-care link from getCustomerCareUrlInfo and sends a tracking event. The two
 * lateinit fields are shared by all transformers and must be set before any managed error arrives.
 */
package it.bravetro.app.view.utils.error

import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function
import it.bravetro.app.R
import it.bravetro.app.commons.rx.extract
import it.bravetro.app.constants.C
import it.bravetro.app.model.remote.data.config.RemoteConfigModel
import it.bravetro.app.model.remote.data.config.UrlInfo
import it.bravetro.app.model.remote.exceptions.ApiErrorException
import it.bravetro.app.model.repository.RemoteTextRepository
import it.bravetro.app.service.remote.RemoteConfig
import it.bravetro.app.tracking.TrackingManager
import it.bravetro.app.view.abstracts.ABaseActivity
import it.bravetro.app.view.common.dialog.InfoDialogFragment
import it.bravetro.app.view.common.dialog.InfoDialogFragment.IInfoDialogListener
import it.bravetro.app.view.common.dialog.modelview.InputViewInfoBundle
import it.bravetro.app.view.utils.error.abstracts.AErrorManagementLabelInterceptor
import it.bravetro.app.view.utils.error.interfaces.IErrorManagementCondition
import it.bravetro.app.view.widget.helper.model.DictionaryBundle
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.parcelize.Parcelize

object ErrorUtils {
    /**
     * Prepended to every dictionary key built at runtime here. For example, apiErrorMessage "FOO"
     * is looked up as "mobileapp_FOO".
     */
    private const val KEY_PREFIX = "mobileapp_"
    /**
     * Key of the generic description in the error dictionary; it is the last lookup before the
     * built-in fallback description.
     */
    private const val KEY_GENERIC_ERROR_CODE = "mobileapp_LBL_GET_GENERIC_ERROR_503"

    /**
     * Built-in texts used only when the dictionary has no entry for the matching key, so a dialog
     * never lacks a title, description or button label.
     */
    private const val GENERIC_ERROR_TITLE = "Ops, qualcosa è andato storto"
    private const val GENERIC_ERROR_DESCRIPTION = "Si è verificato un errore. Riprova!"
    private const val GENERIC_ERROR_OK_I_UNDERSTOOD = "OK, HO CAPITO"
    private const val GENERIC_ERROR_SEND_REPORT = "INVIA SEGNALAZIONE"

    /**
     * Upper bound on the number of characters of the error message put into the customer-care
     * link. A 5000-character message is cut to its first 3154 characters before encoding.
     */
    private const val CUSTOMER_CARE_MAX_ENCODED_DESCRIPTION_BYTES = 3154
    /**
     * Sent as the description when the error is null or its apiErrorMessage is empty.
     */
    private const val UNMAPPED_ERROR = "UNMAPPED_ERROR"
    /**
     * Query parameter names and fixed values, appended in this order to the customer-care URL.
     */
    private const val CUSTOMER_CARE_QUERY_PARAMETER_ERROR_CODE = "codiceErrore"
    private const val CUSTOMER_CARE_QUERY_PARAMETER_ERROR_DESCRIPTION = "descrizioneErrore"
    private const val CUSTOMER_CARE_QUERY_PARAMETER_DEVICE_TYPE = "dispositivoTelefono"
    private const val CUSTOMER_CARE_QUERY_PARAMETER_DEVICE_TYPE_ANDROID = "Android"
    private const val CUSTOMER_CARE_QUERY_PARAMETER_REQUEST_TYPE = "ccRequestType"
    private const val CUSTOMER_CARE_QUERY_PARAMETER_REQUEST_TECHNICAL_SUPPORT =
        "Richiesta di supporto tecnico"

    /**
     * Both are read inside each transformer's error path, so both must be assigned before a
     * managed error reaches it, since reading an unassigned lateinit property throws.
     */
    lateinit var remoteConfig: RemoteConfig
    lateinit var remoteTextRepository: RemoteTextRepository

    /**
     * Passed as the dialog result when the caller gives none and the error is an
     * ApiErrorException. It carries the customer-care link together with the description actually
     * shown.
     */
    @Parcelize
    data class GenericErrorButtonSheetBundle(
        val urlInfo: UrlInfo?,
        val errorDescription: String = ""
    ) : Parcelable

    /**
     * Returns the customer-care UrlInfo from remote config with the error details added as query
     * parameters. It returns null when the config has no webView section or no customer-care
     * entry. Only url is rewritten by copy and the other fields are kept; a null url stays null.
     */
    fun getCustomerCareUrlInfo(
        config: RemoteConfigModel,
        error: ApiErrorException?
    ): UrlInfo? {
        // The message, or UNMAPPED_ERROR when it is null or empty, is truncated, turned into UTF-8
        // bytes and encoded with the URL-safe Base64 alphabet. The opt-in is required because
        // kotlin.io.encoding is experimental.
        val safeEncodedDescription = (@OptIn(ExperimentalEncodingApi::class)
        Base64.UrlSafe.encode(
            (error?.apiErrorMessage.orEmpty().ifEmpty { UNMAPPED_ERROR })
                .take(
                    CUSTOMER_CARE_MAX_ENCODED_DESCRIPTION_BYTES
                )
                .encodeToByteArray()
        ))

        return config
            .webView
            ?.urlCustomerCareOtherCollections?.run {
                // appendQueryParameter percent-encodes each value and keeps any query already
                // present in url. With a null error the code parameter is the text "null", because
                // toString on a null receiver returns that.
                copy(
                    url = url
                        ?.let(Uri::parse)
                        ?.buildUpon()
                        ?.appendQueryParameter(
                            CUSTOMER_CARE_QUERY_PARAMETER_ERROR_CODE,
                            error?.apiErrorCode.toString()
                        )
                        ?.appendQueryParameter(
                            CUSTOMER_CARE_QUERY_PARAMETER_ERROR_DESCRIPTION,
                            safeEncodedDescription
                        )
                        ?.appendQueryParameter(
                            CUSTOMER_CARE_QUERY_PARAMETER_DEVICE_TYPE,
                            CUSTOMER_CARE_QUERY_PARAMETER_DEVICE_TYPE_ANDROID
                        )
                        ?.appendQueryParameter(
                            CUSTOMER_CARE_QUERY_PARAMETER_REQUEST_TYPE,
                            CUSTOMER_CARE_QUERY_PARAMETER_REQUEST_TECHNICAL_SUPPORT
                        )
                        ?.build()
                        ?.toString()
                )
            }
    }

    /**
     * Shows the dialog for one throwable. The offline-forced code gets a dedicated non-closable
     * courtesy dialog, which ignores listener, reqCode, labelInterceptor and result. Every other
     * error gets the generic dialog, built from the interceptor or the generate helpers. Nothing
     * is shown once the activity's fragment state has been saved.
     */
    fun showPanelDialog(
        activity: FragmentActivity,
        error: Throwable,
        dictionaryBundle: DictionaryBundle,
        config: RemoteConfigModel,
        listener: IInfoDialogListener? = null,
        reqCode: Int = 0,
        labelInterceptor: AErrorManagementLabelInterceptor? = null,
        result: Parcelable? = null
    ) {
        // This is null for any throwable that is not an ApiErrorException. Such an error takes the
        // generic branch and gets no customer-care bundle.
        val castedError = error as? ApiErrorException

        if (castedError?.apiErrorCode == C.RESPONSE_CODE_OFFLINE_FORCED) {
            // The page is tracked even when the dialog below is skipped because state is saved.
            TrackingManager.CARD.trackPage_Courtesy_case_3()

            val inputViewInfoBundle =
                InputViewInfoBundle(
                    title = dictionaryBundle.dictionary.get("mobileapp_offline_forced_dialog_title"),
                    description = dictionaryBundle.dictionary.get("mobileapp_label_offline_forced_dialog_description_case_3"),
                    btnPrimaryLabel = dictionaryBundle.dictionary.get("mobileapp_offline_forced_dialog_btn_try_again"),
                    imgResId = R.drawable.icona_pagcortesia,
                    btnSecondaryLabel = dictionaryBundle.dictionary.get("mobileapp_offline_forced_dialog_btn_continue"),
                    showLoadingBtnLeft = true
                )

            // Committing a dialog after the FragmentManager has saved state would throw, so the
            // dialog is dropped instead.
            if (!activity.supportFragmentManager.isStateSaved) {
                InfoDialogFragment.newInstance(
                    model = inputViewInfoBundle,
                    listener = null,
                    reqCode = ABaseActivity.REQ_CODE_DIALOG_OFFLINE_FORCED,
                    isClosable = false,
                    result = null
                )
                    .show(activity.supportFragmentManager, "InputViewInfoDialogFragment")
            }
        } else {
            // A non-null interceptor result wins, and a null one falls back to the default label.
            // Title and description are resolved independently of each other.
            val label =
                (labelInterceptor?.convertToErrorDescriptionLabel(error, dictionaryBundle)
                    ?: generateErrorDescriptionLabel(error, dictionaryBundle))

            val title =
                (labelInterceptor?.convertToErrorTitleLabel(error, dictionaryBundle)
                    ?: generateErrorTitleLabel(error, dictionaryBundle))

            // The secondary label becomes an empty string, not null, for connection, MP and
            // non-API errors, because the model takes a String.
            val inputViewInfoBundle =
                InputViewInfoBundle(
                    title = title,
                    description = label,
                    btnPrimaryLabel = generateErrorButtonLabel(dictionaryBundle),
                    btnSecondaryLabel = generateErrorSecondaryButtonLabel(error, dictionaryBundle)
                        .orEmpty(),
                    animResId = R.raw.ico_gelato
                )

            // Unlike the offline branch, tracking here happens only when the dialog is actually
            // shown, and it records the description displayed.
            if (!activity.supportFragmentManager.isStateSaved) {
                trackGenericErrorBottomSheetState(label)
                InfoDialogFragment.newInstance(
                    model = inputViewInfoBundle,
                    listener = listener,
                    reqCode = reqCode,
                    result = result
                        ?: castedError?.run {
                            // Built only for an ApiErrorException. A caller-supplied result
                            // replaces it, and other throwables pass null.
                            GenericErrorButtonSheetBundle(
                                urlInfo = getCustomerCareUrlInfo(config, castedError),
                                errorDescription = label
                            )
                        },
                )
                    .show(activity.supportFragmentManager, "InputViewInfoDialogFragment")
            }
        }
    }

    /**
     * Shows a dialog for a description the caller already has, with the title resolved for a null
     * error and one confirmation button. Unlike showPanelDialog, it does not check saved state and
     * sends no tracking event.
     */
    fun showPanelLocalDialog(
        activity: FragmentActivity,
        label: String,
        dictionaryBundle: DictionaryBundle,
        listener: IInfoDialogListener? = null,
        reqCode: Int = 0,
        isClosable: Boolean = true,
        result: Parcelable? = null
    ) {
        val description =
            InputViewInfoBundle(
                title = generateErrorTitleLabel(null, dictionaryBundle),
                description = label,
                btnPrimaryLabel = generateErrorButtonLabel(dictionaryBundle),
                imgResId = R.drawable.icona_esito_negativo
            )
        InfoDialogFragment.newInstance(
            model = description,
            listener = listener,
            reqCode = reqCode,
            isClosable = isClosable,
            result = result
        )
            .show(activity.supportFragmentManager, "InputViewInfoDialogFragment")
    }

    /**
     * Factory used by Completable.manageErrorDialog. The Single, Maybe and Observable factories
     * below differ only in the stream type they wrap.
     */
    fun createCompletableTransformerErrorDialog(
        activity: FragmentActivity,
        listener: IInfoDialogListener? = null,
        reqCode: Int = 0,
        errorCondition: IErrorManagementCondition? = null,
        labelInterceptor: AErrorManagementLabelInterceptor? = null,
        result: Parcelable? = null
    ): CompletableTransformer {

        return ErrorDialogCompletableTransformer(
            activity,
            listener,
            reqCode,
            errorCondition,
            labelInterceptor,
            result
        )
    }

    fun <T> createSingleTransformerErrorDialog(
        activity: FragmentActivity,
        listener: IInfoDialogListener? = null,
        reqCode: Int = 0,
        errorCondition: IErrorManagementCondition? = null,
        labelInterceptor: AErrorManagementLabelInterceptor? = null,
        result: Parcelable? = null
    ): SingleTransformer<T, T> {

        return ErrorDialogSingleTransformer(
            activity,
            listener,
            reqCode,
            errorCondition,
            labelInterceptor,
            result
        )
    }

    fun <T> createMaybeTransformerErrorDialog(
        activity: FragmentActivity,
        listener: IInfoDialogListener? = null,
        reqCode: Int = 0,
        errorCondition: IErrorManagementCondition? = null,
        labelInterceptor: AErrorManagementLabelInterceptor? = null,
        result: Parcelable? = null
    ): MaybeTransformer<T, T> {

        return ErrorDialogMaybeTransformer(
            activity,
            listener,
            reqCode,
            errorCondition,
            labelInterceptor,
            result
        )
    }

    fun <T> createObservableTransformerErrorDialog(
        activity: FragmentActivity,
        listener: IInfoDialogListener? = null,
        reqCode: Int = 0,
        errorCondition: IErrorManagementCondition? = null,
        labelInterceptor: AErrorManagementLabelInterceptor? = null,
        result: Parcelable? = null
    ): ObservableTransformer<T, T> {

        return ErrorDialogObservableTransformer(
            activity,
            listener,
            reqCode,
            errorCondition,
            labelInterceptor,
            result
        )
    }

    /**
     * Picks the title: the no-connection title for the connection code, otherwise the
     * label_warning entry, otherwise the built-in title. A null or non-API error always goes
     * through the warning chain.
     */
    fun generateErrorTitleLabel(
        error: Throwable?,
        dictionaryBundle: DictionaryBundle
    ): String {
        // -909: no connection available
        return if (error is ApiErrorException && error.apiErrorCode == C.ERROR_CODE_CONNECTION) {
            dictionaryBundle.dictionary.get("mobileapp_label_warning_no_connection_title")
        } else {
            dictionaryBundle.dictionary.getNullable("${KEY_PREFIX}label_warning")
                ?: GENERIC_ERROR_TITLE
        }
    }

    /**
     * Overload for a caller-chosen key. That key is tried first, then the same label_warning and
     * built-in fallbacks as above.
     */
    fun generateErrorTitleLabel(
        labelKey: String,
        dictionaryBundle: DictionaryBundle
    ): String {
        return dictionaryBundle.dictionary.getNullable(labelKey)
            ?: dictionaryBundle.dictionary.getNullable("${KEY_PREFIX}label_warning")
            ?: GENERIC_ERROR_TITLE
    }

    /**
     * Picks the description. For example, an ApiErrorException with any code other than connection
     * or MP and message "X" looks up "mobileapp_X" in errorDictionary, then the generic key, then
     * the built-in text. The final elvis covers every branch, non-API errors included.
     */
    fun generateErrorDescriptionLabel(
        error: Throwable?,
        dictionaryBundle: DictionaryBundle
    ): String {
        return if (error is ApiErrorException) {
            when (error.apiErrorCode) {
                // no connection available
                C.ERROR_CODE_CONNECTION -> {
                    dictionaryBundle.dictionary.get("mobileapp_label_warning_no_connection_description")
                }
                // the wrapped throwable's message takes precedence
                C.ERROR_CODE_MP -> {
                    // For the MP code, a non-null message on the wrapped throwable is shown
                    // verbatim, ahead of any dictionary lookup.
                    error.throwable.message ?: dictionaryBundle.errorDictionary.getNullable(
                        "$KEY_PREFIX${error.apiErrorMessage}"
                    ) ?: dictionaryBundle.errorDictionary.getNullable(KEY_GENERIC_ERROR_CODE)
                }
                else -> {
                    dictionaryBundle.errorDictionary.getNullable(
                        "$KEY_PREFIX${error.apiErrorMessage}"
                    ) ?: dictionaryBundle.errorDictionary.getNullable(KEY_GENERIC_ERROR_CODE)
                }
            }
        } else {
            dictionaryBundle.errorDictionary.getNullable(KEY_GENERIC_ERROR_CODE)
        } ?: GENERIC_ERROR_DESCRIPTION
    }

    /**
     * Key-based overload. The key is looked up in the main dictionary, while its fallback comes
     * from errorDictionary.
     */
    fun generateErrorDescriptionLabel(
        labelKey: String,
        dictionaryBundle: DictionaryBundle
    ): String {
        return dictionaryBundle.dictionary.getNullable(labelKey)
            ?: dictionaryBundle.errorDictionary.getNullable(KEY_GENERIC_ERROR_CODE)
            ?: GENERIC_ERROR_DESCRIPTION
    }

    /**
     * Primary button label shared by every dialog built here.
     */
    fun generateErrorButtonLabel(dictionaryBundle: DictionaryBundle): String {
        return dictionaryBundle.dictionary.getNullable(
            "${KEY_PREFIX}button_ok_i_understood"
        ) ?: GENERIC_ERROR_OK_I_UNDERSTOOD
    }

    /**
     * Returns null, meaning no report label, for non-API errors and for the MP and connection
     * codes. Any other API error gets the report label or its built-in text.
     */
    fun generateErrorSecondaryButtonLabel(
        error: Throwable?,
        dictionaryBundle: DictionaryBundle
    ): String? {
        return if (error is ApiErrorException) {
            when (error.apiErrorCode) {
                C.ERROR_CODE_MP,
                C.ERROR_CODE_CONNECTION -> {
                    null
                }
                else -> {
                    dictionaryBundle.dictionary.getNullable(
                        "${KEY_PREFIX}label_report_button_title"
                    ) ?: GENERIC_ERROR_SEND_REPORT
                }
            }
        } else null
    }

    /**
     * State event recorded each time showPanelDialog shows the generic dialog, with the shown
     * description as the message.
     */
    fun trackGenericErrorBottomSheetState(description: String) {
        TrackingManager.trackState(
            "Errore sistema",
            mapOf("evErroreSistema" to "1", "MsgErrore" to description)
        )
    }

    /**
     * Action event for the report button, carrying the same description text as the state event.
     */
    fun trackGenericErrorBottomSheetAction(description: String) {
        TrackingManager.trackAction(
            "CTA Invia segnalazione",
            mapOf("MsgErrore" to description)
        )
    }

    /**
     * Completable variant. An error without an ApiErrorException, or one the condition rejects, is
     * re-emitted untouched. A managed error shows the dialog and then re-emits the original error,
     * so subscribers still see the failure.
     */
    private class ErrorDialogCompletableTransformer(
        private val activity: FragmentActivity,
        private val listener: IInfoDialogListener? = null,
        private val reqCode: Int = 0,
        private val errorCondition: IErrorManagementCondition?,
        private val labelInterceptor: AErrorManagementLabelInterceptor?,
        private val result: Parcelable? = null
    ) : CompletableTransformer {

        override fun apply(upstream: Completable): CompletableSource {
            return upstream.onErrorResumeNext {
                // castedError is what extract returns for ApiErrorException, with null meaning
                // none. The dialog receives this value, while the stream rethrows the original
                // throwable.
                val castedError = it.extract(ApiErrorException::class)

                // A null condition manages every ApiErrorException. Because && binds tighter than
                // ||, this reads: castedError is null, or a condition is set and rejects the
                // error.
                if (castedError == null ||
                    errorCondition != null && !errorCondition.isErrorManaged(castedError)
                ) {
                    Completable.error(it)
                } else {
                    // The dictionary bundle and remote config come from two coroutine-backed
                    // Singles. If either fails, the zip fails with that error and no dialog
                    // appears. ignoreElement then turns the result into a Completable.
                    Single.zip(
                        rxSingle { remoteTextRepository.getDictionaryBundleSuspend() },
                        rxSingle { remoteConfig.get() },
                        { dictionary, config ->
                            showPanelDialog(
                                activity,
                                castedError,
                                dictionary,
                                config,
                                listener,
                                reqCode,
                                labelInterceptor,
                                result
                            )
                            // Throwing the original throwable from the zipper turns the zip into
                            // an error, so after the dialog the stream ends with the same error it
                            // had upstream.
                            throw it
                        }
                    ).ignoreElement()
                }
            }
        }
    }

    /**
     * Single variant of the same flow. The zipper never returns a value, so the zipped Single only
     * ever errors.
     */
    private class ErrorDialogSingleTransformer<T>(
        private val activity: FragmentActivity,
        private val listener: IInfoDialogListener? = null,
        private val reqCode: Int = 0,
        private val errorCondition: IErrorManagementCondition?,
        private val labelInterceptor: AErrorManagementLabelInterceptor?,
        private val result: Parcelable? = null
    ) : SingleTransformer<T, T> {

        override fun apply(upstream: Single<T>): SingleSource<T> {
            return upstream.onErrorResumeNext {
                val castedError = it.extract(ApiErrorException::class)

                if (castedError == null ||
                    errorCondition != null && !errorCondition.isErrorManaged(castedError)
                ) {
                    Single.error<T?>(it)
                } else {
                    Single.zip(
                        rxSingle { remoteTextRepository.getDictionaryBundleSuspend() },
                        rxSingle { remoteConfig.get() },
                        { dictionary, config ->
                            showPanelDialog(
                                activity,
                                castedError,
                                dictionary,
                                config,
                                listener,
                                reqCode,
                                labelInterceptor,
                                result
                            )
                            throw it
                        }
                    )
                }
            }
        }
    }

    private class ErrorDialogMaybeTransformer<T>(
        private val activity: FragmentActivity,
        private val listener: IInfoDialogListener? = null,
        private val reqCode: Int = 0,
        private val errorCondition: IErrorManagementCondition?,
        private val labelInterceptor: AErrorManagementLabelInterceptor?,
        private val result: Parcelable? = null
    ) : MaybeTransformer<T, T> {

        override fun apply(upstream: Maybe<T>): MaybeSource<T> {
            // Function selects the overload of onErrorResumeNext that takes a mapping function,
            // because Maybe and Observable also offer one that takes a source directly.
            return upstream.onErrorResumeNext(Function {
                val castedError = it.extract(ApiErrorException::class)

                if (castedError == null ||
                    errorCondition != null && !errorCondition.isErrorManaged(castedError)
                ) {
                    Maybe.error<T?>(it)
                } else {
                    // toMaybe carries the always-failing zip result to Maybe subscribers as an
                    // error.
                    Single.zip(
                        rxSingle { remoteTextRepository.getDictionaryBundleSuspend() },
                        rxSingle { remoteConfig.get() },
                        { dictionary, config ->
                            showPanelDialog(
                                activity,
                                castedError,
                                dictionary,
                                config,
                                listener,
                                reqCode,
                                labelInterceptor,
                                result
                            )
                            throw it
                        }
                    ).toMaybe()
                }
            })
        }
    }

    /**
     * Observable variant. Items already emitted before the error have reached subscribers, and the
     * dialog appears once, at the terminal error.
     */
    private class ErrorDialogObservableTransformer<T>(
        private val activity: FragmentActivity,
        private val listener: IInfoDialogListener? = null,
        private val reqCode: Int = 0,
        private val errorCondition: IErrorManagementCondition?,
        private val labelInterceptor: AErrorManagementLabelInterceptor?,
        private val result: Parcelable? = null
    ) : ObservableTransformer<T, T> {

        override fun apply(upstream: Observable<T>): ObservableSource<T> {
            return upstream.onErrorResumeNext(Function {
                val castedError = it.extract(ApiErrorException::class)

                if (castedError == null ||
                    errorCondition != null && !errorCondition.isErrorManaged(castedError)
                ) {
                    Observable.error<T?>(it)
                } else {
                    Single.zip(
                        rxSingle { remoteTextRepository.getDictionaryBundleSuspend() },
                        rxSingle { remoteConfig.get() },
                        { dictionary, config ->
                            showPanelDialog(
                                activity,
                                castedError,
                                dictionary,
                                config,
                                listener,
                                reqCode,
                                labelInterceptor,
                                result
                            )
                            throw it
                        }
                    ).toObservable()
                }
            })
        }
    }
}

/**
 * Wraps this Completable with the error-dialog transformer. The four manageErrorDialog overloads
 * pass the same arguments and differ only in stream type.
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
 * Single variant; a successful value passes through unchanged.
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
 * Maybe variant; both a value and empty completion pass through unchanged.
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
 * Observable variant; items pass through unchanged until an error occurs.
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
