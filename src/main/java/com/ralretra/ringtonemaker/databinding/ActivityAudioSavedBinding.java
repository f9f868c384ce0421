/*
 * Binds the twenty-four child views of the activity_audio_saved layout to typed public fields.
 * These cover the toolbar icons, a FrameLayout, the seek bar with its position and duration
 * labels, several text labels and the row containers around them. Each inflate overload produces
 * the view tree and passes its root to bind. bind finds every child by ID in a fixed order and
 * builds the object only if all are present. Otherwise it throws, naming the first missing
 * resource, so the layout and this class must declare the same IDs with matching view classes.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityAudioSavedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; private so callers reach it only through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivControl;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivOutput;

  /**
   * Typed as a plain LinearLayout while lnSetRingtone is a LinearLayoutCompat. Each field type
   * must match the element the layout declares, because the generic lookup in bind casts at
   * assignment and throws ClassCastException on a mismatch.
   */
  @NonNull
  public final LinearLayout lnName;

  @NonNull
  public final LinearLayoutCompat lnSetRingtone;

  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final RelativeLayout rlOutputFolder;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Only the widget itself is bound; its maximum, progress and change listener stay as the layout
   * defines them until a caller sets them.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvNameAudio;

  @NonNull
  public final AppCompatTextView tvNotification;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final AppCompatTextView tvRingtone;

  @NonNull
  public final AppCompatTextView tvSabrer;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvSpace;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Positional parameters: eleven are AppCompatTextView and six AppCompatImageView. Swapping two
   * of the same type still compiles but silently binds each field to the wrong view, so the order
   * must match the call at the end of bind.
   */
  private ActivityAudioSavedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBanner, @NonNull AppCompatImageView ivAudio,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivControl,
      @NonNull AppCompatImageView ivFolder, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivOutput, @NonNull LinearLayout lnName,
      @NonNull LinearLayoutCompat lnSetRingtone, @NonNull RelativeLayout rlControl,
      @NonNull RelativeLayout rlOutputFolder, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatSeekBar seekbar, @NonNull AppCompatTextView tvAlarm,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvNameAudio, @NonNull AppCompatTextView tvNotification,
      @NonNull AppCompatTextView tvPosition, @NonNull AppCompatTextView tvRingtone,
      @NonNull AppCompatTextView tvSabrer, @NonNull AppCompatTextView tvSize,
      @NonNull AppCompatTextView tvSpace, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivControl = ivControl;
    this.ivFolder = ivFolder;
    this.ivHome = ivHome;
    this.ivOutput = ivOutput;
    this.lnName = lnName;
    this.lnSetRingtone = lnSetRingtone;
    this.rlControl = rlControl;
    this.rlOutputFolder = rlOutputFolder;
    this.rlToolbar = rlToolbar;
    this.seekbar = seekbar;
    this.tvAlarm = tvAlarm;
    this.tvContact = tvContact;
    this.tvDuration = tvDuration;
    this.tvNameAudio = tvNameAudio;
    this.tvNotification = tvNotification;
    this.tvPosition = tvPosition;
    this.tvRingtone = tvRingtone;
    this.tvSabrer = tvSabrer;
    this.tvSize = tvSize;
    this.tvSpace = tvSpace;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root;
    // attachToParent is handled by the addView below. That step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSavedBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break out of this labelled block leaves id
    // holding the view that was not found. With both iv_home and tv_size absent, iv_home is
    // reported because it is checked earlier. Adding a view means adding a step here, a field and
    // a constructor argument in the same order.
    missingId: {
      id = R.id.fl_banner;
      // findChildViewById yields null when nothing under the root has this ID, which sends control
      // to the error path after the block.
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      AppCompatImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_control;
      AppCompatImageView ivControl = ViewBindings.findChildViewById(rootView, id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_output;
      AppCompatImageView ivOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivOutput == null) {
        break missingId;
      }

      id = R.id.ln_name;
      LinearLayout lnName = ViewBindings.findChildViewById(rootView, id);
      if (lnName == null) {
        break missingId;
      }

      id = R.id.ln_set_ringtone;
      LinearLayoutCompat lnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (lnSetRingtone == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_output_folder;
      RelativeLayout rlOutputFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlOutputFolder == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      // The seek bar is required like every other view here; a layout variant without it makes
      // bind throw rather than leave the field null.
      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name_audio;
      AppCompatTextView tvNameAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAudio == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      AppCompatTextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_ringtone;
      AppCompatTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      id = R.id.tv_sabrer;
      AppCompatTextView tvSabrer = ViewBindings.findChildViewById(rootView, id);
      if (tvSabrer == null) {
        break missingId;
      }

      id = R.id.tv_size;
      AppCompatTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_space;
      AppCompatTextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_type;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAudioSavedBinding((ConstraintLayout) rootView, flBanner, ivAudio, ivBack,
          ivControl, ivFolder, ivHome, ivOutput, lnName, lnSetRingtone, rlControl, rlOutputFolder,
          rlToolbar, seekbar, tvAlarm, tvContact, tvDuration, tvNameAudio, tvNotification,
          tvPosition, tvRingtone, tvSabrer, tvSize, tvSpace, tvType);
    }
    // The integer ID is converted to its full package:type/entry name, so the failure names the
    // missing layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
