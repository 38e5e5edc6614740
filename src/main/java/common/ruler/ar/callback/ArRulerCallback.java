package common.ruler.ar.callback;

/**
 * What an AR measuring surface tells its screen in each frame.
 */
public interface ArRulerCallback {
    /** Whether to ask the user to aim at a floor (none is found); msg is "close" once the measurement is complete. */
    void showPrompt(boolean show, String msg);

    /** The result as one text. */
    void showResult(String result);

    /** The result as a number and its unit. */
    void showResult(String result, String unit);
}
