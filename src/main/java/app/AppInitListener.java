package app;

import android.app.Application;

/**
 * Handed to the analytics configuration by App; it carries the Application whose start-up the
 * analytics belongs to.
 */
public class AppInitListener {
    public final Application application;

    public AppInitListener(Application application) {
        this.application = application;
    }
}
