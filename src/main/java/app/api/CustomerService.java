/*
 * Fetches the customer-service contact on an IO thread and, back on the main thread, shows it in a
 * centred popup built from the contact's mobile number and name. A code other than 1 and any
 * request error are both ignored, so the user then sees nothing at all.
 */
package app.api;

import android.app.Activity;

import com.example.agoldenkey.business.mine.bean.CustomerServiceDataBean;
import com.example.agoldenkey.utils.CustomBuyCourseDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * "客服" buttons: fetches the customer-service contact and shows it in the contact popup (tap the
 * number to copy it).
 */
public class CustomerService {

    public static void fetchCustomerService(Activity activity) {
        ApiClient.getInstance().create(RemoteApiService.class).getCustomerService()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        CustomerServiceDataBean.DataBean.CustomerServiceBean service = bean.getData().getCustomer_service();
                        // The popup needs the activity's window, which is why it is built here,
                        // after observeOn has moved the answer to the main thread.
                        new XPopup.Builder(activity)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(new CustomBuyCourseDialog(activity, service.getMobile(), service.getName()))
                                .show();
                    }
                }, e -> { });
    }
}
