/*
 * Binds the fifteen child views of the activity_audio_picker layout to public final fields. The
 * toolbar, search field, icons, the two row groups with their labels, two RecyclerViews, a
 * guideline and a FrameLayout each arrive already typed. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves every child by ID in a fixed order and builds the
 * object only when none is missing; otherwise it throws, naming the first missing resource.
 * Nothing here sets listeners, adapters or text, so that work falls to the code holding the
 * binding.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityAudioPickerBinding implements ViewBinding {
  /**
   * Root view of the layout, kept private and exposed only through getRoot so callers can pass it
   * to setContentView or add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * A ConstraintLayout Guideline only positions other views and is never drawn, yet bind still
   * requires it, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPickMedia;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat lnAlbum;

  @NonNull
  public final LinearLayoutCompat lnAll;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Both lists are bound bare: no adapter or layout manager is set here, so neither shows rows
   * until a caller attaches them.
   */
  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvAll;

  /**
   * Arguments are positional and several share a type, so swapping two AppCompatImageView or two
   * LinearLayoutCompat arguments still compiles but binds each field to the other's view; the
   * order must match the call in bind.
   */
  private ActivityAudioPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edSearch, @NonNull FrameLayout flBanner,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivAlbum,
      @NonNull AppCompatImageView ivAll, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivPickMedia, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayoutCompat lnAlbum, @NonNull LinearLayoutCompat lnAll,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvAlbums,
      @NonNull RecyclerView rvAudios, @NonNull AppCompatTextView tvAlbum,
      @NonNull AppCompatTextView tvAll) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.flBanner = flBanner;
    this.guideline = guideline;
    this.ivAlbum = ivAlbum;
    this.ivAll = ivAll;
    this.ivBack = ivBack;
    this.ivPickMedia = ivPickMedia;
    this.ivSearch = ivSearch;
    this.lnAlbum = lnAlbum;
    this.lnAll = lnAll;
    this.rlToolbar = rlToolbar;
    this.rvAlbums = rvAlbums;
    this.rvAudios = rvAudios;
    this.tvAlbum = tvAlbum;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for an activity: it inflates with no parent and no attachment, leaving the
    // caller to use getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while false keeps the inflater from attaching
    // it. Attachment then happens only through the addView below, and that step needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPickerBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID whose view came
    // back null. That value is what the message reports. With both ln_album and rv_audios missing,
    // only ln_album is named, because it is checked first.
    missingId: {
      id = R.id.ed_search;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      // findChildViewById returns null when no view under the root carries the ID. Its generic
      // return is cast at this assignment, so a layout element of another class throws
      // ClassCastException instead of reporting a missing view.
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_all;
      AppCompatImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pick_media;
      AppCompatImageView ivPickMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivPickMedia == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ln_album;
      LinearLayoutCompat lnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lnAlbum == null) {
        break missingId;
      }

      id = R.id.ln_all;
      LinearLayoutCompat lnAll = ViewBindings.findChildViewById(rootView, id);
      if (lnAll == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rv_audios;
      RecyclerView rvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.tv_album;
      AppCompatTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_all;
      AppCompatTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups found a view; the cast fails if the inflated root is
      // not a ConstraintLayout.
      return new ActivityAudioPickerBinding((ConstraintLayout) rootView, edSearch, flBanner,
          guideline, ivAlbum, ivAll, ivBack, ivPickMedia, ivSearch, lnAlbum, lnAll, rlToolbar,
          rvAlbums, rvAudios, tvAlbum, tvAll);
    }
    // The numeric ID is turned into its full resource name so the exception names the layout
    // entry. The exception type is NullPointerException even though the cause is a layout
    // mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
