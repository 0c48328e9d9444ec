/*
 * Runnable walk-through and shared helpers. The two tests each start an app from its launcher
 * entry, allow its permissions, open the activity that the splash started and wait for the listing
 * request. They then call WLSDKManager for init, the game centre, each ad type, login, exit and
 * destroy in turn, printing progress to standard output. The main looper is idled after each step,
 * because ad callbacks and dialog clicks are posted to it rather than run at once. The other test
 * classes reuse launch, answerPermissions and idle.
 */
package com.elsavia;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.belvilin.ads.WLSDKManager;
import com.belvilin.ads.unity.PolyProxy;
import com.belvilin.ads.utils.Tools;
import com.belvilin.server.ConfigServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Starts each app as its user does, with Robolectric as the Android host: `mvn test -Dtest=Launch#jzdl100c`
 * (or #gnjjs). It plays the host's part only: the config server, the launcher, the user's "allow", the looper;
 * then it makes the calls that the game's scripts make into WLSDKManager.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * A fresh config server for each test, stopped when the test ends.
     */
    @Rule
    public final ConfigServerRule config = new ConfigServerRule();

    /** The config server stand-in, started for each test, with the listing check pointed at it. */
    public static class ConfigServerRule extends ExternalResource {
        /**
         * The server for the current test; tests read its requests queue to see the listing
         * parameters.
         */
        public ConfigServer server;

        @Override
        protected void before() throws IOException {
            server = new ConfigServer();
            // Set before the test body runs, so each WLHttpManager request in the test goes to
            // this server's port.
            System.setProperty("wl.config.url", server.url());
        }

        @Override
        protected void after() {
            // Runs when the test ends, whether it passed or failed.
            server.stop();
        }
    }

    @Test
    public void jzdl100c() throws Exception {
        run("com.elsavia.jzdl100c.vivo");
    }

    @Test
    public void gnjjs() throws Exception {
        run("com.elsavia.gnjjs.vivo");
    }

    private void run(String app) throws Exception {
        // Sends Robolectric's log output, including the Unity messages, to standard output so the
        // run can be followed.
        ShadowLog.stream = System.out;
        Activity splash = launch(app);
        answerPermissions(splash, PackageManager.PERMISSION_GRANTED);
        // After the grant, the splash has started the main activity, which is built here as the
        // system would build it.
        Activity main = nextActivity(splash);
        System.out.println("Launch: " + main.getLocalClassName() + " is up");
        // Fails the run if no listing request reaches the server within 10 seconds.
        if (config.server.requests.poll(10, TimeUnit.SECONDS) == null) {
            throw new AssertionError("the listing check did not reach the config server");
        }

        // The activity that UnityPlayer recorded when the main activity made its player view, as
        // the game's scripts would see it.
        Activity activity = PolyProxy.getActivity();
        WLSDKManager sdk = WLSDKManager.instance();
        // The app id from the manifest meta-data serves both as the SDK key and as the game centre
        // id.
        sdk.initSDK(activity, Tools.getAppId(activity));
        sdk.initGameCentre(Tools.getAppId(activity), activity);
        sdk.showSplashAd(activity, "splash");
        idle();
        sdk.showBanner(activity, PolyProxy.container1, "banner");
        idle();
        System.out.println("Launch: views in the Unity player: " + PolyProxy.container1.getChildCount());
        sdk.showInterstitialAd(activity, "interstitial");
        idle();
        sdk.showRewardAd(activity, "reward");
        idle();
        sdk.login(activity);
        idle();
        sdk.exitGame(activity);
        idle();
        System.out.println("Launch: the user confirms the exit dialog");
        // Presses the exit dialog's positive button as the user would.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("Launch: MainActivity finishing = " + activity.isFinishing());
        // Destroy comes last, after the exit, and the number of views left in the player is
        // printed.
        sdk.destroy();
        idle();
        System.out.println("Launch: views in the Unity player after destroy: " + PolyProxy.container1.getChildCount());
    }

    /** Starts the app's SplashActivity from its launcher entry, as the launcher does. */
    public static Activity launch(String app) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Takes the first launcher activity whose class name starts with the app's package plus a
        // dot. For example "com.elsavia.gnjjs.vivo." matches com.elsavia.gnjjs.vivo.SplashActivity
        // but no class in com.elsavia.jzdl100c.vivo or in a longer package name.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) {
            if (info.activityInfo.name.startsWith(app + ".")) {
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                // setup runs the activity through creation, start and resume, so whatever the
                // splash does on start, such as asking for permissions, has already happened when
                // this returns.
                return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                        .setup().get();
            }
        }
        // Reached only when no launcher entry matches the app.
        throw new AssertionError("no launcher entry for " + app);
    }

    /** The user's answer to the permission prompt that the activity showed last, then the looper runs. */
    public static void answerPermissions(Activity activity, int result) {
        // The activity must already have asked for permissions, since the request is used without
        // a null check.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting also updates the application's permission state, so later permission checks
            // agree with the answer; a denial leaves that state as it was.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // The same result is given for each requested permission; for example, three permissions
        // denied give {-1, -1, -1}.
        Arrays.fill(results, result);
        System.out.println("Launch: the user answers " + Arrays.toString(request.requestedPermissions) + " with " + result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Opens the activity that the given one started last, as the system does. */
    public static Activity nextActivity(Activity activity) throws Exception {
        // Takes the next started intent off Robolectric's queue, so a later call sees the one
        // after it; the intent must name a component class.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /**
     * Runs the tasks queued on the main looper that are due now, which is how posted ad callbacks
     * and dialog clicks get delivered.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
