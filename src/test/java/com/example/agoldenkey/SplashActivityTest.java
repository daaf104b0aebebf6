/*
 * Robolectric tests of the app's launch screen. Each test starts a local BackendServer through
 * TestSupport, which also clears saved preferences and the Application hidden flag, then launches
 * the manifest's launch intent and runs the main looper until the expected state appears. The
 * tests cover the first-launch guide pages with their privacy popup, leaving the guide for login,
 * and following the popup's agreement link. They also cover routing by a saved token or by the
 * is_first1 flag, and the hidden flag following the server's review mode.
 */
package com.example.agoldenkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.agoldenkey.business.home.activitys.AdvertisingActivity;
import com.example.agoldenkey.custom.CustomUserPDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.SharedPreferencesUtil;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The server for the running test; its base URL is also the value the agreement page's URL is
     * derived from.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // The activity sends requests as soon as it is created, so the server must be running
        // first; startBackend also points ApiClient at it and clears preferences, so each test
        // begins as a first launch unless it saves state itself.
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend(server);
    }

    /**
     * Resolves the manifest's launch intent and checks that it names SplashActivity, so every test
     * also proves the activity is the entry point; setup() drives it through create, start and
     * resume.
     */
    private SplashActivity launch() {
        Intent intent = TestSupport.context().getPackageManager()
                .getLaunchIntentForPackage(TestSupport.context().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Only the decor view's direct children are searched, so the popup is found once it has been
     * added to the window itself; this returns the first match, or null while none is attached.
     */
    private static CustomUserPDialog privacyPopup(SplashActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof CustomUserPDialog) {
                return (CustomUserPDialog) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void firstLaunchShowsTheGuideAndThePrivacyPopup() {
        SplashActivity activity = launch();

        // The guide appears only after the activity's startup work has run on the looper, so the
        // test waits for it, up to 10 s, instead of checking right after launch.
        assertTrue(TestSupport.idleUntil(() -> activity.firstComeinLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, activity.splashImg.getVisibility());
        int pages = activity.viewPager.getAdapter().getCount();
        assertTrue(pages > 1);
        // The bottom layout holds one child per guide page, so 3 pages give 3 children.
        assertEquals(pages, activity.bottomLayout.getChildCount());
        CustomUserPDialog popup = privacyPopup(activity);
        assertNotNull(popup);
        assertTrue(popup.isShow());
        assertTrue(String.join("\n", TestSupport.textsShown(popup)).contains("用户协议与隐私政策"));
    }

    @Test
    public void enterButtonOnTheLastGuidePageLeadsToLogin() {
        SplashActivity activity = launch();
        // Waits for the popup to be attached before clicking inow_btn; afterwards the popup must
        // be either gone or no longer showing.
        assertTrue(TestSupport.idleUntil(() -> privacyPopup(activity) != null, 10000));
        activity.findViewById(R.id.inow_btn).performClick();
        assertFalse(privacyPopup(activity) != null && privacyPopup(activity).isShow());

        // The last page's index is count - 1; the short idle lets the page-change callbacks run
        // before the button's visibility is read.
        activity.viewPager.setCurrentItem(activity.viewPager.getAdapter().getCount() - 1);
        TestSupport.idleFor(100);
        assertEquals(View.VISIBLE, activity.goMainBtn.getVisibility());
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        activity.goMainBtn.performClick();

        Intent next = TestSupport.nextStartedActivity();
        assertEquals("com.example.agoldenkey.Loging.LoginActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The default passed here is true, so reading false proves the activity stored is_first1
        // as false rather than leaving it unset.
        assertFalse(SharedPreferencesUtil.getInstance(activity).getBoolean("is_first1", true));
    }

    @Test
    public void agreementLinkInThePopupOpensTheAgreementPage() {
        SplashActivity activity = launch();
        assertTrue(TestSupport.idleUntil(() -> privacyPopup(activity) != null, 10000));
        TextView text = privacyPopup(activity).findViewById(R.id.contexttv);
        // The popup's text must carry exactly one clickable span; calling its onClick plays a tap
        // on the agreement link.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(text);

        // A one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        assertTrue(TestSupport.idleUntil(() -> (next[0] = TestSupport.nextStartedActivity()) != null, 10000));
        assertEquals(AdvertisingActivity.class.getName(), next[0].getComponent().getClassName());
        AdvertisingActivity page = Robolectric.buildActivity(AdvertisingActivity.class, next[0]).setup().get();
        assertEquals("用户协议与隐私政策", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The agreement URL is the API base URL with its /api/gateway/ part replaced, so a base
        // URL ending in /api/gateway/ ends in /h5/page/agreement instead.
        assertEquals(server.baseUrl().replace("/api/gateway/", "/h5/page/agreement"),
                shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.title_back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void launchWithASavedTokenLeadsToTheMainScreen() {
        // saveLogin also sets is_first1 to false, so this launch skips the guide and is routed by
        // the token alone.
        TestSupport.saveLogin(BackendServer.SEED_TOKEN);
        SplashActivity activity = launch();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals(View.GONE, activity.firstComeinLayout.getVisibility());
        assertEquals("com.example.agoldenkey.MainActivity", TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchAfterTheGuideWithoutATokenLeadsToLogin() {
        // The guide is marked as seen and no token is saved, because startBackend cleared
        // preferences, so the activity should route to login.
        SharedPreferencesUtil.getInstance(TestSupport.context()).putBoolean("is_first1", false);
        SplashActivity activity = launch();

        assertTrue(TestSupport.idleUntil(activity::isFinishing, 10000));
        assertEquals("com.example.agoldenkey.Loging.LoginActivity",
                TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onTheShelfAnswerSetsTheHiddenFlag() {
        // With review mode on, the hidden flag turning true shows that the launch's answer from
        // the server is what sets it.
        server.setReviewMode(true);
        launch();
        assertTrue(TestSupport.idleUntil(Application::isHidden, 10000));
    }

    @Test
    public void hiddenFlagStaysOffWhenTheAppIsNotUnderReview() {
        // The flag is forced on before launch, because startBackend left it off, so the test sees
        // the answer turn it off rather than merely leave it off.
        Application.setHidden(true);
        launch();
        assertTrue(TestSupport.idleUntil(() -> !Application.isHidden(), 10000));
    }
}
