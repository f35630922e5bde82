/*
 * Drives the app with Robolectric, starting from the launcher as the system would. A grid cell
 * click records an intent; start checks that the intent resolves to a declared activity and builds
 * that activity with it; each test then fills fields, clicks and reads the result text. Intents
 * are taken from the shadow in the order they were started, so helper calls must follow the clicks
 * that produce them.
 */
package com.x25.cn.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each job, from the launcher as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static tools launcher() {
        return Robolectric.buildActivity(tools.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /**
     * Grid positions used below: 0 sex, 1 pregnancy, 2 blood, 3 edd, 4 height, 5 safe, 6
     * vaccinate, 7 zhidao, 8 check.
     */
    static Activity open(int cell) throws Exception {
        tools launcher = launcher();
        ((GridView) launcher.findViewById(R.id.tools)).performItemClick(null, cell, cell);
        return start(launcher);
    }

    static Activity start(Activity from) throws Exception {
        // getNextStartedActivity hands out the oldest started intent not yet taken, so start is
        // called once for each startActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when no activity in the manifest answers the intent.
        assertNotNull(from.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String click(Activity a, int button, int result) {
        a.findViewById(button).performClick();
        return text(a, result);
    }

    /**
     * The sex and height screens both use the sex layout ids, so this one helper fills either
     * screen.
     */
    static String calculate(Activity a, String first, String second) {
        ((TextView) a.findViewById(R.id.sex_first)).setText(first);
        ((TextView) a.findViewById(R.id.sex_second)).setText(second);
        return click(a, R.id.sex_btn, R.id.sex_tv);
    }

    static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the dialog's posted click handling, so its effect is visible
        // to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String page(Object webView) {
        return shadowOf((WebView) webView).getLastLoadedUrl();
    }

    @Test
    public void gridCellsOpenPagesAndMenuWorks() throws Exception {
        assertEquals("file:///android_asset/vaccinate.html", page(open(6).findViewById(R.id.vaccinate_wv)));
        // check and blood set a bare WebView as their content, so the shadow's content view is the
        // WebView itself.
        assertEquals("file:///android_asset/check.html", page(shadowOf(open(8)).getContentView()));
        assertEquals("file:///android_asset/blood.html", page(shadowOf(open(2)).getContentView()));

        tools t = launcher();
        shadowOf(t).clickMenuItem(tools.MENU_UPDATE);
        assertEquals("http://www.maker.example", shadowOf(t).getNextStartedActivity().getDataString());
        shadowOf(t).clickMenuItem(tools.MENU_ABOUT);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("孕期工具箱 1.0\n九个孕期小工具"));
    }

    @Test
    public void backOrQuitAsksBeforeQuitting() {
        tools t = launcher();
        // Back must open a confirmation dialog, and its negative button leaves the launcher
        // running.
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(t.isFinishing());
        shadowOf(t).clickMenuItem(tools.MENU_QUIT);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(t.isFinishing());
    }

    @Test
    public void zhidaoKeepsWeeksWithinOneToForty() throws Exception {
        zhidao guide = (zhidao) open(7);
        assertEquals(40, guide.getListView().getCount());
        shadowOf(guide.getListView()).performItemClick(11);
        // Row 11 is week 12, whose picture is zhidao_12.
        Activity week = start(guide);
        ImageView iv = (ImageView) week.findViewById(R.id.zhidao_iv);
        assertEquals(R.drawable.zhidao_12, shadowOf(iv.getDrawable()).getCreatedFromResId());
        week.findViewById(R.id.zhidao_next).performClick();
        // next goes through zhidao as a relay, so two starts are needed to reach the page for week
        // 13.
        assertEquals("第 13 孕周", text(start(start(week)), R.id.zhidao_tv));

        shadowOf(guide.getListView()).performItemClick(0);
        week = start(guide);
        week.findViewById(R.id.zhidao_pre).performClick();
        // pre on week 1 asks for week 0, which zhidao clamps to 1.
        assertEquals("第 1 孕周", text(start(start(week)), R.id.zhidao_tv));
    }

    @Test
    public void eddAndPregnancyCountFromTheLastPeriod() throws Exception {
        Activity a = open(3);
        ((DatePicker) a.findViewById(R.id.edd_dp)).updateDate(2024, 11, 20);
        // Month 11 is December, and 280 days after December 20, 2024 is September 26, 2025.
        assertEquals("预产期：2025-09-26", click(a, R.id.edd_btn, R.id.edd_tv));

        a = open(1);
        DatePicker dp = (DatePicker) a.findViewById(R.id.edd_dp);
        Calendar day = Calendar.getInstance();
        dp.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE) - 20);
        assertEquals("已怀孕 2 周 6 天", click(a, R.id.edd_btn, R.id.edd_tv));
        // Adding 21 days moves the picked date to tomorrow, which is later than today.
        dp.updateDate(dp.getYear(), dp.getMonth(), dp.getDayOfMonth() + 21);
        assertEquals("日期不能晚于今天", click(a, R.id.edd_btn, R.id.edd_tv));
    }

    @Test
    public void safeShowsOvulationAndFertileDays() throws Exception {
        Activity a = open(5);
        ((DatePicker) a.findViewById(R.id.safe_dp)).updateDate(2025, 1, 20);
        TextView cycle = (TextView) a.findViewById(R.id.safe_et);
        cycle.setText("32");
        // With a cycle of 32, day 20 + 32 - 14 = 38 of February, which is March 10; the window
        // runs from five days before it to four days after.
        assertEquals("排卵日：2025-03-10\n易孕期：2025-03-05 至 2025-03-14\n其余日子为安全期",
                click(a, R.id.safe_btn, R.id.safe_tv));
        cycle.setText("");
        assertEquals("请输入周期天数", click(a, R.id.safe_btn, R.id.safe_tv));
    }

    @Test
    public void sexAndHeightCalculate() throws Exception {
        Activity a = open(0);
        // Age 26 with month 3 gives an odd sum and age 25 an even one; a blank age and month 13
        // both reach the prompt.
        assertEquals("男孩", calculate(a, "26", "3"));
        assertEquals("女孩", calculate(a, "25", "3"));
        assertEquals("请输入年龄和月份（1-12）", calculate(a, "", "3"));
        assertEquals("请输入年龄和月份（1-12）", calculate(a, "25", "13"));

        a = open(4);
        assertEquals("男孩：180.9 厘米\n女孩：160.8 厘米", calculate(a, "175", "160"));
        assertEquals("请输入父母身高", calculate(a, "175", ""));
    }
}
