/*
 * Holds typed references to the views of the dialog_rate layout, whose root is a FrameLayout.
 * These are two buttons, the ln_rate container, five images rate1 to rate5, and a SeekBar. inflate
 * builds the tree and passes the root to bind. bind looks up all nine children by id in the order
 * the fields are declared, and throws a NullPointerException naming the first id it cannot find.
 * The private constructor is reached only after all nine lookups succeed, so each public field is
 * non-null and fixed for the life of the holder.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btLater;

  @NonNull
  public final Button btRate;

  @NonNull
  public final LinearLayout lnRate;

  @NonNull
  public final AppCompatImageView rate1;

  @NonNull
  public final AppCompatImageView rate2;

  @NonNull
  public final AppCompatImageView rate3;

  @NonNull
  public final AppCompatImageView rate4;

  @NonNull
  public final AppCompatImageView rate5;

  @NonNull
  public final SeekBar sbRate;

  /**
   * Parameters follow the same order as the lookups in bind; swapping two same-typed arguments,
   * such as rate2 and rate3, would still compile but bind the wrong views.
   */
  private DialogRateBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btLater,
      @NonNull Button btRate, @NonNull LinearLayout lnRate, @NonNull AppCompatImageView rate1,
      @NonNull AppCompatImageView rate2, @NonNull AppCompatImageView rate3,
      @NonNull AppCompatImageView rate4, @NonNull AppCompatImageView rate5,
      @NonNull SeekBar sbRate) {
    this.rootView = rootView;
    this.btLater = btLater;
    this.btRate = btRate;
    this.lnRate = lnRate;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
    this.sbRate = sbRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is handled below.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    // A true attachToParent with a null parent causes addView to throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bt_later;
      AppCompatButton btLater = ViewBindings.findChildViewById(rootView, id);
      if (btLater == null) {
        break missingId;
      }

      id = R.id.bt_rate;
      Button btRate = ViewBindings.findChildViewById(rootView, id);
      if (btRate == null) {
        break missingId;
      }

      id = R.id.ln_rate;
      LinearLayout lnRate = ViewBindings.findChildViewById(rootView, id);
      if (lnRate == null) {
        break missingId;
      }

      // The images are checked from rate1 to rate5, so if rate3 and rate5 are both missing, the
      // message names rate3.
      id = R.id.rate1;
      AppCompatImageView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      AppCompatImageView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      AppCompatImageView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      AppCompatImageView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate5;
      AppCompatImageView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      id = R.id.sb_rate;
      SeekBar sbRate = ViewBindings.findChildViewById(rootView, id);
      if (sbRate == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException.
      return new DialogRateBinding((FrameLayout) rootView, btLater, btRate, lnRate, rate1, rate2,
          rate3, rate4, rate5, sbRate);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName turns
    // into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
