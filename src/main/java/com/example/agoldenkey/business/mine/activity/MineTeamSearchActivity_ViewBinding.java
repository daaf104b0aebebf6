/*
 * Wires MineTeamSearchActivity to its views. It finds the text box and the delete icon under a
 * root view and stores them in the activity's fields. Clicks on the delete icon and on the search
 * text both go to the activity's onViewClick, each through a listener that drops rapid repeat
 * clicks. The clicked views are kept here so unbind can remove their listeners and release the
 * activity's fields, and unbind works only once.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.agoldenkey.R;

public class MineTeamSearchActivity_ViewBinding implements Unbinder {
    public MineTeamSearchActivity target;

    /**
     * Held only so unbind can detach the listeners, since the search text has no field on the
     * activity.
     */
    public View viewSearchDelImg;
    public View viewSearchText;

    @UiThread
    public MineTeamSearchActivity_ViewBinding(MineTeamSearchActivity target) {
        // Uses the window's decor view as the root, so every view on the screen can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineTeamSearchActivity_ViewBinding(final MineTeamSearchActivity target, View source) {
        this.target = target;

        View view;
        target.search_content_edtext = Utils.findRequiredViewAsType(source, R.id.search_content_edtext, "field 'search_content_edtext'", EditText.class);
        // The delete icon is both a field and a click target, so it is found once as a plain View
        // and then cast to ImageButton for the field.
        view = Utils.findRequiredView(source, R.id.search_del_img, "field 'search_del_img' and method 'onViewClick'");
        target.search_del_img = Utils.castView(view, R.id.search_del_img, "field 'search_del_img'", ImageButton.class);
        viewSearchDelImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // One onViewClick handles both views and tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClick'");
        viewSearchText = view;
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
        MineTeamSearchActivity target = this.target;
        // Throws on a second call, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_content_edtext = null;
        target.search_del_img = null;

        // Removes the listeners before the references, so no later click can reach the released
        // activity.
        viewSearchDelImg.setOnClickListener(null);
        viewSearchDelImg = null;
        viewSearchText.setOnClickListener(null);
        viewSearchText = null;
    }
}
