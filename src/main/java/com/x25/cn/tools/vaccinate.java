/*
 * Displays a bundled HTML page from the app's assets in a WebView, with the same bottom-centred ad
 * placement as the grid screen, and closes the ad view when the activity is destroyed.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wooboo.adlib_android.ImpressionAdView;

public class vaccinate extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.vaccinate);
		
		WebView wv = (WebView)this.findViewById(R.id.vaccinate_wv);
		wv.loadUrl("file:///android_asset/vaccinate.html");
		
		// 广告平台
		LinearLayout adlayout = (LinearLayout)this.findViewById(R.id.vaccinate_adlayout);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        
        // For example density 1.5 on a 480 by 800 screen gives sx 480, sy 72, x 0 and y 728, so
        // the ad spans the full width at the bottom edge.
        double density = dm.density;
        int sx = (int)(320 * density);
        int sy = (int)(48 * density);
        int x  = (dm.widthPixels - sx) >> 1;
        int y  = dm.heightPixels - sy;
        // 需传入屏幕真实像素点
        ImpressionAdView.show(this, adlayout, x, y, -1, false, 30);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImpressionAdView.close();
	}
}
