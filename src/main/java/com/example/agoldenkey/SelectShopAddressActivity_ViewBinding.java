/*
 * Connects SelectShopAddressActivity's annotated fields and its click handler to the views in its
 * layout. The constructor looks up the list, both buttons and the refresh layout by id and throws
 * if any is missing or has the wrong type. Clicks on both buttons are routed to onViewClicked. The
 * button views are kept in fields so that unbind can detach their listeners, and unbind then nulls
 * every bound field. unbind may be called only once.
 */
package com.example.agoldenkey;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectShopAddressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards, which is how a second unbind
     * is detected.
     */
    public SelectShopAddressActivity target;

    public View selctShopCompileBtnView;
    public View selectShopAddnewdBtnView;

    @UiThread
    public SelectShopAddressActivity_ViewBinding(SelectShopAddressActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectShopAddressActivity_ViewBinding(final SelectShopAddressActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.select_shop_adrv, "field 'recyclerView'", RecyclerView.class);
        // The description string is used in the exception message when the id is not found.
        view = Utils.findRequiredView(source, R.id.selct_shop_compile_btn, "field 'selctShopCompileBtn' and method 'onViewClicked'");
        target.selctShopCompileBtn = Utils.castView(view, R.id.selct_shop_compile_btn, "field 'selctShopCompileBtn'", Button.class);
        selctShopCompileBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap cannot start the child screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both buttons share one handler, which tells them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.select_shop_addnewd_btn, "field 'selectShopAddnewdBtn' and method 'onViewClicked'");
        target.selectShopAddnewdBtn = Utils.castView(view, R.id.select_shop_addnewd_btn, "field 'selectShopAddnewdBtn'", Button.class);
        selectShopAddnewdBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectShopAddressActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.selctShopCompileBtn = null;
        target.selectShopAddnewdBtn = null;
        target.swLayout = null;

        // Listeners are detached before the saved view references are dropped, so the views stop
        // holding this binding's callbacks.
        selctShopCompileBtnView.setOnClickListener(null);
        selctShopCompileBtnView = null;
        selectShopAddnewdBtnView.setOnClickListener(null);
        selectShopAddnewdBtnView = null;
    }
}
