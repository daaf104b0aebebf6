/*
 * Customer-detail screen that sets a title and a back button and prepares a vertical list with
 * divider lines between rows. createHeaderView builds a header row from a name, a number and an
 * image address. It fills the two text views and loads the image through Glide with a
 * rounded-corner transform.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;

import app.api.RoundedCornersTransform;

public class ClientInfoActvity extends BaseActivity {

    @BindView(R.id.client_info_rv)
    public RecyclerView clientInfoRv;

    @Override
    public void initData() {
        getIntent().getIntExtra("user_id", 0);

    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "客户信息");
        // The divider uses vertical orientation to match the LinearLayoutManager default, so a
        // line is drawn between stacked rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        clientInfoRv.addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        clientInfoRv.setLayoutManager(linearLayoutManager);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_info_actvity;
    }

    private View createHeaderView(String name, String num, String headerimg) {
        // Inflating with the list as parent but attachToRoot false gives the header the list's
        // layout params without adding it to the list, so the caller decides where it goes.
        View view = getLayoutInflater().inflate(R.layout.client_inforv_headerlayout, clientInfoRv, false);
        TextView nametext = view.findViewById(R.id.client_info_header_name);
        TextView phonetext = view.findViewById(R.id.client_info_phone_name);
        TextView adresstext = view.findViewById(R.id.client_info_adress);
        ImageView headerImg = view.findViewById(R.id.client_info_headerimg);
        nametext.setText(name);
        phonetext.setText(num);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCornersTransform(2000));
        // Glide loads headerimg asynchronously into the header's image view with the radius-2000
        // transform, so the view is returned before the image arrives.
        Glide.with(getApplicationContext()).load(headerimg).apply(requestOptions).into(headerImg);
        return view;
    }

}
