package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

/**
 * Wires MineTeamClassActivity's annotated views by id and sends clicks on four views to
 * onViewClick through debouncing listeners. Views bound only for clicks are kept here so unbind
 * can detach their listeners. unbind may run only once; it nulls the activity's view fields and
 * removes every listener set here.
 */
public class MineTeamClassActivity_ViewBinding implements Unbinder {
    public MineTeamClassActivity target;

    /**
     * Clickable views held only so unbind can remove their listeners.
     */
    public View viewSearchDel;
    public View viewSearchText;
    public View viewSearchClass;
    public View viewResetClass;

    @UiThread
    public MineTeamClassActivity_ViewBinding(MineTeamClassActivity target) {
        // Lookups use the window's decor view, so this needs the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTeamClassActivity_ViewBinding(final MineTeamClassActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail when the id is missing or the view has another type.
        target.rv_search_class = Utils.findRequiredViewAsType(source, R.id.rv_search_class, "field 'rv_search_class'", RecyclerView.class);
        target.search_content_edtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'search_content_edtext'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_del_img, "field 'search_del_img' and method 'onViewClick'");
        target.search_del_img = Utils.castView(view, R.id.search_del_img, "field 'search_del_img'", ImageButton.class);
        viewSearchDel = view;
        // Debounced, so a quick double tap on the clear button runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClick'");
        viewSearchText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The confirm button, which returns the selection and closes the screen.
        view = Utils.findRequiredView(source, R.id.mine_search_class_btn, "method 'onViewClick'");
        viewSearchClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The reset button, which clears the selection without closing.
        view = Utils.findRequiredView(source, R.id.mine_reset_class_btn, "method 'onViewClick'");
        viewResetClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineTeamClassActivity target = this.target;
        // A second unbind throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_search_class = null;
        target.search_content_edtext = null;
        target.search_del_img = null;
        target.titleRightTv = null;

        // Listeners are detached before the references are dropped, so the views stop pointing
        // back to the activity.
        viewSearchDel.setOnClickListener(null);
        viewSearchDel = null;
        viewSearchText.setOnClickListener(null);
        viewSearchText = null;
        viewSearchClass.setOnClickListener(null);
        viewSearchClass = null;
        viewResetClass.setOnClickListener(null);
        viewResetClass = null;
    }
}
