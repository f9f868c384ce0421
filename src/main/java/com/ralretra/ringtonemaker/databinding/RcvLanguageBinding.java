/*
 * Builds a typed holder for the rcv_language layout, either by inflating it or by wrapping a root
 * view that is already inflated. Both inflate overloads end in bind. bind looks up the tick image,
 * the icon and the name text by id, in that order, and creates the holder only when all three are
 * found. If one is missing, it throws and names the first missing id. The instance keeps only
 * final view references.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class RcvLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTick;

  @NonNull
  public final RelativeLayout language;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final TextView languageName;

  private RcvLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivTick, @NonNull RelativeLayout language,
      @NonNull ImageView languageIcon, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.language = language;
    this.languageIcon = languageIcon;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params and is
    // attached by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.rcv_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvLanguageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tick;
      AppCompatImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      // This cast runs between lookups, so id still holds R.id.iv_tick. A root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout language = (RelativeLayout) rootView;

      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.language_name;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      return new RcvLanguageBinding((RelativeLayout) rootView, ivTick, language, languageIcon,
          languageName);
    }
    // Example: if iv_tick is found but language_icon is not, id is R.id.language_icon and the
    // message ends with a name such as com.ralretra.ringtonemaker:id/language_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
