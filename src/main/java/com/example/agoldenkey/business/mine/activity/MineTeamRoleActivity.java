/*
 * Lets the user pick any number of user roles from a list fetched from the server and returns the
 * picks to the caller. The incoming "role" extra seeds selectedRoles. Each row tap toggles that
 * role's key in the string and redraws the list, and convert reads the same string to choose a
 * checked or unchecked icon. The search button hands the string back as the "role" result extra
 * and closes the screen.
 */
package com.example.agoldenkey.business.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;
import com.example.agoldenkey.business.mine.bean.RoleList;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import app.api.ApiClient;
import app.api.RemoteApiService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class MineTeamRoleActivity extends BaseActivity {

    @BindView(R.id.rv_role_search)
    public RecyclerView rv_role_search;

    /**
     * Created in initView and filled by the loadRoles response, so onNext relies on it already
     * existing when the role list arrives.
     */
    public RoleAdapter roleAdapter;

    // Selected role keys, each wrapped in commas, e.g. ",1,3,"
    public String selectedRoles = ",";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_team_role;
    }

    @Override
    public void initData() {

        loadRoles();
    }

    /**
     * Requests the role list on an IO thread and delivers it on the main thread. bindToLifecycle
     * ends the stream along with this screen's lifecycle.
     */
    private void loadRoles() {
        ApiClient.getInstance().create(RemoteApiService.class)
                .getUserRoles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<RoleList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull RoleList roleList) {
                        // Replaces the whole list with the response data, which rebinds every row
                        // through convert.
                        roleAdapter.setNewData(roleList.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        // Replaces the default "," with the caller's selection, so roles picked earlier start
        // checked.
        selectedRoles = getIntent().getStringExtra("role");
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "用户角色筛选");
        roleAdapter = new RoleAdapter();
        roleAdapter.setOnItemClickListener((OnItemClickListener) (adapter, view, position) -> {
            // Keys are matched with commas on both sides. With ",1,3,", tapping key 3 finds ",3,"
            // and the replace leaves ",1,". Tapping key 5 instead appends "5," to give ",1,3,5,".
            // The trailing comma must stay so the next append and the next match still work.
            if (selectedRoles.contains("," + roleAdapter.getItem(position).getKey() + ",")) {
                selectedRoles = selectedRoles.replace("," + roleAdapter.getItem(position).getKey() + ",", ",");
            }else {
                selectedRoles += roleAdapter.getItem(position).getKey() + ",";
            }

            // Redraws all rows because the toggle changes the string that every row reads, not the
            // adapter's data.
            roleAdapter.notifyDataSetChanged();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rv_role_search.setLayoutManager(layoutManager);
        rv_role_search.setAdapter(roleAdapter);
    }

    @OnClick(R.id.mine_search_role_btn)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.mine_search_role_btn:
                // Returns the comma-wrapped string unchanged, for example ",1,3,", or "," when
                // nothing is picked.
                setResult(RESULT_OK, new Intent().putExtra("role", selectedRoles));
                finish();
                break;
        }
    }

    /**
     * An inner, non-static class, so convert can read the activity's selectedRoles. Each row shows
     * a role's value as text and an icon that reflects whether its key is selected.
     */
    public class RoleAdapter extends BaseQuickAdapter<RoleList.DataBean, BaseViewHolder> implements LoadMoreModule {

        public RoleAdapter() {
            super(R.layout.item_duo);

            addChildClickViewIds(R.id.cb_duo);

        }

        @Override
        @SuppressLint("SetTextI18n")
        public void convert(@NotNull BaseViewHolder helper, RoleList.DataBean item) {

            // Shows the role's display value; the key is used only for selection.
            helper.setText(R.id.tv_duo, item.getValue());
            // Matches ",key," so key 1 does not show as checked when ",11," is selected.
            helper.setImageResource(R.id.cb_duo, selectedRoles.contains("," + item.getKey() + ",")?R.drawable.main_check:R.drawable.main_no_check);

        }


    }
}
