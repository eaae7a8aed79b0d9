package app.keyboard.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Input method helpers.
 */
public class InputMethodHelper {
    /** True when more than one input method is enabled. */
    public static boolean hasMultipleInputMethods(Context context) {
        InputMethodManager manager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Counts enabled methods, not installed ones; with one enabled method, or none, the result
        // is false.
        return manager.getEnabledInputMethodList().size() > 1;
    }
}
