/*
 * Holds typed references to the views of the banner_smart layout. Its fields, ids and lookup order
 * are the same as in BannerBigBinding; only the inflated layout differs. bind checks
 * adView_container, tv_loading and view_d in turn and throws naming the first one absent. bannerAd
 * is the FrameLayout root itself, so it shares one object with getRoot().
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class BannerSmartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final FrameLayout bannerAd;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final View viewD;

  private BannerSmartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adViewContainer,
      @NonNull FrameLayout bannerAd, @NonNull TextView tvLoading, @NonNull View viewD) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.bannerAd = bannerAd;
    this.tvLoading = tvLoading;
    this.viewD = viewD;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerSmartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value as the layout root; the parent still provides
    // layout params before the manual addView.
    View root = inflater.inflate(R.layout.banner_smart, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerSmartBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.adView_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // Taken directly from the root rather than searched for, so no id check is possible or
      // needed.
      FrameLayout bannerAd = (FrameLayout) rootView;

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.view_d;
      View viewD = ViewBindings.findChildViewById(rootView, id);
      if (viewD == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or these casts fail with ClassCastException.
      return new BannerSmartBinding((FrameLayout) rootView, adViewContainer, bannerAd, tvLoading,
          viewD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
