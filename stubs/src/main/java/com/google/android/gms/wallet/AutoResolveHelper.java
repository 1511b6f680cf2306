/*
 * Stand-in for play-services-wallet's AutoResolveHelper (payment service, not served here).
 * Hands a finished task to the activity's onActivityResult under the given request code, on the
 * main thread: RESULT_OK on success, RESULT_CANCELED when cancelled, else RESULT_ERROR with the
 * failure's Status in the intent. With the stand-in PaymentsClient the payment task always fails.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS = "com.google.android.gms.wallet.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, finished -> {
            Intent data = new Intent();
            int resultCode;
            if (finished.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
            } else if (finished.isCanceled()) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                resultCode = RESULT_ERROR;
                Exception failure = finished.getException();
                Status status = failure instanceof ApiException
                        ? ((ApiException) failure).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(failure));
                data.putExtra(EXTRA_STATUS, status);
            }
            deliverResult(activity, requestCode, resultCode, data);
        });
    }

    /** Calls the activity's own onActivityResult, as the result of a request it started. */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
