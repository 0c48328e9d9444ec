package com.ads.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "belvilin";
    private static boolean sLoggable = true;

    public LogUtils() {
    }

    public static void i(String msg) {
        if(sLoggable) {
            Log.i("belvilin", msg);
        }

    }

    public static void w(String msg) {
        if(sLoggable) {
            Log.w("belvilin", msg);
        }

    }

    public static void d(String msg) {
        if(sLoggable) {
            Log.d("belvilin", msg);
        }

    }

    public static void e(String msg) {
        if(sLoggable) {
            Log.e("belvilin", msg);
        }

    }

    public static void v(String msg) {
        if(sLoggable) {
            Log.v("belvilin", msg);
        }

    }

    public static void i(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.i("belvilin", msg, throwable);
        }

    }

    public static void w(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.w("belvilin", msg, throwable);
        }

    }

    public static void d(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.d("belvilin", msg, throwable);
        }

    }

    public static void e(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.e("belvilin", msg, throwable);
        }

    }

    public static void v(String msg, Throwable throwable) {
        if(sLoggable) {
            Log.v("belvilin", msg, throwable);
        }

    }
}
