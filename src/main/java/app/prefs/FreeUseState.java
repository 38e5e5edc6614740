package app.prefs;

/**
 * Set when the user chooses a free use for the conversion that follows.
 */
public class FreeUseState {
    public static boolean usingFreeUse;
}
