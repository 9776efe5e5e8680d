/*
 * Shows one full-screen interstitial ad and closes itself when the ad is over. onCreate drops the
 * title bar and makes the window full screen. It then builds a worker that uses the decor view as
 * its container and starts a load. The worker answers on InterstitialListener: onAdLoaded calls
 * show, and onAdDismissed or onAdFailed finishes the activity. If building or loading throws, the
 * activity finishes at once, and onDestroy recycles the worker.
 */
package com.sellara.xfaman;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class HorizonInterstitialActivity extends Activity {

    private static final String TAG = "HorizonInterstitialActivity";

    private static final String POSITION_ID = "YOUR_INTERSTITIAL_POS_ID";

    IAdWorker mAdWorker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the window's content is set, so this comes
        // right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            mAdWorker = AdWorkerFactory.getAdWorker(getApplicationContext(),
                    (ViewGroup) getWindow().getDecorView(), new InterstitialListener(),
                    AdType.AD_INTERSTITIAL);
            mAdWorker.load(POSITION_ID);
        } catch (Exception e) {
            Log.e(TAG, "Interstitial Ad Worker e : ", e);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Log.e(TAG, "destroy");
            // If getAdWorker threw in onCreate, mAdWorker is null here, and the resulting
            // exception is caught and only logged.
            mAdWorker.recycle();
        } catch (Exception e) {
            Log.e(TAG, "onDestroy");
        }
    }

    private class InterstitialListener implements MimoAdListener {
        @Override
        public void onAdPresent() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "onAdDismissed");
            finish();
        }

        @Override
        public void onAdFailed(String s) {
            Log.e(TAG, "onAdFailed : " + s);
            finish();
        }

        @Override
        public void onAdLoaded(int size) {
            Log.i(TAG, "onAdLoaded : " + size);
            try {
                mAdWorker.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStimulateSuccess() {
        }
    }
}
