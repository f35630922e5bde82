/*
 * Reuses the due-date layout. On each press it counts the whole days from the picked date to now,
 * rounded, and shows them as weeks and days, or refuses a date later than today.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Pregnancy week calculator: weeks and days from the first day of the last period to today.
 */
public class pregnancy extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.edd);

        final DatePicker dp = (DatePicker) this.findViewById(R.id.edd_dp);
        final TextView tv = (TextView) this.findViewById(R.id.edd_tv);
        this.findViewById(R.id.edd_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar today = Calendar.getInstance();
                // Cloning keeps now's time of day, and set replaces only the year, month and day.
                Calendar day = (Calendar) today.clone();
                day.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
                // Both at the same time of day; rounding absorbs a daylight saving hour.
                long days = Math.round((today.getTimeInMillis() - day.getTimeInMillis()) / 864e5);
                if (days < 0) {
                    tv.setText("日期不能晚于今天");
                } else {
                    // Twenty days back gives 20 / 7 = 2 weeks and 20 % 7 = 6 days; picking today
                    // gives 0 weeks 0 days.
                    tv.setText("已怀孕 " + days / 7 + " 周 " + days % 7 + " 天");
                }
            }
        });
    }
}
