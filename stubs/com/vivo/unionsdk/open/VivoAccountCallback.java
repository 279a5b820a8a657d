package com.vivo.unionsdk.open;

/** Stand-in for vivo's game service SDK, which no registry serves. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String name, String openId, String authToken);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
