/*
 * Binds the fragment_output layout, a FrameLayout root with one RecyclerView under the rv_outputs
 * id. Inflating always ends in bind, which returns the binding or throws a NullPointerException
 * when that list is not found.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class FragmentOutputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOutputs;

  private FragmentOutputBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvOutputs) {
    this.rootView = rootView;
    this.rvOutputs = rvOutputs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. The root is added to it in the next
    // step, and only when requested.
    View root = inflater.inflate(R.layout.fragment_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.rv_outputs;
      // Only the children of rootView are searched, not rootView itself.
      RecyclerView rvOutputs = ViewBindings.findChildViewById(rootView, id);
      if (rvOutputs == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new FragmentOutputBinding((FrameLayout) rootView, rvOutputs);
    }
    // With a single lookup, this message can only name rv_outputs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
