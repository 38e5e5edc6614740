package common.ruler.ar.presenter;

/**
 * The screen an AR measuring presenter reports to.
 */
public interface ArRulerContract {
    interface Callback {
        void showPrompt(boolean show);

        void showSnackBar(String text);

        void showToast(String text);
    }
}
