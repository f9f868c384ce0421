/*
 * Binds the rv_item_contact layout, a RelativeLayout root holding a contact image, a name text and
 * a ringtone-name text. The inflate overloads build the tree and hand it to bind. bind resolves
 * the three children in a fixed order and either returns a holder with all of them or throws for
 * the first one missing.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class RvItemContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameRingtone;

  private RvItemContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivContact, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameRingtone) {
    this.rootView = rootView;
    this.ivContact = ivContact;
    this.tvName = tvName;
    this.tvNameRingtone = tvNameRingtone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation is detached, with no parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The explicit addView below does that, and it
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, skipping the constructor.
    missingId: {
      id = R.id.iv_contact;
      AppCompatImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This lookup runs only after iv_contact and tv_name were found, so a missing
      // tv_name_ringtone is reported only when the first two exist.
      id = R.id.tv_name_ringtone;
      AppCompatTextView tvNameRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRingtone == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws a ClassCastException.
      return new RvItemContactBinding((RelativeLayout) rootView, ivContact, tvName, tvNameRingtone);
    }
    // The message is built from the id left by the failed step, for example
    // com.ralretra.ringtonemaker:id/tv_name when the image exists but the name text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
