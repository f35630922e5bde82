/*
 * Shows a grid of tool entries, each a drawable, a label string and an explicit Intent to an
 * activity class in this package, and starts that activity when an entry is tapped. onCreate
 * builds the adapter from loadApps, whose maps carry the Intent under "intent" so the click
 * listener can read it back by position. The options menu opens a web page, shows an about dialog
 * built from a string plus a GBK-encoded raw resource, or asks to quit, and the back key asks the
 * same quit question. An ad view is shown on create and closed in onDestroy.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.wooboo.adlib_android.ImpressionAdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class tools extends Activity {

    /**
     * Menu item ids, passed to menu.add and matched in onOptionsItemSelected; they are consecutive
     * from Menu.FIRST, so each is distinct.
     */
    protected static final int MENU_UPDATE = Menu.FIRST;
	protected static final int MENU_ABOUT = Menu.FIRST + 1;
    protected static final int MENU_QUIT = Menu.FIRST + 2;

    /**
     * Refers to the activity itself; field initialisers run at construction, so it is set before
     * onCreate or the click listener use it.
     */
    public Context context = this;
    public Integer[] images;
    public String[] texts, classNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        GridView grid = (GridView) findViewById(R.id.tools);
        // The keys "imageView" and "imageTitle" must match the keys loadApps puts in each map; the
        // "intent" entry is bound to no view and is only read back by the click listener.
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, loadApps(),
                R.layout.grid_item, new String[] { "imageView", "imageTitle" },
                new int[] { R.id.imageView, R.id.imageTitle });
        grid.setAdapter(simpleAdapter);

        grid.setOnItemClickListener(new ItemClickListener());
        // 广告平台
        LinearLayout adlayout = (LinearLayout) findViewById(R.id.adlayout);
        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Centres a 320 by 48 density-scaled box on the bottom edge in physical pixels; for
        // example density 2 on a 720 by 1280 screen gives sx 640, sy 96, x (720 - 640) / 2 = 40
        // and y 1280 - 96 = 1184.
        double density = dm.density;
        int sx = (int) (320 * density);
        int sy = (int) (48 * density);
        int x = (dm.widthPixels - sx) >> 1;
        int y = dm.heightPixels - sy;

        // 需传入屏幕真实像素点
        ImpressionAdView.show(this, adlayout, x, y, -1, false, 30);
    }

    /**
     * images, texts and classNames are parallel arrays in grid order. The loop runs to
     * texts.length, so a shorter images or classNames array throws ArrayIndexOutOfBoundsException.
     */
    private List<Map<String, Object>> loadApps() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

        images = new Integer[] { R.drawable.sex, R.drawable.pregnancy,
                R.drawable.blood, R.drawable.edd, R.drawable.height,
                R.drawable.safe, R.drawable.vaccinate, R.drawable.zhidao,
                R.drawable.check };

        texts = new String[] { getResources().getString(R.string.sex_app),
                getResources().getString(R.string.pregnancy_app),
                getResources().getString(R.string.blood_app),
                getResources().getString(R.string.edd_app),
                getResources().getString(R.string.height_app),
                getResources().getString(R.string.safe_app),
                getResources().getString(R.string.vaccinate_app),
                getResources().getString(R.string.zhidao_app),
                getResources().getString(R.string.check_app) };

        classNames = new String[] { "com.x25.cn.tools.sex",
                "com.x25.cn.tools.pregnancy", "com.x25.cn.tools.blood",
                "com.x25.cn.tools.edd", "com.x25.cn.tools.height",
                "com.x25.cn.tools.safe", "com.x25.cn.tools.vaccinate",
                "com.x25.cn.tools.zhidao", "com.x25.cn.tools.check" };

        for (int i = 0, j = texts.length; i < j; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("imageView", images[i]);
            map.put("imageTitle", texts[i]);
            // Each Intent is built once here rather than on every click, and it names its target
            // by class string, so a name that is not a declared activity only fails when
            // startActivity runs.
            map.put("intent", browseIntent(classNames[i]));
            list.add(map);
        }

        return list;
    }

    /**
     * Builds an explicit Intent for a class in this app's package via setClassName(Context,
     * String), with no action and no extras.
     */
    protected Intent browseIntent(String cls) {
        Intent intent = new Intent();
        intent.setClassName(this, cls);
        return intent;
    }

    class ItemClickListener implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View v, int position,
                long id) {
            // The cast holds because SimpleAdapter returns the map for that position and loadApps
            // creates each one as a HashMap.
            @SuppressWarnings("unchecked")
            HashMap<String, Object> item = (HashMap<String, Object>) parent
                    .getItemAtPosition(position);
            Intent intent = (Intent) item.get("intent");
            // context is this activity, so the chosen tool starts on top of the grid in the same
            // task.
            tools.this.context.startActivity(intent);
        }
    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        menu.add(0, MENU_UPDATE, 0, R.string.update).setIcon(
                R.drawable.update);
        menu.add(0, MENU_ABOUT, 0, R.string.about).setIcon(
                R.drawable.about);
        menu.add(0, MENU_QUIT, 0, R.string.quit)
                .setIcon(R.drawable.quit);

        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        
        switch (item.getItemId()) {
        case MENU_UPDATE:
            // Hands the URI to whatever app handles ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://www.maker.example"));
            startActivity(intent);
            break;
        case MENU_ABOUT:
            String about = context.getResources().getString(R.string.app_about);
            // On IOException the catch does nothing and about is not appended to, so the dialog
            // shows the app_about string alone.
            try {
                InputStream inputStream = context.getResources().openRawResource(
                        R.raw.about);

                // The buffer is sized from available() and filled by read calls until end of
                // stream; the bytes are then decoded as GBK and appended after the app_about text.
                byte[] buffer = new byte[inputStream.available()];
                while (inputStream.read(buffer) != -1) {
                }
                inputStream.close();

                about += new String(buffer, "GBK");
            } catch (IOException ie) {
            }

            // Html.fromHtml renders markup in the combined text; the back button's listener is
            // empty, so pressing it only dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage(Html.fromHtml(about))
                    .setPositiveButton(R.string.back,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int whichButton) {

                                }
                            }).show();
            break;
        case MENU_QUIT:
            quit();
        }
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly; it opens the same confirmation dialog as the
        // quit menu item.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quit();
        }
        return false;
    }

    /**
     * Nothing is closed until the confirm button is pressed; the cancel listener is empty, so
     * cancel only dismisses the dialog.
     */
    private void quit() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.quit)
                .setMessage(R.string.quit_confirm)
                .setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int whichButton) {
                                // On confirm, asks ActivityManager.restartPackage for this package
                                // and then finishes this activity.
                                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                                am.restartPackage(getPackageName());
                                tools.this.finish();
                            }
                        })
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int whichButton) {
                            }
                        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the ad view opened in onCreate.
        ImpressionAdView.close();
    }
}
