package com.ralretra.ringtonemaker.ads;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One shared instance, so the listener set by one getGdprRequestable call is kept for the next.
 */
public class GDPRRequestable {
    private static GDPRRequestable gdprRequestable;
    private Activity activity;
    private Callback onRequestGDPRCompleted;

    public static GDPRRequestable getGdprRequestable(Activity activity) {
        if (gdprRequestable == null)
            gdprRequestable = new GDPRRequestable();
        gdprRequestable.activity = activity;
        return gdprRequestable;
    }

    public void setOnRequestGDPRCompleted(Callback callback) {
        onRequestGDPRCompleted = callback;
    }

    /**
     * The completion listener runs once: after the form (shown only where consent is required) or
     * after an error.
     */
    public void requestGDPR() {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        formError -> onRequestGDPRCompleted.callback()),
                formError -> onRequestGDPRCompleted.callback());
    }
}
