package com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard;

import android.inputmethodservice.InputMethodService;

/**
 * The keyboard's input method service.
 */
public class HindiKeyboard_LatinIME extends InputMethodService {
}
