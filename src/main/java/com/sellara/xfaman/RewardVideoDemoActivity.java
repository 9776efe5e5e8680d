/*
 * Shows one rewarded video ad in a full-screen activity without a title bar and reports the reward
 * back to Unity. onCreate builds the ad worker and its listener and asks it to load, and the
 * listener shows the ad as soon as onAdLoaded fires. When the video completes, the reward is
 * chosen from MainActivity.shangpinID and sent to the Unity object "tili". The activity finishes
 * when the ad is dismissed or fails, and onDestroy then recycles the worker.
 */
package com.sellara.xfaman;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.pojo.AdType;

public class RewardVideoDemoActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "RewardVideoDemoActivity";

    private static final String LANDSCAPE_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";

    private Button mShowLandscapeBtn;

    IRewardVideoAdWorker mLandscapeVideoAdWorker;
 


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, which is why this comes
        // right after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // If creation throws, no ad can come, so the activity finishes and the game shows again.
            mLandscapeVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(
                    getApplicationContext(), LANDSCAPE_POS_ID, AdType.AD_REWARDED_VIDEO);
            // The listener is attached before load is called below, so onAdLoaded and onAdFailed
            // reach it.
            mLandscapeVideoAdWorker.setListener(new RewardVideoListener(mLandscapeVideoAdWorker, mShowLandscapeBtn));
        } catch (Exception e) {
            Log.e(TAG, "Video Ad Worker e : ", e);
            finish();
            return;
        }

        try {
            // Load runs only when no ad is ready yet. A load exception is printed, and no listener
            // callback then closes the activity.
            if (!mLandscapeVideoAdWorker.isReady()) {
                mLandscapeVideoAdWorker.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            Log.e(TAG, "destroy");
            // If worker creation failed in onCreate, the field is null here, and the resulting
            // exception is caught and only logged.
            mLandscapeVideoAdWorker.recycle();
        } catch (Exception e) {
            Log.e(TAG, "onDestroy");
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Non-static inner class, so its callbacks can call finish and use the activity's worker
     * field.
     */
    private class RewardVideoListener implements MimoRewardVideoListener {
        private IRewardVideoAdWorker mAdWorker;
        private Button mShowButton;
        public RewardVideoListener(IRewardVideoAdWorker adWorker, Button showButton) {
            mAdWorker = adWorker;
            mShowButton = showButton;
        }

        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete");

              // The reward follows the id stored by MainActivity.buy, and is granted on completion
              // rather than in onStimulateSuccess. The three jinbi ids all send "5000" to
              // Buysuccess2, and libao04 sends its own id to Buysuccess. Every case then sends
              // Goumaishibai with an empty string. A null id sends nothing.
              switch (String.valueOf(MainActivity.shangpinID)) {
        case "jinbi01":
            UnityPlayer.UnitySendMessage("tili","Buysuccess2","5000");
            UnityPlayer.UnitySendMessage("tili","Goumaishibai","");

            break;
        case "jinbi02":
            UnityPlayer.UnitySendMessage("tili","Buysuccess2","5000");
            UnityPlayer.UnitySendMessage("tili","Goumaishibai","");
            break;
        case "jinbi03":
            UnityPlayer.UnitySendMessage("tili","Buysuccess2","5000");
            UnityPlayer.UnitySendMessage("tili","Goumaishibai","");
            break;
        case "libao04":
            UnityPlayer.UnitySendMessage("tili","Buysuccess","libao04");
            UnityPlayer.UnitySendMessage("tili","Goumaishibai","");
            break;
    }
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "onAdDismissed");
            // Finishing returns to the Unity activity beneath and leads to onDestroy, which
            // recycles the worker.
            finish();
        }
        @Override
        public void onAdPresent() {
        }

        @Override
        public void onAdClick() {
        }
        @Override
        public void onAdFailed(String s) {
            Log.e(TAG, "onAdFailed : " + s);
            // A failure closes the activity without sending any message to Unity, so the game gets
            // no reward or result callback.
            RewardVideoDemoActivity.this.finish();
        }
        @Override
        public void onAdLoaded(int size) {
            Log.i(TAG, "onAdLoaded : " + size);
            try {
                // The ad is shown as soon as it loads, and the size is only logged. An exception
                // from show is only printed.
                mLandscapeVideoAdWorker.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onStimulateSuccess() {
            Log.i(TAG, "onStimulateSuccess");
        }
    }
}
