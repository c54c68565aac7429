/*
 * Search screen that fetches a vocabulary list once and offers it both as auto-complete
 * suggestions and as a tappable grid. Searching by button or by the keyboard action appends
 * non-empty text to a "#"-joined history string kept through App under "searched", then opens
 * SearchContentActivity with that text. A grid tap opens the same screen with the tapped word. The
 * text array filled by loadVocabulary is shared by the suggestion adapter, the grid adapter and
 * the grid click handler, so both lists stay empty until a valid response arrives.
 */
package com.gardatro.samara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.VocabularyBean;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.widget.MyGridView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.auto)
    AutoCompleteTextView autoTv;
    @BindView(R.id.gv_search)
    MyGridView gv;
    private ArrayAdapter<String> arrayAdapter;
    private VocabularyAdapter adapter;
    /**
     * Vocabulary words in response order. This stays null until a valid response arrives, and grid
     * positions index into it.
     */
    private String[] text;
    private String vocabularyUrl = "https://gl.travel-guide.example/WebService.asmx/GetVocabulary?cityid=7";
    private List<VocabularyBean.DsBean> data = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        loadVocabulary();
        initView();
    }

    private void loadVocabulary() {
        UtilOkHttp.get(vocabularyUrl, new StringCallback() {
            // Failures are ignored, which leaves the suggestions and the grid empty.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                data = XJson.getJsonResult(response, VocabularyBean.DsBean[].class);
                // The list is used only if it is non-null and non-empty and its first entry has a
                // vocabulary word.
                if (data != null && data.size() != 0 && !TextUtils.isEmpty(data.get(0).getVocabulary())) {
                    text = new String[data.size()];
                    for (int i = 0; i < data.size(); i++) {
                        text[i] = data.get(i).getVocabulary();
                    }
                    // Both adapters are created here, once the words exist, rather than in
                    // initView.
                    arrayAdapter = new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, text);
                    autoTv.setAdapter(arrayAdapter);
                    initGridView();
                }
            }
        });
    }

    @OnClick(value = {R.id.iv_search, R.id.tv_close})
    void onClcik(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Example: with stored history "a", searching "b" stores "a#b"; with an empty
                // stored value it stores just "b". Empty search text is not recorded, but it still
                // opens the result screen with "".
                if (!autoTv.getText().toString().equals("")) {
                    if (App.getString("searched").equals(""))
                        App.putString("searched", autoTv.getText().toString());
                    else
                        App.putString("searched", App.getString("searched") + "#" + autoTv.getText().toString());
                }
                Intent it = new Intent(this, SearchContentActivity.class);
                it.putExtra("search", autoTv.getText().toString());
                startActivity(it);
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    private void initView() {
        // Suggestions appear after one typed character.
        autoTv.setThreshold(1);
        autoTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action gets here; the same history update as the
                // search button follows.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!autoTv.getText().toString().equals("")) {
                        if (App.getString("searched").equals(""))
                            App.putString("searched", autoTv.getText().toString());
                        else
                            App.putString("searched", App.getString("searched") + "#" + autoTv.getText().toString());

                    }
                    Intent it = new Intent(SearchActivity.this, SearchContentActivity.class);
                    it.putExtra("search", autoTv.getText().toString());
                    startActivity(it);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(SearchActivity.this, SearchContentActivity.class);
                // position indexes text, the same array given to VocabularyAdapter, so the tapped
                // cell and the searched word match.
                it.putExtra("search", text[position]);
                startActivity(it);
            }
        });
    }

    private void initGridView() {
        adapter = new VocabularyAdapter(text);
        gv.setAdapter(adapter);
    }

    class VocabularyAdapter extends BaseAdapter {
        private String[] text;

        public VocabularyAdapter(String[] text) {
            this.text = text;
        }

        @Override
        public int getCount() {
            return text.length;
        }

        @Override
        public Object getItem(int position) {
            return text[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated only when no recycled view is offered. The holder stored in the
            // view's tag saves repeated findViewById calls.
            if (convertView == null) {
                convertView = View.inflate(SearchActivity.this, R.layout.item_search, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            holder.tv.setText(text[position]);
            return convertView;
        }

        class ViewHolder {
            TextView tv;

            public ViewHolder(View view) {
                tv = view.findViewById(R.id.tv_search_title);
            }
        }
    }
}
