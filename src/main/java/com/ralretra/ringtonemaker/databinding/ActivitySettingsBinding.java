/*
 * Gives typed access to the settings screen's root ConstraintLayout and seventeen views inside it:
 * eight AppCompatImageViews, one LinearLayoutCompat and eight RelativeLayouts. The inflate methods
 * inflate R.layout.activity_settings and hand the root to bind. bind resolves every view by id and
 * returns the binding, or throws for the first id it cannot find. The object only carries
 * references to views in the bound tree.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralretra.ringtonemaker.R;

/**
 * Every field is final, so after construction the binding keeps pointing at the views of the tree
 * passed to bind.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Held privately; getRoot hands it out already typed as ConstraintLayout, matching the cast
     * made in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivCurrentNotification;

    @NonNull
    public final AppCompatImageView ivCurrentRingtone;

    @NonNull
    public final AppCompatImageView ivLanguage;

    @NonNull
    public final AppCompatImageView ivPolicy;

    @NonNull
    public final AppCompatImageView ivRate;

    @NonNull
    public final AppCompatImageView ivReset;

    @NonNull
    public final AppCompatImageView ivShare;

    /**
     * The only LinearLayoutCompat here. bind looks it up with that type, so changing the view
     * class in the layout requires changing this field too, or the lookup throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat lnRingtone;

    @NonNull
    public final RelativeLayout rlCurrentNotification;

    @NonNull
    public final RelativeLayout rlCurrentRingtone;

    @NonNull
    public final RelativeLayout rlLanguage;

    @NonNull
    public final RelativeLayout rlPolicy;

    @NonNull
    public final RelativeLayout rlRate;

    @NonNull
    public final RelativeLayout rlReset;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlToolbar;

    /**
     * Called only from bind after all seventeen lookups return non-null, so every public field is
     * set and none is null.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCurrentNotification,
            @NonNull AppCompatImageView ivCurrentRingtone, @NonNull AppCompatImageView ivLanguage,
            @NonNull AppCompatImageView ivPolicy, @NonNull AppCompatImageView ivRate,
            @NonNull AppCompatImageView ivReset, @NonNull AppCompatImageView ivShare,
            @NonNull LinearLayoutCompat lnRingtone, @NonNull RelativeLayout rlCurrentNotification,
            @NonNull RelativeLayout rlCurrentRingtone, @NonNull RelativeLayout rlLanguage,
            @NonNull RelativeLayout rlPolicy, @NonNull RelativeLayout rlRate,
            @NonNull RelativeLayout rlReset, @NonNull RelativeLayout rlShare,
            @NonNull RelativeLayout rlToolbar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCurrentNotification = ivCurrentNotification;
        this.ivCurrentRingtone = ivCurrentRingtone;
        this.ivLanguage = ivLanguage;
        this.ivPolicy = ivPolicy;
        this.ivRate = ivRate;
        this.ivReset = ivReset;
        this.ivShare = ivShare;
        this.lnRingtone = lnRingtone;
        this.rlCurrentNotification = rlCurrentNotification;
        this.rlCurrentRingtone = rlCurrentRingtone;
        this.rlLanguage = rlLanguage;
        this.rlPolicy = rlPolicy;
        this.rlRate = rlRate;
        this.rlReset = rlReset;
        this.rlShare = rlShare;
        this.rlToolbar = rlToolbar;
    }

    /**
     * Returns the stored root with no lookup, so repeated calls give the same object.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching; the caller adds getRoot() to the hierarchy.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, addView dereferences
     * parent. The inflater never attaches, so the view is added exactly once, here.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root stays attached to parent when attachToParent was true, because
        // addView has already run.
        return bind(root);
    }

    /**
     * Checks run top to bottom in field order. When several ids are absent, the earliest one in
     * this sequence is reported, and later ids are never looked up.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.iv_back;
            // Returns null when rootView has no children to search, including when it is not a
            // ViewGroup, so any non-container root fails here on iv_back.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_current_notification;
            AppCompatImageView ivCurrentNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentNotification == null) {
                break missingId;
            }

            id = R.id.iv_current_ringtone;
            AppCompatImageView ivCurrentRingtone = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentRingtone == null) {
                break missingId;
            }

            id = R.id.iv_language;
            AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.iv_policy;
            AppCompatImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
            if (ivPolicy == null) {
                break missingId;
            }

            id = R.id.iv_rate;
            AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
            if (ivRate == null) {
                break missingId;
            }

            id = R.id.iv_reset;
            AppCompatImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ln_ringtone;
            LinearLayoutCompat lnRingtone = ViewBindings.findChildViewById(rootView, id);
            if (lnRingtone == null) {
                break missingId;
            }

            id = R.id.rl_current_notification;
            RelativeLayout rlCurrentNotification = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentNotification == null) {
                break missingId;
            }

            id = R.id.rl_current_ringtone;
            RelativeLayout rlCurrentRingtone = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentRingtone == null) {
                break missingId;
            }

            id = R.id.rl_language;
            RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rlLanguage == null) {
                break missingId;
            }

            id = R.id.rl_policy;
            RelativeLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlPolicy == null) {
                break missingId;
            }

            id = R.id.rl_rate;
            RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
            if (rlRate == null) {
                break missingId;
            }

            id = R.id.rl_reset;
            RelativeLayout rlReset = ViewBindings.findChildViewById(rootView, id);
            if (rlReset == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            // rl_toolbar is the last id checked, so a failure can only reach it when all sixteen
            // earlier views are present.
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only here, after all views are found; a root of
            // another class passes every lookup and then throws ClassCastException.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, ivBack,
                    ivCurrentNotification, ivCurrentRingtone, ivLanguage, ivPolicy, ivRate, ivReset,
                    ivShare, lnRingtone, rlCurrentNotification, rlCurrentRingtone, rlLanguage,
                    rlPolicy, rlRate, rlReset, rlShare, rlToolbar);
        }
        // Only the first missing view is named, e.g. "Missing required view with ID:
        // com.ralretra.ringtonemaker:id/rl_reset".
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name. getResourceName needs id to exist in the
        // app's resources, which holds for every id read from R above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
