/*
 * On each press it parses the mother's age and the conception month from the shared two-field
 * layout and shows the parity answer. A field that is not an integer, or a month outside 1 to 12,
 * falls through to the prompt.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Boy-or-girl folk predictor: 49 + month - mother's age + 19, odd for a boy.
 */
public class sex extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.sex);

        final EditText age = (EditText) this.findViewById(R.id.sex_first);
        final EditText month = (EditText) this.findViewById(R.id.sex_second);
        final TextView tv = (TextView) this.findViewById(R.id.sex_tv);
        age.setHint("母亲年龄");
        month.setHint("受孕月份（1-12）");
        this.findViewById(R.id.sex_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    int a = Integer.parseInt(age.getText().toString());
                    int m = Integer.parseInt(month.getText().toString());
                    if (m >= 1 && m <= 12) {
                        // Age 26 with month 3 gives 45, which is odd, so 男孩; age 25 gives 46, so
                        // 女孩. For a negative odd sum Java's % gives -1, and the != 0 test still
                        // counts that as odd.
                        tv.setText((49 + m - a + 19) % 2 != 0 ? "男孩" : "女孩");
                        return;
                    }
                } catch (NumberFormatException e) {
                }
                tv.setText("请输入年龄和月份（1-12）");
            }
        });
    }
}
