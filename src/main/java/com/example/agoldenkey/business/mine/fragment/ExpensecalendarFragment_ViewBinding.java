/*
 * Connects ExpensecalendarFragment's recyclerView and swLayout fields to views inside a given root
 * view and later releases them. The constructor looks up each view by id and casts it to the
 * field's type, and it fails if a view is missing. unbind nulls both fields and the stored target,
 * and a second call throws because the target is already null.
 */
package com.example.agoldenkey.business.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class ExpensecalendarFragment_ViewBinding implements Unbinder {
    public ExpensecalendarFragment target;

    @UiThread
    public ExpensecalendarFragment_ViewBinding(ExpensecalendarFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.expensecalendar_rv, "field 'recyclerView'", RecyclerView.class);
        target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpensecalendarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swLayout = null;
    }
}
