package app.config;

/**
 * Fixed configuration strings: the log tag, intent and preference keys, the broadcast actions of
 * text recognition, the agreement pages and the SDK keys (placeholders, like the other keys in
 * the code).
 */
public class ConfigValues {
    public static final String firstValue = "obmeren";
    public static final String logTag = firstValue;
    /** Intent extra that carries the camera tile position. */
    public static final String secondValue = "position";
    /** Broadcast actions sent when recognition succeeds or fails. */
    public static final String eighthValue = "com.obmeren.gr.master.RECOGNIZE_SUCCESS";
    public static final String ninthValue = "com.obmeren.gr.master.RECOGNIZE_FAILED";
    public static final String actionRecognizeSuccess = eighthValue;
    public static final String actionRecognizeFailed = ninthValue;
    /** Key in the "buy" preferences: the VIP dialog was closed. */
    public static final String eleventhValue = "vipDialogClosed";
    public static final String twelfthValue = "https://docs.app.example/legal/term-user.html";
    public static final String thirteenthValue = "https://docs.app.example/legal/privacy.html";
    /** Bugly app id, Umeng app key and the key of the app's own analytics. */
    public static final String fourteenthValue = "YOUR_BUGLY_APP_ID";
    public static final String fifteenthValue = "YOUR_UMENG_APP_KEY";
    public static final String sixteenthValue = "YOUR_ANALYTICS_API_KEY";
    public static final String KEY_PRIVACY_AGREED = "privacyAgreed";
}
