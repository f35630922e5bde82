/*
 * On each press it reads the last period's start and a cycle length, then writes the ovulation
 * date and the fertile window into safe_tv, or a prompt when the cycle is not an integer.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * Safe period calculator: ovulation on the last period's first day + cycle - 14, fertile from
 * five days before it to four days after.
 */
public class safe extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.safe);

        final DatePicker dp = (DatePicker) this.findViewById(R.id.safe_dp);
        final EditText et = (EditText) this.findViewById(R.id.safe_et);
        final TextView tv = (TextView) this.findViewById(R.id.safe_tv);
        this.findViewById(R.id.safe_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int cycle;
                try {
                    cycle = Integer.parseInt(et.getText().toString());
                } catch (NumberFormatException e) {
                    tv.setText("请输入周期天数");
                    // Returns here so that no dates are computed without a cycle.
                    return;
                }
                // The day may fall outside the month, and the lenient GregorianCalendar rolls it
                // over: February 20, 2025 with a 32-day cycle gives day 38, which is March 10,
                // with a window of March 5 to 14.
                int day = dp.getDayOfMonth() + cycle - 14;
                tv.setText(String.format("排卵日：%tF\n易孕期：%tF 至 %tF\n其余日子为安全期",
                        new GregorianCalendar(dp.getYear(), dp.getMonth(), day),
                        new GregorianCalendar(dp.getYear(), dp.getMonth(), day - 5),
                        new GregorianCalendar(dp.getYear(), dp.getMonth(), day + 4)));
            }
        });
    }
}
