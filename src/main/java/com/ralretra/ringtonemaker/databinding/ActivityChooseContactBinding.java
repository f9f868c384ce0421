/*
 * Gives typed access to the choose-contact screen layout: a ConstraintLayout root with a search
 * field, back and home icons, a toolbar and a contact RecyclerView. Both inflate overloads end in
 * bind, and so does any caller that already holds an inflated view. bind looks up each child by id
 * and builds the holder in one step. A missing child makes bind throw rather than return a partly
 * filled object, so each public field is non-null on any instance that exists.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityChooseContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvContact;

  private ActivityChooseContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHome, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvContact) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.rlToolbar = rlToolbar;
    this.rvContact = rvContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, and the view is added by hand below. The binding
    // therefore wraps the inflated root, not the parent, and the view joins the parent once. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the error path with id still holding the id just tried, so
    // the message names the first missing view in check order. For example, if ed_search is found
    // but iv_back is not, id is R.id.iv_back.
    missingId: {
      id = R.id.ed_search;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RecyclerView rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityChooseContactBinding((ConstraintLayout) rootView, edSearch, ivBack, ivHome,
          rlToolbar, rvContact);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
