/*
 * Gives typed access to the editor screen layout, a RelativeLayout root holding nineteen required
 * children. These are a waveform with start and end markers and their start and end texts, zoom
 * controls, prev and next icons, a banner frame, toolbar views and a save text. Both inflate
 * overloads route into bind, which resolves every child by id in a fixed order before building the
 * holder. The first child not found stops the lookups and becomes a NullPointerException carrying
 * that id's resource name, so a constructed binding never has a null field. The fields are public
 * and final, so callers read them directly and cannot reassign them.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;
import com.ralretra.ringtonemaker.soundeditor.MarkerView;
import com.ralretra.ringtonemaker.soundeditor.WaveformView;

public final class ActivityEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView editControl;

  @NonNull
  public final LinearLayout editorContainer;

  @NonNull
  public final MarkerView endmarker;

  @NonNull
  public final AppCompatTextView endtext;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final LinearLayout lnTime;

  @NonNull
  public final LinearLayout lnZoom;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final MarkerView startmarker;

  @NonNull
  public final AppCompatTextView starttext;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final WaveformView waveform;

  @NonNull
  public final AppCompatImageView zoomIn;

  @NonNull
  public final AppCompatImageView zoomOut;

  /**
   * Arguments are positional and several share a type, such as the two MarkerViews, the five
   * AppCompatTextViews and the six AppCompatImageViews. Swapping startmarker and endmarker here or
   * at the call in bind still compiles but wires each field to the other view.
   */
  private ActivityEditorBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView editControl, @NonNull LinearLayout editorContainer,
      @NonNull MarkerView endmarker, @NonNull AppCompatTextView endtext,
      @NonNull FrameLayout flBanner, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPrev,
      @NonNull LinearLayout lnTime, @NonNull LinearLayout lnZoom,
      @NonNull RelativeLayout rlToolbar, @NonNull MarkerView startmarker,
      @NonNull AppCompatTextView starttext, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSave,
      @NonNull WaveformView waveform, @NonNull AppCompatImageView zoomIn,
      @NonNull AppCompatImageView zoomOut) {
    this.rootView = rootView;
    this.editControl = editControl;
    this.editorContainer = editorContainer;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.flBanner = flBanner;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.lnTime = lnTime;
    this.lnZoom = lnZoom;
    this.rlToolbar = rlToolbar;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.totalText = totalText;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.waveform = waveform;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view manually means the returned binding
    // wraps the layout root whether or not it is attached. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss, so when several views are
    // absent only the earliest is reported. With both tv_name and zoom_in missing, the break
    // happens at tv_name and the message names it.
    missingId: {
      id = R.id.edit_control;
      AppCompatImageView editControl = ViewBindings.findChildViewById(rootView, id);
      if (editControl == null) {
        break missingId;
      }

      id = R.id.editor_container;
      LinearLayout editorContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorContainer == null) {
        break missingId;
      }

      id = R.id.endmarker;
      // The lookup result is cast to the declared type at this assignment. A view with this id
      // that is not a MarkerView throws ClassCastException here instead of taking the missing-id
      // path.
      MarkerView endmarker = ViewBindings.findChildViewById(rootView, id);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.endtext;
      AppCompatTextView endtext = ViewBindings.findChildViewById(rootView, id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This resource id is spelled ivNext rather than in underscore form like its neighbours, so
      // the layout id must keep that exact spelling.
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ln_time;
      LinearLayout lnTime = ViewBindings.findChildViewById(rootView, id);
      if (lnTime == null) {
        break missingId;
      }

      id = R.id.ln_zoom;
      LinearLayout lnZoom = ViewBindings.findChildViewById(rootView, id);
      if (lnZoom == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startmarker = ViewBindings.findChildViewById(rootView, id);
      if (startmarker == null) {
        break missingId;
      }

      id = R.id.starttext;
      AppCompatTextView starttext = ViewBindings.findChildViewById(rootView, id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      AppCompatImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      AppCompatImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed, and the cast requires the layout root to
      // be a RelativeLayout.
      return new ActivityEditorBinding((RelativeLayout) rootView, editControl, editorContainer,
          endmarker, endtext, flBanner, ivBack, ivNext, ivPrev, lnTime, lnZoom, rlToolbar,
          startmarker, starttext, totalText, tvName, tvSave, waveform, zoomIn, zoomOut);
    }
    // id still holds the failed lookup, and getResourceName turns it into a full name of the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
