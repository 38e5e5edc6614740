package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obmeren.gr.master";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yyb";
  public static final int VERSION_CODE = 143;
  public static final String VERSION_NAME = "1.0.143.143.250417";
  public static final boolean IS_RELEASE_CHANNEL = false;
}
