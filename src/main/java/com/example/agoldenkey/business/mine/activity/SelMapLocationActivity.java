/*
 * Lets the user pick a point by panning a Baidu map. initData centres the map on the coordinates
 * passed in. Tapping the title bar's right-hand text returns the current map centre to the caller
 * and closes. The map view's onResume, onPause and onDestroy are forwarded from the activity's own
 * lifecycle calls.
 */
package com.example.agoldenkey.business.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.agoldenkey.R;
import com.example.agoldenkey.base.BaseActivity;

/**
 * 1.描述:地图选点. Opens the map at "mlatitude"/"mlongitude" under a fixed pin in its centre; the
 * user moves the map under the pin, and "确定" hands the centre back as "latitude"/"longitude"
 * (RESULT_OK).
 */
public class SelMapLocationActivity extends BaseActivity {

    @BindView(R.id.sel_map_view)
    public TextureMapView selMapView;
    @BindView(R.id.title_right_tv)
    public TextView titleRightTv;

    /**
     * Taken from selMapView in initView. initData uses it, so initView must have run first.
     */
    public BaiduMap baiduMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_map_location;
    }

    @Override
    public void initView() {
        setBackBtClick(R.id.title_back_btn);
        setTitleText(R.id.title_text, "地图选点");
        baiduMap = selMapView.getMap();
        titleRightTv.setOnClickListener(v -> {
            // The map status target is the current centre, i.e. the point under the fixed pin
            // after any panning.
            LatLng target = baiduMap.getMapStatus().target;
            setResult(RESULT_OK, new Intent()
                    .putExtra("latitude", target.latitude)
                    .putExtra("longitude", target.longitude));
            finish();
        });
    }

    @Override
    public void initData() {
        // Both extras default to 0, so without them the map opens at latitude 0, longitude 0.
        LatLng start = new LatLng(getIntent().getDoubleExtra("mlatitude", 0), getIntent().getDoubleExtra("mlongitude", 0));
        // Sets the centre and zoom 15.0 together in one status update.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(start).zoom(15.0f).build()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextureMapView needs these lifecycle calls forwarded so it can manage its rendering.
        selMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        selMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selMapView.onDestroy();
    }
}
