/*
 * Static helpers that read app and device details from the Android context and Build. Most string
 * results pass through nonNull, and refused lookups are caught, so a missing or refused value
 * comes back as an empty string and a numeric one as 0. Meta-data and package info each go through
 * one private lookup that logs its failure.
 */
package com.belvilin.ads.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.ads.utils.LogUtils;

//应用和设备信息；设备拒绝或没有的信息为空串
public class Tools {

    public static String getAppId(Context context) {
        return getMetaData(context, "WL_APP_ID");
    }

    public static String getChannel(Context context) {
        return getMetaData(context, "WL_CHANNEL");
    }

    /**
     * Reads a manifest meta-data entry of this app as text. Values that are not strings, such as
     * integers, become text through toString. A missing bundle, a missing key or an unknown
     * package all give an empty string.
     */
    private static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none, a case that AppStartTest forces by
            // clearing it.
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.w("getMetaData: " + key, e);
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * A SecurityException, thrown when the phone-state permission is missing, gives an empty
     * string, and so does a null id.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return nonNull(manager.getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Build.getSerial needs API level 26 or later; without the permission, the SecurityException
     * is caught and gives an empty string.
     */
    @SuppressLint("MissingPermission")
    public static String getSerialNo() {
        try {
            return nonNull(Build.getSerial());
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The WifiManager comes from the application context; with no manager or no connection info
     * the result is an empty string.
     */
    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        return info == null ? "" : nonNull(info.getMacAddress());
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : nonNull(info.versionName);
    }

    /**
     * Returns 0 when the package info lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up this app's own package with no flags. A NameNotFoundException is logged as a
     * warning and gives null, which both callers map to a default.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.w("getPackageInfo", e);
            return null;
        }
    }

    public static String getDeviceModel() {
        return nonNull(Build.MODEL);
    }

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return nonNull(Build.VERSION.RELEASE);
    }

    /**
     * Raw pixel size from the current display metrics, width first; for example 1080 by 2340 gives
     * "1080x2340".
     */
    public static String getScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /**
     * Type name of the active network, such as WIFI or MOBILE; no connectivity service or no
     * active network gives an empty string.
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "" : nonNull(info.getTypeName());
    }

    /**
     * Shared null guard, so that callers get an empty string in place of null.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
