package app.api;

import android.content.Context;
import android.widget.Toast;

import com.example.agoldenkey.business.home.bean.ShareBean;
import com.example.agoldenkey.utils.UmShareUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Share button of the detail screens: asks the server for the share link of the item
 * (type = article, video, audio, destiny, goods, point_goods, salon, subject, stage) and opens the
 * share board with it. The context must be an activity.
 */
public class ShareHelper {

    /**
     * The activity is used after the request, for the share board and for toasts.
     */
    public static void share(Context context, String type, String id) {
        ApiClient.getInstance().create(RemoteApiService.class).shareContent(type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Other codes show the server's msg as a toast.
                    if (bean.getCode() == 1) {
                        ShareBean.DataBean data = bean.getData();
                        // The share board gets the url, overview, title and small image, in that
                        // order.
                        UmShareUtils.showShareBoard(context, data.getShare_url(), data.getShare_overview(),
                                data.getShare_title(), data.getShare_small_image());
                    } else {
                        Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, e -> Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show());
    }
}
