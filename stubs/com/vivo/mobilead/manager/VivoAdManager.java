package com.vivo.mobilead.manager;

import android.content.Context;

/** Stand-in for vivo's ad SDK, which no registry serves. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public String mediaId;
    public VInitCallback initCallback;
    public int inits;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Never calls back, unlike vivo's SDK, which reports its init result.
     */
    public void init(Context context, String mediaId, VInitCallback callback) {
        this.mediaId = mediaId;
        initCallback = callback;
        inits++;
    }
}
