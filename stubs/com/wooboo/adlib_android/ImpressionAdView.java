/*
 * Stand-in for the ad network's banner library, an outside ad service: shows no ad, calls no
 * server.
 */
package com.wooboo.adlib_android;

import android.app.Activity;
import android.widget.LinearLayout;

/** Ad banner stand-in. */
public class ImpressionAdView {

    public static void show(Activity activity, LinearLayout layout, int x, int y, int color,
            boolean test, int interval) {
    }

    public static void close() {
    }
}
