// Stand-in for MPAndroidChart's Easing: the easing the app names for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear
    }
}
