/*
 * Search screen that shows past keywords and server-suggested keywords as tappable tags, and opens
 * a product list search. History is one comma-joined string stored under the "his_search"
 * preference key. doSearch writes that string with the chosen keyword first, and showHistory reads
 * it back into tags in searchContentLayout. initView builds the history tags and wires the
 * keyboard search action, and initData fetches suggested keywords into recomContentLayout. When
 * the list screen returns with request code 0, the history tags are rebuilt so the new order
 * shows, and historyText caches the last loaded string for the clear-history button.
 */
package com.example.agoldenkey.business.shop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.shop.bean.SearchkKeywordBean;
import com.google.android.flexbox.FlexboxLayout;

import app.api.DialogHelper;
import app.api.RemoteApiService;
import app.api.ApiClient;
import app.api.DensityUtil;
import app.api.SharedPreferencesUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_content_edtext)
    public EditText searchContentEdtext;
    @BindView(R.id.search_del_img)
    public ImageButton searchDelImg;
    @BindView(R.id.search_layout)
    public RelativeLayout searchLayout;
    @BindView(R.id.search_text)
    public TextView searchText;
    @BindView(R.id.search_remove_btn)
    public ImageButton searchRemoveBtn;
    @BindView(R.id.search_content_layout)
    public FlexboxLayout searchContentLayout;
    @BindView(R.id.recom_content_layout)
    public FlexboxLayout recomContentLayout;
    /**
     * Last history string read by showHistory, emptied when clearing is confirmed; while it is
     * empty the remove button does nothing.
     */
    public String historyText;
    /**
     * Keywords from the latest successful suggestion response; only read while building the
     * suggestion tags.
     */
    public List<String> keywordList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "搜索");
        // The text is trimmed only for the emptiness check, and the untrimmed text goes to
        // doSearch. Returning false leaves the keyboard's default handling of the action in place.
        searchContentEdtext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchContentEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(SearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                } else {
                    doSearch(searchContentEdtext.getText().toString());
                }
            }
            return false;
        });
        showHistory();
    }

    @Override
    public void initData() {
        loadHotKeywords();
    }

    private void loadHotKeywords() {
        // The request runs on the io scheduler and delivers on the main thread, which the view
        // updates in onNext need; bindToLifecycle ties the subscription to this activity's
        // lifecycle. onError and onComplete are empty, so a failed request leaves the suggestion
        // area empty with no message.
        ApiClient.getInstance().create(RemoteApiService.class).getSearchKeywords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Observer<SearchkKeywordBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchkKeywordBean searchkKeywordBean) {
                // A code of 1 marks success; any other code shows the server's message as a toast.
                if (searchkKeywordBean.getCode() == 1) {
                    keywordList = searchkKeywordBean.getData().getSearch_keyword_list();
                    // Each keyword becomes one tag appended to recomContentLayout; tags are only
                    // added, never cleared here, so running this again would add a second set.
                    for (int i = 0; i < keywordList.size(); i++) {
                        // Sizes are given in dp and converted to pixels for this screen: 10dp side
                        // padding, a 25dp height, and 10dp left and top margins so the tags keep
                        // gaps as the flex layout wraps them.
                        int padding = DensityUtil.dp2px(SearchActivity.this, 10.0f);
                        TextView tvGoodTag = new TextView(SearchActivity.this);
                        tvGoodTag.setPadding(padding, 0, padding, 0);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(SearchActivity.this, 25.0f));
                        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
                        marginLayoutParams.leftMargin = DensityUtil.dp2px(SearchActivity.this, 10.0f);
                        marginLayoutParams.topMargin = DensityUtil.dp2px(SearchActivity.this, 10.0f);
                        tvGoodTag.setLayoutParams(marginLayoutParams);
                        tvGoodTag.setText(keywordList.get(i));
                        tvGoodTag.setGravity(Gravity.CENTER);
                        tvGoodTag.setBackgroundResource(R.drawable.search_his_back);
                        tvGoodTag.setTextColor(Color.parseColor("#ff999999"));
                        tvGoodTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag text is copied into the input first because doSearch
                                // passes the input field's text, not its argument, to the list
                                // screen.
                                searchContentEdtext.setText(tvGoodTag.getText().toString());
                                doSearch(tvGoodTag.getText().toString());
                            }
                        });
                        recomContentLayout.addView(tvGoodTag);
                    }
                } else {
                    Toast.makeText(SearchActivity.this, searchkKeywordBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Records text in the history, then opens ShopListActivity with request code 0 so
     * onActivityResult can redraw the tags afterwards. The keyword sent to the list screen is read
     * from the input field, so callers set the field before calling.
     */
    private void doSearch(String text) {
        boolean isExist = false;
        String historys = SharedPreferencesUtil.getInstance(this).getString("his_search", "");
        // split drops trailing empty entries, so a stored "c," yields just ["c"].
        String[] history = historys.split(",");
        List<String> hisList = new ArrayList<>();
        for (int i = 0; i < history.length; i++) {
            hisList.add(history[i]);
        }
        // an existing keyword is moved to the front of the history
        for (int i = 0; i < history.length; i++) {
            // hisList mirrors history index for index until the first change, so remove(i) drops
            // exactly the matched entry, and break stops after the first match. Example: stored
            // "a,b" with text "b" is rewritten as "b,a".
            if (text.equals(history[i])) {
                isExist = true;
                hisList.remove(i);
                hisList.add(0, text);
                String historyStr = "";
                // Rejoins the list with commas; the first entry gets no leading comma.
                for (int j = 0; j < hisList.size(); j++) {
                    if (historyStr.equals("")) {
                        historyStr = hisList.get(j);
                    } else {
                        historyStr = historyStr + "," + hisList.get(j);
                    }
                }
                SharedPreferencesUtil.getInstance(this).putString("his_search", historyStr);
                break;
            }
        }
        if (!isExist) {
            // A keyword not yet in the history is prepended to the stored string. Example: "a,b"
            // with "c" becomes "c,a,b"; from an empty history the result is "c,", whose trailing
            // comma split ignores.
            SharedPreferencesUtil.getInstance(this).putString("his_search", text + "," + SharedPreferencesUtil.getInstance(this).getString("his_search", ""));
        }
        startActivityForResult(new Intent(getApplicationContext(), ShopListActivity.class).putExtra("keyword", searchContentEdtext.getText().toString()), 0);
    }

    /**
     * Appends one tag per stored keyword in stored order, newest first. An empty history returns
     * early so no blank tag is added, but historyText is still updated.
     */
    private void showHistory() {
        historyText = SharedPreferencesUtil.getInstance(this).getString("his_search", "");
        if (historyText.equals("")) {
            return;
        }
        String[] history = historyText.split(",");
        for (int i = 0; i < history.length; i++) {
            int padding = DensityUtil.dp2px(this, 10.0f);
            TextView tvGoodTag = new TextView(this);
            tvGoodTag.setPadding(padding, 0, padding, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(this, 25.0f));
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            marginLayoutParams.leftMargin = DensityUtil.dp2px(this, 10.0f);
            marginLayoutParams.topMargin = DensityUtil.dp2px(this, 10.0f);
            tvGoodTag.setLayoutParams(marginLayoutParams);
            tvGoodTag.setText(history[i]);
            tvGoodTag.setGravity(Gravity.CENTER);
            tvGoodTag.setBackgroundResource(R.drawable.search_his_back);
            tvGoodTag.setTextColor(Color.parseColor("#ff999999"));
            tvGoodTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchContentEdtext.setText(tvGoodTag.getText().toString());
                    // Same order as the suggestion tags: the input is filled before doSearch reads
                    // it.
                    doSearch(tvGoodTag.getText().toString());
                }
            });
            searchContentLayout.addView(tvGoodTag);
        }
    }

    /**
     * Reached through the click listeners set up in SearchActivity_ViewBinding for these three
     * ids.
     */
    @OnClick({R.id.search_del_img, R.id.search_text, R.id.search_remove_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_del_img:
                searchContentEdtext.setText("");
                break;
            case R.id.search_text:
                if (searchContentEdtext.getText().toString().trim().equals("")) {
                    Toast.makeText(SearchActivity.this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
                } else {
                    // Unlike the keyboard action, this button passes the trimmed text.
                    doSearch(searchContentEdtext.getText().toString().trim());
                }
                break;
            case R.id.search_remove_btn:
                // With no loaded history there is nothing to clear, so the confirmation dialog is
                // skipped.
                if (historyText.equals("")) {
                    return;
                }
                DialogHelper.showTwoButtonDialog(this, "提示", "确认删除历史记录", "确认", "取消", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The cache, the stored string and the tags are cleared together so the
                        // screen matches the preference.
                        historyText = "";
                        SharedPreferencesUtil.getInstance(SearchActivity.this).putString("his_search", "");
                        searchContentLayout.removeAllViews();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is the request code doSearch uses. Tags are removed first because showHistory only
        // appends, so the new order replaces the old one rather than adding to it.
        if (requestCode == 0) {
            searchContentLayout.removeAllViews();
            showHistory();
        }
    }
}
