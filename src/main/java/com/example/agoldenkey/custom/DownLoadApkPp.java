/*
 * Holds the version name, update notes and download URL given to the constructor, and fills the
 * bound views with them once onCreate binds the layout. Clicks on the update and close buttons
 * both go to onViewClicked: update passes the URL to the listener and relabels the button, while
 * close dismisses the popup. onDismiss releases the bindings, so the bound views must not be used
 * after the popup closes.
 */
package com.example.agoldenkey.custom;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.agoldenkey.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Update prompt that shows the version name and update notes. The update button hands downloadUrl
 * to the listener and relabels itself. The close button calls dismiss().
 */
public class DownLoadApkPp extends CenterPopupView {

    @BindView(R.id.v_name)
    public TextView vName;
    @BindView(R.id.updataapk_content_tv)
    public TextView updataapkContentTv;
    @BindView(R.id.apk_updata_btn)
    public Button apkUpdataBtn;
    @BindView(R.id.close_btn)
    public ImageButton closeBtn;
    public Unbinder unbinder;

    public String versionName;
    public String content;
    public String downloadUrl;

    public interface DownloadListener {
        void onDownload(String url);

        void onCancel();
    }

    /**
     * Not checked for null; a null listener makes the update click throw.
     */
    public DownLoadApkPp.DownloadListener listener;

    public DownLoadApkPp(@NonNull Context context, String versionName, String apkUrl, String mUpdataContent, DownLoadApkPp.DownloadListener listener) {
        super(context);
        this.listener = listener;
        this.versionName = versionName;
        this.content = mUpdataContent;
        this.downloadUrl=apkUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Views are bound here, so the bound fields are null before this runs and after onDismiss().
        unbinder= ButterKnife.bind(this);
        vName.setText(versionName);
        updataapkContentTv.setText(content);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Unbinder.EMPTY is skipped, and the field is nulled afterwards. As a result a second
        // dismiss does not call unbind again, which would throw on an already cleared binding.
        if (unbinder!=null && unbinder!= Unbinder.EMPTY){
            unbinder.unbind();
        }
        unbinder=null;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.down_loadapk_pp_layout;
    }

    @OnClick({R.id.apk_updata_btn, R.id.close_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apk_updata_btn:
                // The listener is called before the label changes, so an exception thrown from
                // onDownload leaves the label unchanged.
                listener.onDownload(downloadUrl);
                apkUpdataBtn.setText("下载中");
                break;
            case R.id.close_btn:
                dismiss();
                break;
        }
    }
}
