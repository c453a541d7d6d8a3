// Stand-in for the ironSource mediation SDK's IronSource entry point: no ad network is reachable here, so no rewarded video is ever available.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    private static final String TAG = "IronSource";

    public enum AD_UNIT {
        REWARDED_VIDEO
    }

    private static RewardedVideoListener rewardedVideoListener;

    private IronSource() {
    }

    /** No advertising id can be fetched here. */
    public static String getAdvertiserId(Context context) {
        return null;
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        Log.d(TAG, "init: no ad network is reachable, no video will be available");
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static boolean isRewardedVideoAvailable() {
        return false;
    }

    /** There is never a video to play, so the listener, if set, is told the show failed. */
    public static void showRewardedVideo() {
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(
                    IronSourceError.ERROR_CODE_NO_FILL, "No fill: no rewarded video is available"));
        }
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
