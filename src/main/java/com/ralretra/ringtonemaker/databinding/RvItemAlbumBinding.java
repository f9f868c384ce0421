/*
 * Wraps the rv_item_album layout in a holder exposing the album image, count text, name text and
 * root. Inflation leads to bind, which requires every child in order. The first child that is
 * missing aborts construction with an exception naming its resource.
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

public final class RvItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  private RvItemAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAlbum, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so only the branch below adds the root.
    // That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAlbumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the single error
    // path, with id still set to the view that failed.
    missingId: {
      id = R.id.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a layout whose root is not a RelativeLayout
      // throws a ClassCastException here, after all three children were found.
      return new RvItemAlbumBinding((RelativeLayout) rootView, ivAlbum, tvCount, tvName);
    }
    // This turns the numeric id into its full resource name, for example
    // com.ralretra.ringtonemaker:id/tv_count when only iv_album was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
