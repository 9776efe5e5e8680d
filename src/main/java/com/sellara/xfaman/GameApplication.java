/*
 * Sets up process-wide services when the app starts. onCreate activates the analytics library with
 * automatic activity tracking, then initSdk starts the ad SDK with the app id, key and token held
 * in the constants. The ad SDK reports its result through a listener, and only a failure is acted
 * on, with a long toast.
 */
package com.sellara.xfaman;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.yandex.metrica.YandexMetrica;

public class GameApplication extends Application {
    Context mContext = null;
    private static final String APP_ID = "YOUR_MIMO_APP_ID";
    private static final String APP_KEY = "fake_app_key";
    private static final String APP_TOKEN = "fake_app_token";
    @Override
    public void onCreate() {
        super.onCreate();
        mContext=this;

        YandexMetrica.activate(getApplicationContext(), "YOUR_YANDEX_METRICA_API_KEY");

        YandexMetrica.enableActivityAutoTracking(this);
        initSdk();
        Log.e("", "Game");
    }

    private void initSdk() {
        MimoSdk.setEnableUpdate(true);
        MimoSdk.init(this, APP_ID, APP_KEY, APP_TOKEN, new IMimoSdkListener() {

            @Override
            public void onSdkInitSuccess() {
            }

            @Override
            public void onSdkInitFailed() {
                 // The toast is built on the application itself because this class holds no
                 // activity; it says that initialization failed.
                 Toast.makeText(GameApplication.this, "初始化失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
