/*
 * Edits a member-name search term and returns it. The "name" extra prefills the text box and the
 * delete icon clears it. Tapping the search text returns the trimmed text as the "name" result
 * with RESULT_OK and closes the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;

public class MineTeamSearchActivity extends BaseActivity {

    @BindView(R.id.search_content_edtext)
    public EditText search_content_edtext;

    @BindView(R.id.search_del_img)
    public ImageButton search_del_img;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_team_search;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "搜索成员");
        // A missing extra gives null, which TextView shows as empty text.
        search_content_edtext.setText(getIntent().getStringExtra("name"));
    }

    @OnClick({R.id.search_del_img, R.id.search_text})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.search_del_img:
                search_content_edtext.setText("");
                break;
            case R.id.search_text:
                // Trims so leading or trailing spaces do not reach the search; input of only
                // spaces comes back as an empty string.
                setResult(RESULT_OK, new Intent().putExtra("name", search_content_edtext.getText().toString().trim()));
                finish();
                break;

        }
    }

}
