/*
 * Gives typed access to the output-folder screen's root ConstraintLayout and five views inside it.
 * inflate inflates R.layout.activity_output_folder and passes the root to bind. bind looks up each
 * view by id in the order fl_banner, iv_back, pager, rl_toolbar, tab_layout, then either
 * constructs the object or throws for the first missing id.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ralretra.ringtonemaker.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOutputFolderBinding implements ViewBinding {
    /**
     * getRoot returns this as the same ConstraintLayout that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final TabLayout tabLayout;

    private ActivityOutputFolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBanner, @NonNull AppCompatImageView ivBack,
            @NonNull ViewPager2 pager, @NonNull RelativeLayout rlToolbar,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.flBanner = flBanner;
        this.ivBack = ivBack;
        this.pager = pager;
        this.rlToolbar = rlToolbar;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOutputFolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; addView attaches afterwards when asked, which needs a non-null
     * parent. bind runs after addView, so a missing view leaves the root already in parent.
     */
    @NonNull
    public static ActivityOutputFolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_output_folder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All five views are required and none is optional, so removing any of these ids from the
     * layout makes every bind call throw.
     */
    @NonNull
    public static ActivityOutputFolderBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pager;
            // The local's type drives an unchecked cast inside findChildViewById. If the view with
            // id pager is some other class, a ClassCastException is thrown here rather than the
            // missing-view error.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // rootView is cast only after every lookup succeeds; a root of another class throws
            // ClassCastException at this point.
            return new ActivityOutputFolderBinding((ConstraintLayout) rootView, flBanner, ivBack,
                    pager, rlToolbar, tabLayout);
        }
        // The resource name reads like "com.ralretra.ringtonemaker:id/pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
