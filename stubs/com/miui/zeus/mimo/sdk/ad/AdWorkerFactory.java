// Stand-in for the MiMo ad SDK's worker factory (an ad service, not served). One worker plays both
// kinds of ad: load answers onAdLoaded on the main looper, and show plays the ad to a viewer who
// watches it to the end and closes it.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType type) {
        return new Worker(context, positionId, null);
    }

    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new Worker(context, null, listener);
    }

    private static class Worker implements IAdWorker, IRewardVideoAdWorker {
        private String positionId;
        private MimoAdListener listener;
        private boolean ready;

        Worker(Context context, String positionId, MimoAdListener listener) {
            if (context.getApplicationContext() != MimoSdk.initialized) {
                throw new IllegalStateException("MimoSdk not initialized");
            }
            this.positionId = positionId;
            this.listener = listener;
        }

        @Override
        public void setListener(MimoRewardVideoListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void load() {
            load(positionId);
        }

        @Override
        public void load(String positionId) {
            this.positionId = positionId;
            Log.i("MimoSdk", "load " + positionId);
            // Loading here always succeeds after one main-looper post, never calling onAdFailed;
            // the real SDK fetches ads and can fail.
            new Handler(Looper.getMainLooper()).post(() -> {
                ready = true;
                listener.onAdLoaded(1);
            });
        }

        @Override
        public void show() {
            Log.i("MimoSdk", "show " + positionId);
            ready = false;
            // Here every callback fires at once on the calling thread; the real SDK reports them
            // as the ad plays and closes.
            listener.onAdPresent();
            if (listener instanceof MimoRewardVideoListener) {
                ((MimoRewardVideoListener) listener).onVideoStart();
                ((MimoRewardVideoListener) listener).onVideoComplete();
            }
            listener.onAdDismissed();
        }

        @Override
        public void recycle() {
            Log.i("MimoSdk", "recycle " + positionId);
        }
    }
}
