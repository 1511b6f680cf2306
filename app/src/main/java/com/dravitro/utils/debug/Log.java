/*
 * Wraps the New Relic LogInstrumentation calls for debug, verbose, info, warn and error behind one
 * static switch, so every message passes a single enabled check before it is forwarded.
 * logLargeString cuts a long string into slices of at most 1000 characters and sends each one
 * through v, so it obeys the same switch.
 */
package com.dravitro.utils.debug;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public class Log {
    /**
     * Read on every call, so setting it to false silences all levels at once, including
     * logLargeString.
     */
    public static boolean enabled = true;

    public static void d(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (enabled) {
            LogInstrumentation.d(tag, msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (enabled) {
            LogInstrumentation.v(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (enabled) {
            LogInstrumentation.i(tag, msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (enabled) {
            LogInstrumentation.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            LogInstrumentation.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (enabled) {
            LogInstrumentation.e(tag, msg, tr);
        }
    }

    public static void logLargeString(String tag, String str) {
        // Runs length/1000 + 1 times. For 2500 characters it logs 0-1000, 1000-2000 and 2000-2500.
        // For exactly 2000 characters the last pass logs an empty string, and a null str throws.
        for (int i = 0; i <= str.length() / 1000; i++) {
            int start = i * 1000;
            int end = (i + 1) * 1000;
            // Clamps the final slice so substring never runs past the end.
            end = end > str.length() ? str.length() : end;
            v(tag, str.substring(start, end));
        }
    }
}
