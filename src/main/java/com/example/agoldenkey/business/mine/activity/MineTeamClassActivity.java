/*
 * Lets the user pick class (subject stage) entries for the team filter. It pages through
 * getSubjectStageList ten at a time by keyword, and row taps toggle ids in a comma-wrapped
 * selection string. The confirm button returns that string as the "class" extra with RESULT_OK.
 * The loading flag allows only one request at a time, and pageNum advances only after a full page
 * has arrived.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.ClassList;

import app.api.ApiClient;
import app.api.RemoteApiService;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class MineTeamClassActivity extends BaseActivity {
    @BindView(R.id.title_right_tv)
    public TextView titleRightTv;

    @BindView(R.id.rv_search_class)
    public RecyclerView rv_search_class;

    @BindView(R.id.search_content_edtext)
    public EditText search_content_edtext;

    @BindView(R.id.search_del_img)
    public ImageButton search_del_img;




    public ClassAdapter adapter;
    public int pageNum = 1;

    /**
     * Same format the team screen uses: ids wrapped in commas, e.g. ",3,7,"; "," is empty. It
     * starts from the "class" extra passed in.
     */
    public String selectedIds = ",";

    /**
     * True while a request is in flight; loadClasses returns at once while it is set.
     */
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_team_class;
    }

    @Override
    public void initData() {
        loadClasses();
    }

    private void loadClasses() {
        if (loading) return;

        loading = true;
        // The page size of 10 here must match the full-page test in onNext.
        ApiClient.getInstance().create(RemoteApiService.class).getSubjectStageList(search_content_edtext.getText().toString().trim(), pageNum, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Observer<ClassList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ClassList classList) {
                        // Page 1 replaces the rows, so a new search starts over, and later pages
                        // append.
                        if (pageNum == 1) {
                            adapter.setNewData(classList.getData());
                        } else {
                            adapter.addData((Collection<ClassList.DataBean>) classList.getData());
                        }

                        // Only a full page of 10 suggests there is more, so pageNum advances here
                        // and the next loadClasses call fetches the next page. A page of 4 ends
                        // paging and pageNum stays put.
                        if (classList.getData().size() == 10) {
                            pageNum++;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        loading = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The flag is cleared on error so a later search or load-more can run
                        // again. pageNum is unchanged, so the same page is asked for again.
                        loading = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void initView() {
        selectedIds = getIntent().getStringExtra("class");
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text,"上课记录筛选");
        adapter = new ClassAdapter();
        // The same loader serves load-more, relying on onNext having already advanced pageNum.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadClasses);
        adapter.setOnItemClickListener((OnItemClickListener) (baseQuickAdapter, view, i) -> {
            // Matching with commas on both sides keeps id 5 from matching inside 15. Removing 5
            // from ",3,5,7," gives ",3,7,", and adding 9 appends "9," to give ",3,7,9,".
            if (selectedIds.contains("," + adapter.getItem(i).getId() + ",")) {
                selectedIds = selectedIds.replace("," + adapter.getItem(i).getId() + ",", ",");
            } else {
                selectedIds += adapter.getItem(i).getId() + ",";
            }

            // Redraws all rows so each check icon follows the new selection string.
            adapter.notifyDataSetChanged();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rv_search_class.setLayoutManager(layoutManager);
        rv_search_class.setAdapter(adapter);

    }

    @OnClick({R.id.search_text, R.id.search_del_img, R.id.mine_search_class_btn, R.id.mine_reset_class_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.search_text:
                // A search while a request is running is dropped rather than queued.
                if (!loading) {
                    pageNum = 1;
                    loadClasses();
                }
                break;
            case R.id.search_del_img:
                // Only the text is cleared; the list changes on the next search.
                search_content_edtext.setText("");
                break;
            case R.id.mine_search_class_btn:
                // Returns the raw selection string, which the team screen then splits into ids.
                setResult(RESULT_OK, new Intent().putExtra("class", selectedIds));
                finish();
                break;
            case R.id.mine_reset_class_btn:
                // Resets to the empty selection but stays open; nothing is returned until confirm.
                selectedIds = ",";
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public class ClassAdapter extends BaseQuickAdapter<ClassList.DataBean, BaseViewHolder> implements LoadMoreModule {

        public ClassAdapter() {
            super(R.layout.item_duo);
            addChildClickViewIds(new int[]{R.id.cb_duo});
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void convert(@NotNull BaseViewHolder helper, ClassList.DataBean item) {
            helper.setText(R.id.tv_duo, item.getName());
            // A row shows as checked when its comma-wrapped id is in selectedIds.
            helper.setImageResource(R.id.cb_duo, selectedIds.contains("," + item.getId() + ",") ? R.drawable.main_check : R.drawable.main_no_check);
        }
    }

}
