/*
 * Gives typed access to the main screen layout: a ConstraintLayout root with a banner frame, a
 * guideline, output and settings icons, a toolbar and a title text. It also holds four
 * LinearLayoutCompat containers: lnCutter, lnMergeAudio, lnTextToRingtone and rlOutputFolder. Both
 * inflate overloads route the inflated root into bind, which resolves all ten children by id in
 * declaration order before building the holder. The first missing child stops the lookups and
 * becomes a NullPointerException naming its id, so every public field of a constructed binding is
 * non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * The Guideline is looked up like any other child, so removing it from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivOutput;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat lnCutter;

  @NonNull
  public final LinearLayoutCompat lnMergeAudio;

  @NonNull
  public final LinearLayoutCompat lnTextToRingtone;

  /**
   * Bound as LinearLayoutCompat, so the view with id rl_output_folder must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rlOutputFolder;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional and four share the LinearLayoutCompat type. Reordering lnCutter,
   * lnMergeAudio, lnTextToRingtone and rlOutputFolder here or in bind still compiles but swaps the
   * views the fields point to.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBanner,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivOutput,
      @NonNull AppCompatImageView ivSetting, @NonNull LinearLayoutCompat lnCutter,
      @NonNull LinearLayoutCompat lnMergeAudio, @NonNull LinearLayoutCompat lnTextToRingtone,
      @NonNull LinearLayoutCompat rlOutputFolder, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ivOutput = ivOutput;
    this.ivSetting = ivSetting;
    this.lnCutter = lnCutter;
    this.lnMergeAudio = lnMergeAudio;
    this.lnTextToRingtone = lnTextToRingtone;
    this.rlOutputFolder = rlOutputFolder;
    this.rlToolbar = rlToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand when attachToParent is true, which then
    // needs a non-null parent. The binding wraps the inflated root either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id left at that view's id. For example, with fl_banner and
    // guideline present but iv_output absent, the message names iv_output.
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

      id = R.id.iv_output;
      AppCompatImageView ivOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivOutput == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ln_cutter;
      LinearLayoutCompat lnCutter = ViewBindings.findChildViewById(rootView, id);
      if (lnCutter == null) {
        break missingId;
      }

      id = R.id.ln_merge_audio;
      LinearLayoutCompat lnMergeAudio = ViewBindings.findChildViewById(rootView, id);
      if (lnMergeAudio == null) {
        break missingId;
      }

      id = R.id.ln_text_to_ringtone;
      LinearLayoutCompat lnTextToRingtone = ViewBindings.findChildViewById(rootView, id);
      if (lnTextToRingtone == null) {
        break missingId;
      }

      id = R.id.rl_output_folder;
      LinearLayoutCompat rlOutputFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlOutputFolder == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, flBanner, guideline, ivOutput,
          ivSetting, lnCutter, lnMergeAudio, lnTextToRingtone, rlOutputFolder, rlToolbar, tvTitle);
    }
    // getResourceName turns the last id tried into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
