/*
 * Chains two animations on one logo view: each time the animation it listens to ends, it starts
 * the stored fade-out on the stored ImageView. The start and repeat callbacks do nothing.
 */
package com.lorvebex.jadu.gpfcalculator11;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * When the logo's rotation ends, starts the fade-out animation on the logo.
 */
class SplashAnimationListener implements Animation.AnimationListener {

    final Splash splash;
    final ImageView imageView;
    final Animation fadeOut;

    SplashAnimationListener(Splash splash, ImageView imageView, Animation fadeOut) {
        this.splash = splash;
        this.imageView = imageView;
        this.fadeOut = fadeOut;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        imageView.startAnimation(fadeOut);
    }
}
