package com.vivo.unionsdk.open;

/** Stand-in for vivo's game service SDK, which no registry serves. */
public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
