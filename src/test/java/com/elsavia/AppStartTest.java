/*
 * Tests app start-up from the launcher entry: the splash screen's permission prompt, what happens
 * when it is granted or refused, its key handling, and MainActivity's Unity view and listing
 * request. Apps are started through Launch, which finds the launcher activity by package prefix.
 * The config server rule records each listing request's query parameters for the tests to read.
 */
package com.elsavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.belvilin.ads.unity.PolyProxy;
import com.elsavia.jzdl100c.vivo.MainActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final Launch.ConfigServerRule config = new Launch.ConfigServerRule();

    @Test
    public void grantedSplashShowsItsAdThenOpensMainActivity() throws Exception {
        Activity splash = Launch.launch("com.elsavia.jzdl100c.vivo");
        Launch.answerPermissions(splash, PackageManager.PERMISSION_GRANTED);

        // The second line logged under SplashActivity is expected to be the splash ad's dismissal.
        assertEquals("onADDismissed", ShadowLog.getLogsForTag("SplashActivity").get(1).msg);
        // Once its ad is dismissed, the splash must start MainActivity and finish itself.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusedSplashShowsItsToastAndTheAppSettings() throws Exception {
        Activity splash = Launch.launch("com.elsavia.jzdl100c.vivo");
        Launch.answerPermissions(splash, PackageManager.PERMISSION_DENIED);

        // A refusal shows this fixed toast, opens this app's details page in the system settings
        // and finishes, and no splash ad events are logged.
        assertEquals("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.elsavia.jzdl100c.vivo", settings.getDataString());
        assertTrue(splash.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").isEmpty());
    }

    @Test
    public void splashSwallowsBackAndHomeOnly() throws Exception {
        Activity splash = Launch.launch("com.elsavia.jzdl100c.vivo");

        // Back and Home are consumed by returning true; any other key, such as A, goes to the
        // default handling and returns false.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void gnjjsSplashOpensItsOwnMainActivity() throws Exception {
        // A second app whose splash must open the MainActivity in its own package rather than the
        // one in jzdl100c.
        Activity splash = Launch.launch("com.elsavia.gnjjs.vivo");
        Launch.answerPermissions(splash, PackageManager.PERMISSION_GRANTED);

        assertEquals(com.elsavia.gnjjs.vivo.MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainActivityShowsTheUnityViewAndSendsTheListingCheck() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(PolyProxy.container1 instanceof UnityPlayer);
        assertSame(PolyProxy.container1, ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        // Waits up to 10 seconds for the listing request that MainActivity sends when it is
        // created; a null result would mean none arrived.
        Map<String, String> params = config.server.requests.poll(10, TimeUnit.SECONDS);
        assertEquals("com.elsavia.jzdl100c.vivo", params.get("package_name"));
        // Expected parameters are channel vivo, version code 1 and an empty udid.
        assertEquals("vivo", params.get("chn"));
        assertEquals("1", params.get("vc"));
        assertEquals("", params.get("udid"));
    }

    @Test
    public void listingCheckGoesOutWithoutMetaData() throws Exception {
        // Clearing the package's meta-data bundle makes Tools.getMetaData see null, which must
        // still give a request, with an empty app_id.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.elsavia.jzdl100c.vivo").applicationInfo.metaData = null;
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals("", config.server.requests.poll(10, TimeUnit.SECONDS).get("app_id"));
    }
}
