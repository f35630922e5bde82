/*
 * Shows one week of the zhidao series, picking the drawable named "zhidao_" plus the "index" extra
 * and labelling the screen with that week number. The previous and next buttons each start the
 * zhidao activity again with index minus or plus one and cur 0, stacking a new activity rather
 * than updating this one. An ad view is shown on create and closed on destroy.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wooboo.adlib_android.ImpressionAdView;

public class zhidaoResult extends Activity {

    private Context context;
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;

        this.setContentView(R.layout.zhidao_result);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras is used without a null check, so the launching Intent must carry extras; a
        // missing "index" key yields 0.
        index = bundle.getInt("index");

        // 对应图类
        String res = "zhidao_" + index;
        // Resolves the id by name at run time, for example index 12 looks up drawable zhidao_12;
        // getIdentifier returns 0 when no such drawable exists.
        int resId = getResources().getIdentifier(res, "drawable",
                getPackageName());

        ImageView iv = (ImageView) this.findViewById(R.id.zhidao_iv);
        iv.setImageResource(resId);

        TextView tv = (TextView) this.findViewById(R.id.zhidao_tv);
        tv.setText("第 " + index + " 孕周");

        // 上一个
        ImageButton pre = (ImageButton) this.findViewById(R.id.zhidao_pre);
        pre.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(zhidaoResult.this,
                        "com.x25.cn.tools.zhidao");
                // No bounds are checked here, so index 1 passes 0 on to zhidao.
                intent.putExtra("index", index - 1);
                intent.putExtra("cur", 0);
                context.startActivity(intent);

            }
        });

        // 下一个
        ImageButton next = (ImageButton) this.findViewById(R.id.zhidao_next);
        next.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClassName(zhidaoResult.this,
                        "com.x25.cn.tools.zhidao");
                intent.putExtra("index", index + 1);
                intent.putExtra("cur", 0);
                context.startActivity(intent);
            }
        });

        // 广告平台
        LinearLayout adlayout = (LinearLayout) this
                .findViewById(R.id.zhidao_result_adlayout);
        DisplayMetrics dm = this.getResources().getDisplayMetrics();

        double density = dm.density;
        int sx = (int) (320 * density);
        int sy = (int) (48 * density);
        int x = (dm.widthPixels - sx) >> 1;
        int y = dm.heightPixels - sy;
        // 需传入屏幕真实像素点
        ImpressionAdView.show(this, adlayout, x, y, -1, false, 30);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImpressionAdView.close();
    }
}
