/*
 * Reuses the sex screen's layout and relabels its two fields through their hints. On each press it
 * parses both fields as centimetres and writes two predicted heights, or a prompt when either
 * field is not a number.
 */
package com.x25.cn.tools;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Child height prediction from the parents' heights in cm.
 */
public class height extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.sex);

        final EditText father = (EditText) this.findViewById(R.id.sex_first);
        final EditText mother = (EditText) this.findViewById(R.id.sex_second);
        final TextView tv = (TextView) this.findViewById(R.id.sex_tv);
        father.setHint("父亲身高（厘米）");
        mother.setHint("母亲身高（厘米）");
        this.findViewById(R.id.sex_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    double f = Double.parseDouble(father.getText().toString());
                    double m = Double.parseDouble(mother.getText().toString());
                    // For 175 and 160: boy (175 + 160) × 1.08 / 2 = 180.9, girl (175 × 0.923 +
                    // 160) / 2 = 160.7625, shown as 160.8. Any value that parses, negative
                    // included, is used as given.
                    tv.setText(String.format("男孩：%.1f 厘米\n女孩：%.1f 厘米",
                            (f + m) * 1.08 / 2, (f * 0.923 + m) / 2));
                } catch (NumberFormatException e) {
                    tv.setText("请输入父母身高");
                }
            }
        });
    }
}
