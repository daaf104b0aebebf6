/*
 * Binds AudioListFragment's views by id, wires its three tab buttons to onViewClicked, and
 * releases them all in unbind. The constructor looks up each required view in source, stores it in
 * the fragment's fields and keeps the clickable views so unbind can detach their listeners. unbind
 * works once: it clears target first and throws IllegalStateException on a second call.
 */
package com.example.agoldenkey.business.recommend.fragment;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class AudioListFragment_ViewBinding implements Unbinder {
    public AudioListFragment target;

    /**
     * The clickable views are kept only so unbind can remove their click listeners.
     */
    public View view2131297190;
    public View view2131297192;
    public View view2131297191;

    @UiThread
    public AudioListFragment_ViewBinding(final AudioListFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a missing view can be reported
        // against them.
        view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_one, "field 'recommendListFragmentTableOne' and method 'onViewClicked'");
        target.recommendListFragmentTableOne = Utils.castView(view, R.id.recommend_list_fragment_table_one, "field 'recommendListFragmentTableOne'", RadioButton.class);
        view2131297190 = view;
        // Each tab's click goes to onViewClicked, which tells the tabs apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_two, "field 'recommendListFragmentTableTwo' and method 'onViewClicked'");
        target.recommendListFragmentTableTwo = Utils.castView(view, R.id.recommend_list_fragment_table_two, "field 'recommendListFragmentTableTwo'", RadioButton.class);
        view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recommend_list_fragment_table_three, "field 'recommendListFragmentTableThree' and method 'onViewClicked'");
        target.recommendListFragmentTableThree = Utils.castView(view, R.id.recommend_list_fragment_table_three, "field 'recommendListFragmentTableThree'", RadioButton.class);
        view2131297191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the refresh layout take no clicks, so only their typed lookups are needed.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.swLayout = Utils.findRequiredViewAsType(source, R.id.sw_layout, "field 'swLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioListFragment target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendListFragmentTableOne = null;
        target.recommendListFragmentTableTwo = null;
        target.recommendListFragmentTableThree = null;
        target.recyclerView = null;
        target.swLayout = null;

        // Detaching the listeners drops the views' references to the fragment through the click
        // callbacks.
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131297192.setOnClickListener(null);
        view2131297192 = null;
        view2131297191.setOnClickListener(null);
        view2131297191 = null;
    }
}
