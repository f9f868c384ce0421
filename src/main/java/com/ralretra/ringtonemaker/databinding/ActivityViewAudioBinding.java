/*
 * Holds typed references to the views of the activity_view_audio layout, whose root is a
 * ConstraintLayout. The one-argument inflate calls the three-argument form, which inflates the
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * either builds the holder or throws, naming the first id it could not find. Every reference is a
 * final field set once by the private constructor, so a holder always matches the tree it was
 * bound to.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityViewAudioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvSetAsRingtone;

  private ActivityViewAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBack, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlToolbar, @NonNull AppCompatTextView tvSetAsRingtone) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.playerView = playerView;
    this.rlToolbar = rlToolbar;
    this.tvSetAsRingtone = tvSetAsRingtone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the inflated root. Attaching by hand below lets bind receive the layout's own root while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_view_audio, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAudioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_set_as_ringtone;
      AppCompatTextView tvSetAsRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAsRingtone == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityViewAudioBinding((ConstraintLayout) rootView, flBanner, guideline, ivBack,
          playerView, rlToolbar, tvSetAsRingtone);
    }
    // Reached only after a break, when id holds the first missing id in lookup order. For example,
    // if both iv_back and player_view are absent, iv_back is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
