/*
 * Binding for SelMapLocationActivity. The constructor finds the map view and the right-hand title
 * text by id and stores them in the activity's fields. unbind clears both and may run only once.
 */
package com.example.agoldenkey.business.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.agoldenkey.R;

public class SelMapLocationActivity_ViewBinding implements Unbinder {
  public SelMapLocationActivity target;

  @UiThread
  public SelMapLocationActivity_ViewBinding(SelMapLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelMapLocationActivity_ViewBinding(SelMapLocationActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks sel_map_view or if that view is not a TextureMapView.
    target.selMapView = Utils.findRequiredViewAsType(source, R.id.sel_map_view, "field 'selMapView'", TextureMapView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelMapLocationActivity target = this.target;
    // A second unbind fails here, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selMapView = null;
    target.titleRightTv = null;
  }
}
