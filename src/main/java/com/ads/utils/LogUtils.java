/*
 * Sends messages to android.util.Log at five levels, each with and without a Throwable, all under
 * one fixed tag, and drops every call while the shared static switch is off.
 */
package com.ads.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "belvilin";
    /**
     * Static and read on every call, so one change would silence or enable logging for all callers
     * in the process at once; it starts true and no method here changes it.
     */
    private static boolean sLoggable = true;

    public LogUtils() {
    }

    public static void i(String msg) {
        if(sLoggable) {
            Log.i(TAG, msg);
        }

    }

    public static void w(String msg) {
        if(sLoggable) {
            Log.w(TAG, msg);
        }

    }

    public static void d(String msg) {
        if(sLoggable) {
            Log.d(TAG, msg);
        }

    }

    public static void e(String msg) {
        if(sLoggable) {
            Log.e(TAG, msg);
        }

    }

    public static void v(String msg) {
        if(sLoggable) {
            Log.v(TAG, msg);
        }

    }

    /**
     * These overloads also hand the throwable to Log, which appends its stack trace to the
     * message.
     */
    public static void i(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.i(TAG, msg, throwable);
        }

    }

    public static void w(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.w(TAG, msg, throwable);
        }

    }

    public static void d(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.d(TAG, msg, throwable);
        }

    }

    public static void e(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.e(TAG, msg, throwable);
        }

    }

    public static void v(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.v(TAG, msg, throwable);
        }

    }
}
