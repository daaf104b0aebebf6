/*
 * Connects MineTeamRoleActivity to its views. It looks up the role list and the search button
 * under a root view and stores the list in the activity's field. It forwards button clicks to
 * onViewClick through a listener that drops rapid repeat clicks. unbind undoes both steps so the
 * activity no longer holds views, and it may be called only once.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineTeamRoleActivity_ViewBinding implements Unbinder {
    public MineTeamRoleActivity target;

    public View viewMineSearchRoleBtn;

    @UiThread
    public MineTeamRoleActivity_ViewBinding(MineTeamRoleActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTeamRoleActivity_ViewBinding(final MineTeamRoleActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or the view has the wrong type, and name the
        // field in the message.
        target.rv_role_search = Utils.findRequiredViewAsType(source, R.id.rv_role_search, "field 'rv_role_search'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mine_search_role_btn, "method 'onViewClick'");
        viewMineSearchRoleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTeamRoleActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_role_search = null;

        // Clears the listener, which captures target, before dropping the stored button.
        viewMineSearchRoleBtn.setOnClickListener(null);
        viewMineSearchRoleBtn = null;
    }
}
