// Stand-in for the MiMo ad SDK's entry point (an ad service, not served): init answers through its
// listener, and fails when the app id, key or token is empty. Workers need a successful init.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {

    public static Context initialized;

    public static void setEnableUpdate(boolean enable) {
        Log.i("MimoSdk", "update " + enable);
    }

    public static void init(Context context, String appId, String appKey, String appToken,
            IMimoSdkListener listener) {
        Log.i("MimoSdk", "init " + appId);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appToken)) {
            listener.onSdkInitFailed();
        } else {
            initialized = context.getApplicationContext();
            listener.onSdkInitSuccess();
        }
    }
}
