/*
 * Builds a WebView in code, makes it the whole screen and loads check.html from the app's assets,
 * the same way the blood page does.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the bundled check.html asset, the prenatal check schedule.
 */
public class check extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView wv = new WebView(this);
        wv.loadUrl("file:///android_asset/check.html");
        this.setContentView(wv);
    }
}
