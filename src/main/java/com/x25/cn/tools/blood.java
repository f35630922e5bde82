/*
 * Builds a WebView in code, makes it the whole screen and loads blood.html from the app's assets,
 * with no layout file and no other state.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the bundled blood.html asset, the child's possible blood types.
 */
public class blood extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView wv = new WebView(this);
        wv.loadUrl("file:///android_asset/blood.html");
        this.setContentView(wv);
    }
}
