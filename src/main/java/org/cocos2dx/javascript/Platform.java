/*
 * Connects the game to the vivo union SDK, the vivo ad SDK and Umeng analytics through static
 * entry points. The init_* methods take the application object from Mapplication, while onInit and
 * onExit work on an activity through one lazily created Platform. onInit initialises the union
 * SDK, registers the account callback and starts login. A cancelled login or a logout opens a
 * blocking dialog that either retries login or ends the process. A successful login starts the
 * real-name check, which closes the activity on any failing status.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qd.yxzltx.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {
    private static Platform instance;

    public static void init_game_core() {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // Privacy is marked as passed in the config before the SDK is initialised with the
        // application context.
        configInfo.setPassPrivacy(true);
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID",false,configInfo);
    }

    public static void init_game_ad() {
        // Ad init reports its result later through this callback. On failure, the retry calls this
        // whole method again, so repeated failures keep retrying every 5 s with no limit.
        VivoAdManager.getInstance().init(Mapplication.getInstance(), "YOUR_VIVO_AD_MEDIA_ID", new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit", "suceess");
            }

            @Override
            public void failed(@NonNull VivoAdError adError) {
                VOpenLog.e("SDKInit", "failed: " + adError.toString());
                // retry initialization 5 s after a failure, not at once in a busy loop
                new Handler(Looper.getMainLooper()).postDelayed(Platform::init_game_ad, 5000);
            }
        });
        // Logging is switched on right after init is requested, before its callback has
        // necessarily run.
        VOpenLog.setEnableLog(true);
    }

    public static void init_um() {
        // The steps run in this order: pre-init, then the policy grant submitted as true, then
        // full init. Each step uses the same key and the "vivo" channel.
        UMConfigure.preInit(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo");

        UMConfigure.submitPolicyGrantResult(Mapplication.getInstance(), true);

        // The trailing empty string is passed as the push secret.
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * The SDK is initialised before the callback is registered and login is started, so the login
     * response reaches the registered callback.
     */
    public static void onInit(Activity activity) {
        getInstance().init_vivo(activity);
        getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity) {
        getInstance().close_yindao(activity);
    }

    public static void moreGame(Activity activity) {
    }

    /**
     * Every instance method is reached through the object created on the first call here.
     */
    public static Platform getInstance() {
        if (instance == null) {
            instance = new Platform();
        }
        return instance;
    }

    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID",false);
    }

    private void setLoginListener(Activity mainActivity) {
        // The callback keeps mainActivity, so the dialogs and the real-name check all attach to
        // the activity that was passed to onInit.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: " + name + openId + authToken);
            }

            @Override
            public void onVivoAccountLogout(int code) {
                Log.d("test", "onVivoAccountLogout: " + code);
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });

        VivoUnionSDK.login(mainActivity);
    }

    /**
     * Because setCancelable(false) blocks back and outside taps, the user must choose. Confirm
     * retries login, and a second cancel shows this dialog again. Refuse dismisses the dialog,
     * finishes the activity and then ends the process with System.exit(0).
     */
    private void showLoginTips(Activity mainActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        AlertDialog  alert = builder.setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        VivoUnionSDK.login(mainActivity);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create();
        alert.show();
    }

    public void fillRealName(Activity activity) {
        VivoUnionSDK.fillRealNameInfo(activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Statuses 0 and 1 only show a toast. Statuses 2, 3, 4 and 5 show a toast and then
                // finish the activity. Any other value does nothing. For example, status 4 shows
                // the update message and closes the game.
                switch (status) {
                    case 0://已实名
                        Toast.makeText(activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1://实名成功
                        Toast.makeText(activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2://实名失败
                        Toast.makeText(activity, "实名制失败", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 3://未知
                        Toast.makeText(activity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 4:
                        Toast.makeText(activity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    case 5://非vivo手机
                        Toast.makeText(activity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void close_yindao(Activity activity) {
        // The SDK shows its own exit prompt. Cancel leaves the game running, and confirm only
        // finishes the activity without calling System.exit.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {

            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                activity.finish();
            }
        });
    }
}
