// Stand-in for the MiMo ad SDK's init listener (an ad service, not served).
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
    void onSdkInitSuccess();

    void onSdkInitFailed();
}
