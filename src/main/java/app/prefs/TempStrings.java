package app.prefs;

/**
 * Three static string slots shared app-wide. Each stays null until assigned.
 */
public class TempStrings {

    public static String firstText;
    public static String secondText;
    public static String thirdText;
}
