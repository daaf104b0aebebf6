package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

/**
 * Wires MineTeamActivity's annotated views by id and sends clicks on five views to onViewClicked.
 * Views that carry only a click binding, with no field, are kept here so unbind can detach their
 * listeners. The binding must be built after the layout is set, because lookup fails on a missing
 * view. unbind may run only once and undoes both the fields and the listeners.
 */
public class MineTeamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public MineTeamActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners. Some of them, such as
     * ll_skjl, have no field on the activity.
     */
    public View viewMyIncome;
    public View viewSearchDel;
    public View viewClassRecord;
    public View viewUserRole;
    public View viewSearchText;

    @UiThread
    public MineTeamActivity_ViewBinding(MineTeamActivity target) {
        // With no source view given, lookups run against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id or the wrong view type fails here instead of leaving a
        // null field.
        target.clientInfoHeaderimg = Utils.findRequiredViewAsType(source, R.id.client_info_headerimg, "field 'clientInfoHeaderimg'", ImageView.class);
        target.mineTeanRv = Utils.findRequiredViewAsType(source, R.id.mine_tean_rv, "field 'mineTeanRv'", RecyclerView.class);
        // One view serves as both a field and a click target, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.mine_team_myconinbtn, "field 'mineTeamMyconinbtn' and method 'onViewClicked'");
        target.mineTeamMyconinbtn = Utils.castView(view, R.id.mine_team_myconinbtn, "field 'mineTeamMyconinbtn'", TextView.class);
        viewMyIncome = view;
        // The debouncing listener ignores a repeat tap in quick succession, so one tap does not
        // start two requests or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.clientInfoHeadername = Utils.findRequiredViewAsType(source, R.id.client_info_headername, "field 'clientInfoHeadername'", TextView.class);
        target.clientInfoHeaderPnum = Utils.findRequiredViewAsType(source, R.id.client_info_header_pnum, "field 'clientInfoHeaderPnum'", TextView.class);
        target.clientInfoHeaderMoney = Utils.findRequiredViewAsType(source, R.id.client_info_header_money, "field 'clientInfoHeaderMoney'", TextView.class);
        target.search_content_edtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'search_content_edtext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_del_img, "field 'search_del_img' and method 'onViewClicked'");
        target.search_del_img = Utils.castView(view, R.id.search_del_img, "field 'search_del_img'", ImageButton.class);
        viewSearchDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for its click, which opens the class picker through onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_skjl, "method 'onViewClicked'");
        viewClassRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yhjs, "method 'onViewClicked'");
        viewUserRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search trigger, which reloads the list from page 1.
        view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClicked'");
        viewSearchText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTeamActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so the activity no longer holds its views.
        target.clientInfoHeaderimg = null;
        target.mineTeanRv = null;
        target.mineTeamMyconinbtn = null;
        target.clientInfoHeadername = null;
        target.clientInfoHeaderPnum = null;
        target.clientInfoHeaderMoney = null;
        target.search_content_edtext = null;
        target.search_del_img = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the activity.
        viewMyIncome.setOnClickListener(null);
        viewMyIncome = null;
        viewSearchDel.setOnClickListener(null);
        viewSearchDel = null;
        viewClassRecord.setOnClickListener(null);
        viewClassRecord = null;
        viewUserRole.setOnClickListener(null);
        viewUserRole = null;
        viewSearchText.setOnClickListener(null);
        viewSearchText = null;
    }
}
