package com.vivo.unionsdk.open;

/** Stand-in for vivo's game service SDK, which no registry serves. */
public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
