/*
 * Binds the fragment_list_folder layout to four typed child views under a FrameLayout root. Both
 * inflate overloads go through bind. bind looks the children up by id in a fixed order and throws
 * as soon as one is absent, so a binding exists only when the whole set was found.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class FragmentListFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat lnAudios;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvAudios;

  @NonNull
  public final AppCompatTextView tvFolder;

  private FragmentListFolderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat lnAudios, @NonNull RecyclerView rvAlbums,
      @NonNull RecyclerView rvAudios, @NonNull AppCompatTextView tvFolder) {
    this.rootView = rootView;
    this.lnAudios = lnAudios;
    this.rvAlbums = rvAlbums;
    this.rvAudios = rvAudios;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_folder, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The order only affects the message. With ln_audios present and both RecyclerViews absent,
      // id stops at R.id.rv_albums.
      id = R.id.ln_audios;
      LinearLayoutCompat lnAudios = ViewBindings.findChildViewById(rootView, id);
      if (lnAudios == null) {
        break missingId;
      }

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      // rvAlbums and rvAudios have the same type, so only their ids keep them apart. Swapping
      // these ids would bind each list to the other's view with no error.
      id = R.id.rv_audios;
      RecyclerView rvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rvAudios == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      AppCompatTextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; any other root type throws ClassCastException here.
      return new FragmentListFolderBinding((FrameLayout) rootView, lnAudios, rvAlbums, rvAudios,
          tvFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
