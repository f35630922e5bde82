/*
 * Reads a date from the edd_dp picker each time edd_btn is pressed and writes the date 280 days
 * later into edd_tv as yyyy-mm-dd; nothing is kept between clicks.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * Due date calculator: the first day of the last period plus 280 days.
 */
public class edd extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.edd);

        final DatePicker dp = (DatePicker) this.findViewById(R.id.edd_dp);
        final TextView tv = (TextView) this.findViewById(R.id.edd_tv);
        this.findViewById(R.id.edd_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Adding 280 to the day of month works because GregorianCalendar is lenient: 2024,
                // month 11 (December), day 300 rolls forward to 2025-09-26.
                tv.setText(String.format("预产期：%tF", new GregorianCalendar(dp.getYear(),
                        dp.getMonth(), dp.getDayOfMonth() + 280)));
            }
        });
    }
}
