/*
 * Gives typed access to the text-to-ringtone screen's root ConstraintLayout and seven views inside
 * it, one of them an AppCompatEditText. The inflate methods inflate
 * R.layout.activity_text_to_ringtone and pass the root to bind. bind resolves the seven ids in a
 * fixed order and returns the binding only when every one is found; otherwise it throws for the
 * first missing id.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

public final class ActivityTextToRingtoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText edRingtone;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * lnConvert and lnPlay share the type LinearLayoutCompat but have separate ids, so each must
     * exist on its own.
     */
    @NonNull
    public final LinearLayoutCompat lnConvert;

    @NonNull
    public final LinearLayoutCompat lnPlay;

    @NonNull
    public final RelativeLayout rlToolbar;

    /**
     * Runs only after bind has found all seven views, which makes every public field non-null.
     */
    private ActivityTextToRingtoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText edRingtone, @NonNull FrameLayout flBanner,
            @NonNull Guideline guideline, @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayoutCompat lnConvert, @NonNull LinearLayoutCompat lnPlay,
            @NonNull RelativeLayout rlToolbar) {
        this.rootView = rootView;
        this.edRingtone = edRingtone;
        this.flBanner = flBanner;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.lnConvert = lnConvert;
        this.lnPlay = lnPlay;
        this.rlToolbar = rlToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment.
     */
    @NonNull
    public static ActivityTextToRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextToRingtoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching. The addView below attaches only on
        // request and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_text_to_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any addView, so a missing view is reported with the root already in parent.
        return bind(root);
    }

    /**
     * ed_ringtone comes first in the checks, so a root lacking every id is reported as missing
     * ed_ringtone.
     */
    @NonNull
    public static ActivityTextToRingtoneBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.ed_ringtone;
            // findChildViewById searches only below rootView and gives null for a root that is not
            // a ViewGroup, which fails here.
            AppCompatEditText edRingtone = ViewBindings.findChildViewById(rootView, id);
            if (edRingtone == null) {
                break missingId;
            }

            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ln_convert;
            LinearLayoutCompat lnConvert = ViewBindings.findChildViewById(rootView, id);
            if (lnConvert == null) {
                break missingId;
            }

            id = R.id.ln_play;
            LinearLayoutCompat lnPlay = ViewBindings.findChildViewById(rootView, id);
            if (lnPlay == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last; a root of another class that holds all seven
            // ids throws ClassCastException instead of the missing-view error.
            return new ActivityTextToRingtoneBinding((ConstraintLayout) rootView, edRingtone,
                    flBanner, guideline, ivBack, lnConvert, lnPlay, rlToolbar);
        }
        // Gives a name like "com.ralretra.ringtonemaker:id/ln_convert". Views after the first missing
        // one are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
