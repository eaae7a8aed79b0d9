/*
 * Wraps a SpeechRecognizer session and turns its listener callbacks into the two SpeechCallback
 * calls. RecognitionHandler reports the top match or an error string and ignores progress events.
 * The constructor sets only the callback, so speechRecognizer and prefs start as null.
 */
package app.keyboard.voice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import java.util.ArrayList;

/**
 * Holds one listening session of Android's SpeechRecognizer and hands its outcome to a
 * SpeechCallback through RecognitionHandler.
 */
public class VoiceRecognizer {

    public final SpeechCallback callback;
    public SpeechRecognizer speechRecognizer;
    public SharedPreferences prefs;

    public VoiceRecognizer(SpeechCallback callback) {
        this.callback = callback;
    }

    /**
     * The recognizer's listener: the first (best) match goes to onResult, an error or an empty
     * result to onError.
     */
    public class RecognitionHandler implements RecognitionListener {

        @Override
        public void onResults(Bundle results) {
            // The list holds candidates ordered most likely first, so index 0 is the best guess. A
            // null or empty list is reported as an error, so each onResults produces exactly one
            // callback.
            ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            if (matches == null || matches.isEmpty()) {
                callback.onError("No match");
            } else {
                callback.onResult(matches.get(0));
            }
        }

        @Override
        public void onError(int error) {
            // The numeric error code is passed through unchanged in the message, for example code
            // N becomes "Speech recognition error N".
            callback.onError("Speech recognition error " + error);
        }

        /**
         * These remaining callbacks carry nothing a SpeechCallback needs, so they are left empty.
         */
        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }
}
