package it.bravetro.app.mobilepayment.extensions

import com.dravitro.utils.data.DataBundle
import com.dravitro.wallet.api.messages.enums.ErrorCode
import com.dravitro.wallet.api.messages.models.UserJson
import it.bravetro.app.mobilepayment.constants.MobilePaymentConstants.DATA_BUNDLE_PARAM_ERROR_CODE
import it.bravetro.app.mobilepayment.constants.MobilePaymentConstants.DATA_BUNDLE_PARAM_ERROR_MESSAGE
import it.bravetro.app.mobilepayment.constants.MobilePaymentConstants.DATA_BUNDLE_PARAM_PASSWORD
import it.bravetro.app.mobilepayment.constants.MobilePaymentConstants.DATA_BUNDLE_PARAM_USER

/**
 * return Unite's [UserJson] contained as [DATA_BUNDLE_PARAM_USER]
 */
fun DataBundle.getUserJson(): UserJson? = this[DATA_BUNDLE_PARAM_USER] as UserJson?

/**
 * return password String contained as [DATA_BUNDLE_PARAM_PASSWORD]
 */
fun DataBundle.getPassword(): String = this.getString(DATA_BUNDLE_PARAM_PASSWORD, "")!!

/**
 * return Unite's [ErrorCode] used to identify the problem
 */
fun DataBundle.getErrorCode(): ErrorCode? = this[DATA_BUNDLE_PARAM_ERROR_CODE] as ErrorCode?

/**
 * return String label to explain the error problem, contained as [DATA_BUNDLE_PARAM_ERROR_MESSAGE]
 */
fun DataBundle.getErrorMessage(): String = this.getString(DATA_BUNDLE_PARAM_ERROR_MESSAGE, "")!!
