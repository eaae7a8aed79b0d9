package app.keyboard.voice;

/**
 * Receives what VoiceRecognizer heard: the best match, or why nothing was heard.
 */
public interface SpeechCallback {

    /**
     * Only the first match arrives.
     */
    void onResult(String result);

    /**
     * Error codes arrive as readable text.
     */
    void onError(String errorMessage);
}
