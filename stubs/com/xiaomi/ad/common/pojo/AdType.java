// Stand-in for the MiMo ad SDK's AdType (an ad service, not served): the kinds of ad the app asks for.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_REWARDED_VIDEO, AD_INTERSTITIAL
}
