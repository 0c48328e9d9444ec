/*
 * Shows a splash ad and then opens MainActivity. On Android 6.0 and later, doInit first checks two
 * permissions and asks for any that are missing. Only once both are held is the ad built in
 * fetchSplashAD and then loaded in loadAd, in that order. The listener moves to MainActivity and
 * finishes this activity when the ad is dismissed or none is found; a refused permission opens the
 * app's settings page instead.
 */
package com.elsavia.gnjjs.vivo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";

    private static final String SplashAdAppid = "YOUR_SPLASH_AD_APP_ID";

    /**
     * Set by loadAd; onNoAD checks it for null before closing it.
     */
    protected VivoSplashAd vivoSplashAd;
    //开屏广告参数构建器
    protected SplashAdParams.Builder builder;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected void doInit() {

        // Android 6.0及以上需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On these versions the ad load waits for checkAndRequestPermission or, after a
            // prompt, for onRequestPermissionsResult.
            checkAndRequestPermission();
        }else{
            // Below API 23 permissions are granted at install time, so the ad loads straight away.
            fetchSplashAD(this, "YOUR_SPLASH_POSITION_ID");
            loadAd(this, mSplashAdListener);
        }
    }


    protected void fetchSplashAD(Activity activity, String posId ){
        // If a setter throws, the exception is swallowed and builder keeps only the settings
        // applied before it.
        try{    //请求开屏广告
            //构建VivoSplashAd广告Builder
            builder = new SplashAdParams.Builder(posId);
            //设置请求超时时间
            builder.setFetchTimeout(3000);
            //设置开屏应用标题
            builder.setAppTitle("公牛狙击手");
            //设置开屏应用标题下方描述信息
            builder.setAppDesc("娱乐休闲首选游戏");
            //设置拉取开屏方向
            builder.setSplashOrientation(1);
        }
        catch (Exception e){
        }
    }

    /**
     * fetchSplashAD must have run first, because builder.build() reads the field it sets.
     */
    protected void loadAd(Activity activity,final SplashAdListener splashAdListener){
        //初始化开屏界面，且请求开屏广告。
        vivoSplashAd = new VivoSplashAd(activity, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            toNextActivity();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "onNoAD:" +  error.getErrorMsg());
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }
            //没有广告时直接进入下一个界面
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            // Showing or clicking the ad only logs; the move to the game waits for onADDismissed.
            Log.d(TAG, "onADPresent");

        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
        }
    };

    private void toNextActivity(){
        Intent nativeIntent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(nativeIntent);
        // finish() takes the splash off the back stack, so Back in the game does not return here.
        finish();
    }
    /**
     * TargetApi only quiets the lint check; doInit makes sure this runs on API 23 or later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Holds only the permissions not yet granted, e.g. if just storage is missing the prompt
        // asks for that one alone.
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用相应的申请广告函数。
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, "YOUR_SPLASH_POSITION_ID");
            loadAd(this, mSplashAdListener);
        } else {
            // 请求所缺少的权限。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // onRequestPermissionsResult checks for 1024 before resuming the ad load.
            requestPermissions(requestPermissions, 1024);
        }
    }
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            boolean hasPermission = (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (!hasPermission)
            {
                requestPermissions(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both must hold: a denial, or any other request code such as 1, takes the else branch.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(this, "YOUR_SPLASH_POSITION_ID");
            loadAd(this, mSplashAdListener);
        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            // The splash closes without starting MainActivity, so the game is reached only after a
            // new launch.
            finish();
        }
    }


    /**
     * Stops at the first denial: {GRANTED, DENIED} gives false, while an empty array gives true.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home return true, so they are consumed here; any other key gets Activity's
        // default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME
                ? true : super.onKeyDown(keyCode, event);
    }

}
