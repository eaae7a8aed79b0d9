/*
 * Starts or stops voice input on each click, with the service's isListening flag choosing which.
 * Stopping halts and destroys the stored speech recognizer and shows the tap prompt. Starting
 * shows the listening views, builds a recognizer intent whose language comes from the easy_urdu
 * preference, and wires a new VoiceRecognizer, whose results reach ConversionCallback, to a fresh
 * SpeechRecognizer before storing it on the service.
 */
package app.keyboard.input;

import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.View;

import app.keyboard.voice.VoiceRecognizer;

public final class ListeningToggleListener implements View.OnClickListener {

    public ListeningToggleListener(final VoiceInputService service) {
        this.service = service;
    }

    public final void onClick(View v) {
        if (service.isListening) {
            service.isListening = false;
            // The recognizer stopped here is the one stored on the service at the end of the
            // previous start branch.
            service.recognizer.speechRecognizer.stopListening();
            service.recognizer.speechRecognizer.destroy();
            service.showTapPrompt();
        } else {
            service.isListening = true;
            service.preferences.getBoolean("easy_urdu", false);
            service.micView.setVisibility(View.VISIBLE);
            service.listenText.setVisibility(View.VISIBLE);
            service.tapText.setVisibility(View.INVISIBLE);
            service.listenTwoText.setVisibility(View.INVISIBLE);
            final VoiceRecognizer recognizer = new VoiceRecognizer(new ConversionCallback(service));

            InputMethodService context = service.latinIme;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            recognizer.prefs = prefs;
            // When true, recognition uses the hi-in locale, otherwise en-us; both use the
            // free_form language model and ask for up to 5 results.
            boolean hindi = prefs.getBoolean("easy_urdu", false);

            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            String language;
            if (hindi) {
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                language = "hi-in";
            } else {
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                language = "en-us";
            }
            intent.putExtra("android.speech.extra.LANGUAGE", language);
            intent.putExtra("android.speech.extra.PROMPT", "Speak Now");
            intent.putExtra("android.speech.extra.MAX_RESULTS", 5);
            intent.putExtra("calling_package", context.getPackageName());

            VoiceRecognizer.RecognitionHandler handler = recognizer.new RecognitionHandler();
            SpeechRecognizer speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
            recognizer.speechRecognizer = speechRecognizer;
            // If no SpeechRecognizer is created, both the listener setup and startListening are
            // skipped, yet isListening stays true and the recognizer is still stored.
            if (speechRecognizer != null) {
                speechRecognizer.setRecognitionListener(handler);
            }
            SpeechRecognizer current = recognizer.speechRecognizer;
            if (current != null) {
                current.startListening(intent);
            }
            service.recognizer = recognizer;
        }

    }

    public final VoiceInputService service;
}
