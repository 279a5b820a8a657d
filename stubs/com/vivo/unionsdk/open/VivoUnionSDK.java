package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;

/** Stand-in for vivo's game service SDK, which no registry serves. */
public class VivoUnionSDK {
    public static String appId;
    public static VivoConfigInfo configInfo;
    public static VivoAccountCallback accountCallback;
    public static FillRealNameCallback realNameCallback;
    public static VivoExitCallback exitCallback;
    public static int logins;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
    }

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        initSdk(context, appId, debug);
        VivoUnionSDK.configInfo = configInfo;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Only counts calls; vivo's real login shows its account screen and answers through the
     * registered callback.
     */
    public static void login(Activity activity) {
        logins++;
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        realNameCallback = callback;
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        exitCallback = callback;
    }
}
