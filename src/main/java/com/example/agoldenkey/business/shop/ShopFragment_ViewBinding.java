/*
 * Connects ShopFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout, and undoes this in unbind. The constructor looks up each required id in source
 * and assigns it to the fragment field. It attaches click listeners to the three clickable views
 * and keeps those views so unbind can detach them. unbind may run once per binding; a second call
 * throws.
 */
package com.example.agoldenkey.business.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;
import com.example.agoldenkey.custom.MZBannerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; a null target means the bindings
     * are already cleared.
     */
    public ShopFragment target;

    /**
     * The three views that got click listeners are kept here only so unbind can remove those
     * listeners.
     */
    public View searchContentView;
    public View whTitleView;
    public View ztTitleView;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        // ButterKnife throws IllegalStateException if the id is missing or the view has another
        // type; the quoted text names the field in that message.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        View view;
        // Looked up once and then cast, because this one view serves both as a field and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.search_content_text, "field 'searchContentEdtext' and method 'onViewClicked'");
        target.searchContentEdtext = Utils.castView(view, R.id.search_content_text, "field 'searchContentEdtext'", TextView.class);
        searchContentView = view;
        // Ignores further clicks until the current click has been handled, so a fast double tap
        // does not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The swipe layout and banner are plain field bindings with no click handler.
        target.homeSwlayout = Utils.findRequiredViewAsType(source, R.id.home_swlayout, "field 'homeSwlayout'", SwipeRefreshLayout.class);
        target.mzBanner = Utils.findRequiredViewAsType(source, R.id.shop_head_banner, "field 'mzBanner'", MZBannerView.class);

        target.llShopType1 = Utils.findRequiredViewAsType(source, R.id.ll_shop_type1, "field 'llShopType1'", LinearLayout.class);
        target.ivShopType1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type1, "field 'ivShopType1'", ImageView.class);
        target.tvShopType1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_type1, "field 'tvShopType1'", TextView.class);

        target.llShopType2 = Utils.findRequiredViewAsType(source, R.id.ll_shop_type2, "field 'llShopType2'", LinearLayout.class);
        target.ivShopType2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type2, "field 'ivShopType2'", ImageView.class);
        target.tvShopType2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_type2, "field 'tvShopType2'", TextView.class);

        target.llShopType3 = Utils.findRequiredViewAsType(source, R.id.ll_shop_type3, "field 'llShopType3'", LinearLayout.class);
        target.ivShopType3 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type3, "field 'ivShopType3'", ImageView.class);
        target.tvShopType3 = Utils.findRequiredViewAsType(source, R.id.tv_shop_type3, "field 'tvShopType3'", TextView.class);

        target.llShopType4 = Utils.findRequiredViewAsType(source, R.id.ll_shop_type4, "field 'llShopType4'", LinearLayout.class);
        target.ivShopType4 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type4, "field 'ivShopType4'", ImageView.class);
        target.tvShopType4 = Utils.findRequiredViewAsType(source, R.id.tv_shop_type4, "field 'tvShopType4'", TextView.class);

        target.ivShopWh1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_wh1, "field 'ivShopWh1'", ImageView.class);
        target.ivShopWh2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_wh2, "field 'ivShopWh2'", ImageView.class);
        target.ivShopWh3 = Utils.findRequiredViewAsType(source, R.id.iv_shop_wh3, "field 'ivShopWh3'", ImageView.class);
        target.ivShopWh4 = Utils.findRequiredViewAsType(source, R.id.iv_shop_wh4, "field 'ivShopWh4'", ImageView.class);
        target.ivShopWh5 = Utils.findRequiredViewAsType(source, R.id.iv_shop_wh5, "field 'ivShopWh5'", ImageView.class);
        target.ivShopWh6 = Utils.findRequiredViewAsType(source, R.id.iv_shop_wh6, "field 'ivShopWh6'", ImageView.class);

        target.ivShopZt1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zt1, "field 'ivShopZt1'", ImageView.class);
        target.ivShopZt2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zt2, "field 'ivShopZt2'", ImageView.class);
        target.ivShopZt3 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zt3, "field 'ivShopZt3'", ImageView.class);
        target.ivShopZt4 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zt4, "field 'ivShopZt4'", ImageView.class);
        target.ivShopZt5 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zt5, "field 'ivShopZt5'", ImageView.class);
        target.ivShopZt6 = Utils.findRequiredViewAsType(source, R.id.iv_shop_zt6, "field 'ivShopZt6'", ImageView.class);

        // The two title views have no field in the fragment; they are looked up only to attach the
        // shared handler.
        view = Utils.findRequiredView(source, R.id.iv_shop_wh_title, "method 'onViewClicked'");
        whTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop_zt_title, "method 'onViewClicked'");
        ztTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases every view reference held by the fragment and this binding.
     */
    @Override
    @CallSuper()
    public void unbind() {
        ShopFragment target = this.target;
        // This check makes a second unbind fail instead of clearing fields of a fragment that may
        // have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these lines the fragment's view fields are null, which onResume's check on
        // mzBanner relies on.
        target.titleText = null;
        target.searchContentEdtext = null;
        target.homeSwlayout = null;
        target.mzBanner = null;

        target.llShopType1 = null;
        target.ivShopType1 = null;
        target.tvShopType1 = null;
        target.llShopType2 = null;
        target.ivShopType2 = null;
        target.tvShopType2 = null;
        target.llShopType3 = null;
        target.ivShopType3 = null;
        target.tvShopType3 = null;
        target.llShopType4 = null;
        target.ivShopType4 = null;
        target.tvShopType4 = null;

        target.ivShopWh1 = null;
        target.ivShopWh2 = null;
        target.ivShopWh3 = null;
        target.ivShopWh4 = null;
        target.ivShopWh5 = null;
        target.ivShopWh6 = null;

        target.ivShopZt1 = null;
        target.ivShopZt2 = null;
        target.ivShopZt3 = null;
        target.ivShopZt4 = null;
        target.ivShopZt5 = null;
        target.ivShopZt6 = null;

        // Listeners are removed before the references are dropped, so a click can no longer reach
        // the fragment through this binding.
        searchContentView.setOnClickListener(null);
        searchContentView = null;
        whTitleView.setOnClickListener(null);
        whTitleView = null;
        ztTitleView.setOnClickListener(null);
        ztTitleView = null;

        // Cleared last so the null check at the top catches any later call.
        this.target = null;
    }
}
