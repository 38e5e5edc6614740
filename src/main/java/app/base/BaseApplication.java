package app.base;

import android.app.Application;

/**
 * The base of com.obmeren.App. App does all of its start-up itself, so this adds nothing to
 * Application.
 */
public class BaseApplication extends Application {
}
