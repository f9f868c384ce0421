/*
 * Gives typed access to the merge-audio screen's root ConstraintLayout and thirteen views inside
 * it. Either inflate method inflates R.layout.activity_merge_audio and hands the root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks each view up by id in a fixed
 * order, then either builds the object or throws, naming the first id it could not find. An
 * instance only holds references to views in that one tree and has no other state.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityMergeAudioBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; it is the view passed to bind, not one found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A descendant carrying the id constraintLayout, distinct from the root, because the lookups
     * in bind search below the root and never match the root itself.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivControl;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivPrev;

    @NonNull
    public final LinearLayout lnControl;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RecyclerView rvAudios;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final AppCompatTextView tvDuration;

    @NonNull
    public final AppCompatTextView tvMerge;

    @NonNull
    public final AppCompatTextView tvPosition;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, which calls it after every lookup has returned
     * non-null; the constructor checks nothing itself.
     */
    private ActivityMergeAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView ivBack,
            @NonNull AppCompatImageView ivControl, @NonNull AppCompatImageView ivNext,
            @NonNull AppCompatImageView ivPrev, @NonNull LinearLayout lnControl,
            @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvAudios,
            @NonNull SeekBar seekbar, @NonNull AppCompatTextView tvDuration,
            @NonNull AppCompatTextView tvMerge, @NonNull AppCompatTextView tvPosition,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.ivBack = ivBack;
        this.ivControl = ivControl;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.lnControl = lnControl;
        this.rlToolbar = rlToolbar;
        this.rvAudios = rvAudios;
        this.seekbar = seekbar;
        this.tvDuration = tvDuration;
        this.tvMerge = tvMerge;
        this.tvPosition = tvPosition;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_ attributes get no layout parameters and nothing is
     * attached, so the caller must place getRoot() in a hierarchy.
     */
    @NonNull
    public static ActivityMergeAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; parent only supplies layout parameters for the
     * root, and addView below does the attaching. With attachToParent true, parent must be
     * non-null or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityMergeAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_merge_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Works on any root whose descendants carry all thirteen ids. The lookup order below decides
     * which id is reported when several are absent; with none present, constraintLayout is named.
     */
    @NonNull
    public static ActivityMergeAudioBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            // findChildViewById returns null when rootView is not a ViewGroup, so such a root
            // fails on this first lookup.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_control;
            AppCompatImageView ivControl = ViewBindings.findChildViewById(rootView, id);
            if (ivControl == null) {
                break missingId;
            }

            id = R.id.iv_next;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_prev;
            AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
            if (ivPrev == null) {
                break missingId;
            }

            id = R.id.ln_control;
            LinearLayout lnControl = ViewBindings.findChildViewById(rootView, id);
            if (lnControl == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.rv_audios;
            RecyclerView rvAudios = ViewBindings.findChildViewById(rootView, id);
            if (rvAudios == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_merge;
            AppCompatTextView tvMerge = ViewBindings.findChildViewById(rootView, id);
            if (tvMerge == null) {
                break missingId;
            }

            id = R.id.tv_position;
            AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed, so a root that holds every id but is
            // not a ConstraintLayout throws ClassCastException instead of the missing-view error.
            return new ActivityMergeAudioBinding((ConstraintLayout) rootView, constraintLayout,
                    ivBack, ivControl, ivNext, ivPrev, lnControl, rlToolbar, rvAudios, seekbar,
                    tvDuration, tvMerge, tvPosition, tvTitle);
        }
        // Names only the first missing view, in the form package:id/entry. For example, a layout
        // without the back button gives "Missing required view with ID:
        // com.ralretra.ringtonemaker:id/iv_back".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException, so that is the type a caller must
        // catch to handle a layout that lacks a view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
