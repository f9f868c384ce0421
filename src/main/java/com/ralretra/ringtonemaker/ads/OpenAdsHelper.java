package com.ralretra.ringtonemaker.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities: when the count goes from 0 back to 1 the app has returned to the
 * foreground, and the open ad is shown on the activity that came back.
 */
public class OpenAdsHelper implements Application.ActivityLifecycleCallbacks {
    /**
     * Set before leaving for the system file picker, so the return from it shows no open ad.
     */
    public static boolean isClickFolder = false;
    private int startedActivities = 0;
    private boolean wasInBackground = false;

    public void setup(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && wasInBackground) {
            if (isClickFolder)
                isClickFolder = false;
            else if (OpenAds.isCanShowOpenAds())
                OpenAds.showOpenAds(activity, () -> {
                });
            else
                // No ad held: load one for the next return.
                OpenAds.initOpenAds(activity, null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0)
            wasInBackground = true;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
