package app.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.example.agoldenkey.base.BaseResponseBean;
import com.example.agoldenkey.custom.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.app.core.util.LoadingManager;

/**
 * Observer for the app's {code, msg, data} responses: code 1 goes to onSuccess, any other code to
 * onFailure. A failed request (no response) also goes to onFailure, with code 0 and a message.
 * With showLoading a loading dialog is shown over the activity until the answer arrives; backing
 * out of it cancels the request.
 */
public abstract class ResponseObserver<T extends BaseResponseBean> implements Observer<T> {

    public static final String TAG = "ResponseObserver";

    public Context context;
    public boolean showLoading;
    public CustomProgressDialog loadingDialog;

    public ResponseObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(T t);

    @Override
    public void onSubscribe(Disposable d) {
        // A dialog needs an activity window; with any other context no dialog is shown.
        if (showLoading && context instanceof Activity) {
            // Cancelable, so backing out dismisses it; tapping outside does not.
            loadingDialog = CustomProgressDialog.buildDialog(context, true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            // Handing over the Disposable is what lets backing out of the dialog cancel the
            // request.
            LoadingManager.getInstance().setCurrent(d);
        }
    }

    @Override
    public void onNext(T t) {
        // Dismissed before the callbacks, so a callback that opens another screen leaves no dialog
        // behind.
        dismissLoading();
        if (t.getCode() == 1) {
            onSuccess(t);
        } else {
            onFailure(t);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onError(Throwable e) {
        // onFailure gets a bare BaseResponseBean here: only code 0 and msg are set, with no data.
        dismissLoading();
        Log.e(TAG, "request failed", e);
        BaseResponseBean bean = new BaseResponseBean();
        bean.setCode(0);
        bean.setMsg("网络请求失败，");
        onFailure((T) bean);
    }

    /** Also reached without onNext when bindToLifecycle ends the request with the screen. */
    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                // the activity's window is already gone
            }
            // Cleared so a later onComplete or onError does not dismiss again.
            loadingDialog = null;
        }
    }
}
