/*
 * Gives typed access to a FrameLayout-rooted layout whose one required child is the bt_continue
 * TextView. Both inflate overloads funnel into bind, which either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityFixOpenAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btContinue;

  private ActivityFixOpenAdsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btContinue) {
    this.rootView = rootView;
    this.btContinue = btContinue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixOpenAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixOpenAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and it is added below only when asked, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fix_open_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixOpenAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_continue;
      TextView btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and happens only once bt_continue has
      // been found.
      return new ActivityFixOpenAdsBinding((FrameLayout) rootView, btContinue);
    }
    // Reached only by the break above, so id is R.id.bt_continue here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
