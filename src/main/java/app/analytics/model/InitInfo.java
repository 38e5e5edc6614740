package app.analytics.model;

/**
 * The analytics identity that SettingsStore keeps: app key and secret, user and channel.
 */
public class InitInfo {
    public String appKey;
    public String appSecret;
    public String userId;
    public String channel;
}
