/*
 * Loads AdMob native ads and binds them into a container view that holds the ad layout.
 * loadAndShowNative loads one ad on a new thread and shows it as soon as it arrives, while
 * loadNative only adds ads to the shared list for later. showNative takes an ad from the list,
 * starts another load to refill it, and fills the headline, body, call-to-action, media and icon
 * views. Each ad's paid events are sent to ROAS, Flurry and Adjust revenue tracking under
 * "Native_" plus the caller's name.
 */
package com.ralretra.ringtonemaker.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.ralretra.ringtonemaker.R;
import com.ralretra.ringtonemaker.utils.ExtensionsKt;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * Keeps each loaded native ad in a static list until it is shown; showNative always uses the
 * newest, the last element.
 */
public class NativeLoadAds {
    private static final String NATIVE_ID = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
    private static final String NATIVE_TEST_ID = "ca-app-pub-3940256099942544/2247696110";

    /**
     * Shared by every container and filled by both loaders' callbacks; showNative is the only
     * place that removes ads.
     */
    private static final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * Because the new ad is appended, showNative picks it up as the newest; the paid listener set
     * afterwards replaces the one showNative set, with the same tag.
     */
    public static void loadAndShowNative( Context context, View container, String name) {
        // name tags this ad's revenue as "Native_" plus name.
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                nativeAds.add(nativeAd);
                showNative(context, container, name);
                nativeAd.setOnPaidEventListener(adValue -> {
                    try {
                        ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                        ExtensionsKt.LogFlurry(context,"Native_"+name,adValue.getValueMicros(),adValue.getCurrencyCode());
                        AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                        adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                        Adjust.trackAdRevenue(adRevenue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }).build();

        // The load request is issued from a new thread rather than the caller's.
        Thread thread = new Thread(() -> adLoader.loadAd(getAdRequest()));
        thread.start();
    }

    /**
     * Queues an ad without a paid listener; showNative attaches one when it takes the ad out of
     * the list.
     */
    public static void loadNative(Context context) {
        AdLoader adLoader = new AdLoader.Builder(context, NATIVE_ID).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                nativeAds.add(nativeAd);
            }
        }).build();

        Thread thread = new Thread(() -> adLoader.loadAd(getAdRequest()));
        thread.start();
    }

    /**
     * container must hold native_ads; when an ad is available it must also hold loading, ad_view
     * and the asset views. An empty list hides native_ads entirely.
     */
    public static void showNative(Context context, View container, String name) {
        if (nativeAds.size() == 0) {
            container.findViewById(R.id.native_ads).setVisibility(View.GONE);
        } else {
            // The ad is taken out of the list to be shown, so it is shown once.
            NativeAd nativeAd = nativeAds.remove(nativeAds.size() - 1);

            nativeAd.setOnPaidEventListener(adValue -> {
                try {
                    ExtensionsKt.initROAS(context, adValue.getValueMicros(), adValue.getCurrencyCode());
                    ExtensionsKt.LogFlurry(context,"Native_"+name,adValue.getValueMicros(),adValue.getCurrencyCode());
                    AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                    adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
                    Adjust.trackAdRevenue(adRevenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

            // Refills the list for the next call; that ad arrives later, so this call still binds
            // the one just removed.
            loadNative(context);

            // Hides the loading placeholder and reveals the ad view in its place.
            container.findViewById(R.id.loading).setVisibility(View.GONE);
            NativeAdView nativeAdView = container.findViewById(R.id.native_ads).findViewById(R.id.ad_view);
            nativeAdView.setVisibility(View.VISIBLE);
            MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
            TextView headlineView = nativeAdView.findViewById(R.id.ad_headline);
            TextView bodyView = nativeAdView.findViewById(R.id.ad_body);
            TextView callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action);
            ImageView iconView = nativeAdView.findViewById(R.id.ad_icon);

            // Registers each child view as an asset of the ad view; setNativeAd is called only
            // after this.
            nativeAdView.setMediaView(mediaView);
            nativeAdView.setHeadlineView(headlineView);
            nativeAdView.setBodyView(bodyView);
            nativeAdView.setCallToActionView(callToActionView);
            nativeAdView.setIconView(iconView);

            // Null text assets become empty strings, so text from a previously bound ad is
            // cleared.
            headlineView.setText(nativeAd.getHeadline() != null ? nativeAd.getHeadline() : "");
            bodyView.setText(nativeAd.getBody() != null ? nativeAd.getBody() : "");
            callToActionView.setText(nativeAd.getCallToAction() != null ? nativeAd.getCallToAction() : "");
            CardView cardView = nativeAdView.findViewById(R.id.cv_icon);
            // Prefers the icon drawable over its URI; the cv_icon card is hidden when the ad has
            // neither.
            if (nativeAd.getIcon() != null) {
                if (nativeAd.getIcon().getDrawable() != null) {
                    cardView.setVisibility(View.VISIBLE);
                    iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                } else if (nativeAd.getIcon().getUri() != null) {
                    cardView.setVisibility(View.VISIBLE);
                    iconView.setImageURI(nativeAd.getIcon().getUri());
                } else {
                    cardView.setVisibility(View.GONE);
                }
            } else {
                cardView.setVisibility(View.GONE);
            }

            // Binds the ad last, after every asset view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd);
        }
    }

    private static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


}
