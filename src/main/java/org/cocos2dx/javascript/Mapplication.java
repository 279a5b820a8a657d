/*
 * Keeps a static handle to the running Application and runs Platform's three init steps once, at
 * process start.
 */
package org.cocos2dx.javascript;

import android.app.Application;

public class Mapplication extends Application {
    private static Mapplication instance;

    public static Mapplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init calls, so getInstance is non-null while they run.
        instance = this;
        Platform.init_game_core();
        Platform.init_game_ad();
        Platform.init_um();
    }
}
