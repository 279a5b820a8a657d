/*
 * Runs the app under Robolectric and checks its effects through the public static fields that the
 * vivo classes in stubs record, such as captured callbacks and call counters. Tests fire those
 * captured callbacks by hand to imitate the vivo service's replies. Stub fields are static and
 * nothing here resets them, so counters are read before an action and compared after it, and some
 * fields are cleared first so that a later value can only come from the code under test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.qd.yxzltx.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Robolectric creates Mapplication before each test; the stand-ins play vivo's service.
@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    /**
     * Uses the package's launch intent, so the manifest's launcher entry is exercised; setup()
     * drives the activity through create, start and resume.
     */
    static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    @Test
    public void startCreatesTheApplicationThenLaunchesTheGame() {
        // Cleared so that the non-null check below proves this launch registered a callback.
        VivoUnionSDK.accountCallback = null;
        assertEquals(AppActivity.class.getName(), launch().getIntent().getComponent().getClassName());
        assertSame(RuntimeEnvironment.getApplication(), Mapplication.getInstance());
        assertNotNull(VivoUnionSDK.accountCallback);
    }

    @Test
    public void gameCoreInitPassesThePrivacyAgreement() {
        // configInfo is set only by the four-argument initSdk, so this also shows that overload
        // was used.
        assertTrue(VivoUnionSDK.configInfo.isPassPrivacy());
    }

    @Test
    public void adInitEnablesLogsAndInitsAgainOnFailure() {
        VivoAdManager ads = VivoAdManager.getInstance();
        assertEquals("YOUR_VIVO_AD_MEDIA_ID", ads.mediaId);
        assertTrue(VOpenLog.enabled);
        // Read first because the singleton already counts the init from application startup.
        int inits = ads.inits;
        ads.initCallback.failed(new VivoAdError(1, "no network"));
        // A failure must not re-init inline; the retry appears only after queued main-looper
        // tasks, including delayed ones, have run.
        assertEquals(inits, ads.inits);
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(inits + 1, ads.inits);
    }

    @Test
    public void umengGetsItsKeyAndChannel() {
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("vivo", UMConfigure.sChannel);
        assertSame(MobclickAgent.PageMode.AUTO, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
    }

    @Test
    public void onInitInitsTheSdkThenLogsIn() {
        // Cleared so the expected id can only come from this launch's initSdk.
        VivoUnionSDK.appId = null;
        int logins = VivoUnionSDK.logins;
        launch();
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertEquals(logins + 1, VivoUnionSDK.logins);
    }

    @Test
    public void loginRunsTheRealNameCheck() {
        // Indexed by status 0 to 6; status 6 expects no toast at all, so the latest toast text
        // stays null.
        String[] toasts = {"用户已实名制", "实名制成功", "实名制失败", "实名状态未知",
                "apk版本不支持，请去应用商店更新vivo服务安全插件", "非vivo手机不支持", null};
        for (int status = 0; status < toasts.length; status++) {
            Activity activity = launch();
            // Reset after launch so only toasts caused by the real-name reply are seen.
            ShadowToast.reset();
            // Login must come first; it is what hands fillRealNameInfo the callback that the next
            // line fires.
            VivoUnionSDK.accountCallback.onVivoAccountLogin("name", "openId", "token");
            VivoUnionSDK.realNameCallback.onRealNameStatus(status);
            assertEquals(toasts[status], ShadowToast.getTextOfLatestToast());
            // Statuses 2 to 5 close the game; for example, status 3 shows its toast and finishes,
            // while 0, 1 and 6 keep it running.
            assertEquals(status >= 2 && status <= 5, activity.isFinishing());
        }
    }

    @Test
    public void logoutAndLoginCancelShowTheBlockingPrompt() {
        launch();
        VivoUnionSDK.accountCallback.onVivoAccountLogout(0);
        VivoUnionSDK.accountCallback.onVivoAccountLoginCancel();
        // Logout and login cancel each show their own dialog, hence two.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog prompt = shadowOf(dialog);
        assertEquals("提示", prompt.getTitle());
        assertEquals("请登录vivo账号，拒绝将退出游戏", prompt.getMessage());
        assertEquals(R.mipmap.ic_launcher, prompt.getIconId());
        assertFalse(prompt.isCancelable());
        int logins = VivoUnionSDK.logins;
        // The positive button asks for login again; the call lands only after the main looper
        // idles.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(logins + 1, VivoUnionSDK.logins);
    }

    @Test
    public void backKeyShowsTheExitPrompt() {
        Activity activity = launch();
        // Cancel must leave the game running; only confirm finishes the activity.
        activity.onBackPressed();
        VivoUnionSDK.exitCallback.onExitCancel();
        assertFalse(activity.isFinishing());
        VivoUnionSDK.exitCallback.onExitConfirm();
        assertTrue(activity.isFinishing());
    }
}
