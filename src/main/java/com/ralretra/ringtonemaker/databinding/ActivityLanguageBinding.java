/*
 * Gives typed access to the language screen layout: a ConstraintLayout root with a back arrow, a
 * native frame, a plain View with id line, the language RecyclerView, a toolbar, a save icon and a
 * name text. Both inflate overloads pass the inflated root to bind. bind looks up the seven
 * children in declaration order and builds the holder only when all are present. The first absent
 * child ends the lookups with a NullPointerException naming its resource id, so no binding exists
 * with a null field.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FrameLayout flNative;

  /**
   * Declared as a plain View, so the lookup accepts any view class under this id and callers get
   * only the View API.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The tv_save id is bound as an AppCompatImageView, so text setters are not available on this
   * field.
   */
  @NonNull
  public final AppCompatImageView tvSave;

  @NonNull
  public final TextView txtname;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull FrameLayout flNative, @NonNull View line,
      @NonNull RecyclerView rcvLanguage, @NonNull RelativeLayout rlToolbar,
      @NonNull AppCompatImageView tvSave, @NonNull TextView txtname) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.flNative = flNative;
    this.line = line;
    this.rcvLanguage = rcvLanguage;
    this.rlToolbar = rlToolbar;
    this.tvSave = tvSave;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned binding always wraps this
    // layout's own root. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id left at the id just tried. For example, if back_arrow
    // and fl_native exist but line does not, the message names line.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.fl_native;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcv_language;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatImageView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout and runs only after all seven
      // children are found.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, backArrow, flNative, line,
          rcvLanguage, rlToolbar, tvSave, txtname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
