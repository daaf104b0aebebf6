package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.agoldenkey.TestSupport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    private BackendServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = TestSupport.startBackend();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /** The visible text view showing exactly this text under the view, or null. */
    private static TextView button(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TextView boardButton(String text) {
        assertTrue(TestSupport.idleUntil(() -> button(activity.getWindow().getDecorView(), text) != null, 10000));
        return button(activity.getWindow().getDecorView(), text);
    }

    private String articleLink() {
        return "http://127.0.0.1:" + server.port() + "/h5/share/article/1?uid=";
    }

    @Test
    public void sharingAnArticleRecordsItsLink() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        List<ShareAction> shared = ShareAction.getShared();
        int before = shared.size();

        ShareHelper.share(activity, "article", "1");
        boardButton(SHARE_MEDIA.WEIXIN.getShowWord()).performClick();
        TestSupport.idleFor(200);

        assertEquals(before + 1, shared.size());
        ShareAction action = shared.get(shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, action.getPlatform());
        UMWeb web = (UMWeb) action.getMedia();
        assertTrue(web.toUrl(), web.toUrl().startsWith(articleLink()));
        assertEquals("三个理财误区", web.getTitle());
        assertEquals("避开常见的理财误区", web.getDescription());
    }

    @Test
    public void copyLinkPutsTheArticleLinkOnTheClipboard() {
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        ShareHelper.share(activity, "article", "1");
        boardButton("复制链接").performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().startsWith(articleLink()));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutLoginShowsTheServerMessageAndNoBoard() {
        ShareHelper.share(activity, "article", "1");
        assertTrue(TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(button(activity.getWindow().getDecorView(), "复制链接"));
    }
}
