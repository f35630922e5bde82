/*
 * A tap on list row n starts zhidaoResult for week n + 1 through show. When the activity is
 * started with an index extra, it passes the index on, clamped, and closes without building its
 * list.
 */
package com.x25.cn.tools;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Week guide: a list of the 40 weeks. Started with an "index" (by zhidaoResult), it opens that
 * week, held within 1 to 40, and finishes.
 */
public class zhidao extends ListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getIntent().hasExtra("index")) {
            // An index of 0 becomes 1 and 41 becomes 40. finish closes this instance, and return
            // skips building the list.
            show(Math.max(1, Math.min(40, this.getIntent().getIntExtra("index", 1))));
            this.finish();
            return;
        }

        String[] weeks = new String[40];
        for (int i = 0; i < weeks.length; i++) {
            weeks[i] = "第 " + (i + 1) + " 孕周";
        }
        this.setListAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, weeks));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        show(position + 1);
    }

    private void show(int index) {
        Intent intent = new Intent(this, zhidaoResult.class);
        intent.putExtra("index", index);
        this.startActivity(intent);
    }
}
