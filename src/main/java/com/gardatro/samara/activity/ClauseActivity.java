package com.gardatro.samara.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;

/**
 * Text page picked by the int extra "message": 1 shows the terms of service, anything else the
 * notice page.
 */
public class ClauseActivity extends BaseActivity {

    @BindView(R.id.tv_circuitTitle)
    TextView tv;
    @BindView(R.id.tv_clause)
    TextView tvClause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clause);
        if (getIntent().getIntExtra("message", 0) == 1) {
            tv.setText(R.string.clause_title);
            tvClause.setText(R.string.clause_content);
        } else {
            tv.setText(R.string.clause_notice_title);
            tvClause.setText(R.string.clause_notice_content);
        }
    }
}
