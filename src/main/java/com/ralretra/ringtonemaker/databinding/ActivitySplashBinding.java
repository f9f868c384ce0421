/*
 * Gives typed access to the splash screen's root ConstraintLayout, its LottieAnimationView, a
 * Guideline and a title text view. inflate inflates R.layout.activity_splash and passes the root
 * to bind. bind looks up all three ids in order, then builds the binding or throws for the first
 * one missing.
 */
package com.ralretra.ringtonemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralretra.ringtonemaker.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView aniSplash;

    /**
     * The Guideline is required like the other views, so deleting it from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final AppCompatTextView tvTitle;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView aniSplash, @NonNull Guideline guideline2,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.aniSplash = aniSplash;
        this.guideline2 = guideline2;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment always goes through addView, never through the inflater; attachToParent true with
     * a null parent throws NullPointerException there.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ani_splash is checked first, so a root with none of the three ids is reported as missing
     * ani_splash.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // On the first missing view, breaks out with id holding that view's id.
        int id;
        missingId: {
            id = R.id.ani_splash;
            LottieAnimationView aniSplash = ViewBindings.findChildViewById(rootView, id);
            if (aniSplash == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed; a root of another class
            // throws ClassCastException here.
            return new ActivitySplashBinding((ConstraintLayout) rootView, aniSplash, guideline2,
                    tvTitle);
        }
        // The message reads like "com.ralretra.ringtonemaker:id/ani_splash".
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is signalled as a NullPointerException carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
