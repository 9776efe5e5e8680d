// Stand-in for the MiMo ad SDK's ad worker (an ad service, not served).
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
    void load(String positionId);

    void show();

    void recycle();
}
