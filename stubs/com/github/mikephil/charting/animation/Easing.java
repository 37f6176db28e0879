// Stand-in for MPAndroidChart's com.github.mikephil.charting.animation.Easing: names of animation curves.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseOutSine
    }
}
