/*
 * Robolectric tests that start the keyboard service on a plain EditText and drive its voice panel
 * by clicks, touches and fake speech results. Each test writes any preferences it needs before
 * start(), then taps the mic key on the keys view, which swaps the keys for the voice panel.
 * Speech is simulated through ShadowSpeechRecognizer: hear delivers a results bundle to the newest
 * recognizer and the test checks the editor's text and the panel's prompt and listening views. The
 * first test also covers the path where audio permission is missing and a separate activity asks
 * for it.
 */
package app.keyboard.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branorex.keyboard.english.hindi.keyboard.activitiesClass.HindiKeyboard_PermissionAudioActivity;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIMETest;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class VoiceInputTest {
    private Application app;
    private HindiKeyboard_LatinIME ime;
    private EditText editor;

    @Before
    public void setUp() {
        // Setup writes two selected languages and grants audio recording, so by default the mic
        // goes straight to the voice panel; only the first test takes the permission away.
        app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("selected_languages", "en_US,hi_IN,").commit();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        editor = new EditText(app);
    }

    /** Starts the keyboard on the editor as Android does. */
    private void start() {
        ime = HindiKeyboard_LatinIMETest.startKeyboard(editor);
    }

    private void click(View view) {
        // Click handlers may post work to the main looper; idling it runs that work before the
        // test asserts.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tapMic() {
        click(ime.inputViewContainer.inputView.findViewById(R.id.seecktext_setting));
    }

    private boolean voicePanelShown() {
        // The voice panel counts as shown only when its container is attached and the keys view is
        // detached, because the two replace each other.
        return ime.voiceInputService.getContainer().getParent() != null
                && ime.inputViewContainer.inputView.getParent() == null;
    }

    /**
     * A new SpeechRecognizer is made per listening session, so the newest one is the one in use.
     */
    private ShadowSpeechRecognizer recognizer() {
        return Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private void hear(String words) {
        Bundle results = new Bundle();
        // One recognition candidate, wrapped in the ArrayList that putStringArrayList needs.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        recognizer().triggerOnResults(results);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutPermissionTheMicOpensThePermissionScreenWhichClosesWhenGranted() {
        // Overrides the grant from setUp for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        start();
        tapMic();
        assertFalse(voicePanelShown());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HindiKeyboard_PermissionAudioActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is started from the keyboard service rather than from an activity, which is
        // why FLAG_ACTIVITY_NEW_TASK must be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        HindiKeyboard_PermissionAudioActivity activity =
                Robolectric.buildActivity(HindiKeyboard_PermissionAudioActivity.class, intent).setup().get();
        // The activity asks for the permission with request code 2620; the result below must carry
        // the same code.
        assertEquals(2620, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED; after it the activity finishes
        // itself.
        activity.onRequestPermissionsResult(2620, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMicShowsTheVoicePanelAndTheKeyboardIconReturnsToTheKeys() {
        start();
        tapMic();
        assertTrue(voicePanelShown());
        click(ime.voiceInputService.getKeyboardIcon());
        assertFalse(voicePanelShown());
        assertNotNull(ime.inputViewContainer.inputView.getParent());
    }

    @Test
    public void theVoicePanelsBarWorksAsTheTopBarDoes() {
        // Starts the keyboard in Hindi so the bar's language label reads Hindi before it is
        // clicked.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("input_language", "hi_IN").commit();
        start();
        tapMic();
        View bar = ime.voiceInputService.getVoiceKeyboardLayout();
        TextView label = bar.findViewById(R.id.switchLng_setting);
        assertEquals("Hindi", label.getText().toString());
        click(label);
        assertEquals("ENG", label.getText().toString());
        // The bar's language switch changes the keyboard's own mode, not just the label.
        assertFalse(ime.hindiMode);
        click(bar.findViewById(R.id.easy_urdu_switch_setting));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("easy_urdu", false));
        // Reopens the voice panel so the clipboard button is pressed from the panel's bar;
        // pressing it must attach the text editing toolbar.
        tapMic();
        click(bar.findViewById(R.id.clipcopy_setting));
        assertNotNull(ime.textEditingToolbar.container.getParent());
        tapMic();
        click(bar.findViewById(R.id.IVthems_setting));
        assertNotNull(ime.keyboardSkin.container.getParent());
    }

    @Test
    public void tappingThePromptListensInEnglishAndCommitsWhatIsHeard() {
        start();
        tapMic();
        VoiceInputService voice = ime.voiceInputService;
        // Tapping the prompt starts listening: the listen text appears and the recognizer is asked
        // for US English.
        click(voice.tapText);
        assertEquals(View.VISIBLE, voice.listenText.getVisibility());
        assertEquals("en-us", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        hear("hello");
        assertEquals("hello", editor.getText().toString());
        assertEquals(View.VISIBLE, voice.tapText.getVisibility());
        assertEquals(View.INVISIBLE, voice.listenText.getVisibility());

        // After a result the prompt starts a new session at once; a word follows with a space.
        SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        editor.setText("hi");
        // Places the cursor after "hi", so the heard word is committed after it with a separating
        // space.
        editor.setSelection(2);
        click(voice.tapText);
        assertNotSame(first, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        hear("hello");
        assertEquals("hi hello", editor.getText().toString());
    }

    @Test
    public void tappingThePromptAgainStopsListening() {
        start();
        tapMic();
        VoiceInputService voice = ime.voiceInputService;
        click(voice.tapText);
        // A second tap while listening stops the session: the recognizer is destroyed and the
        // prompt comes back.
        click(voice.tapText);
        assertTrue(recognizer().isDestroyed());
        assertEquals(View.VISIBLE, voice.tapText.getVisibility());
        assertEquals(View.INVISIBLE, voice.micView.getVisibility());
    }

    @Test
    public void touchingTheMicListensInHindiWithEasyTyping() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("easy_urdu", true).commit();
        start();
        tapMic();
        View mic = ime.voiceInputService.getVoiceKeyboardLayout().findViewById(R.id.mic_back);
        // Down and up at the same point inside the mic form a full touch; the looper is idled
        // after both so the posted start runs.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        mic.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0);
        mic.dispatchTouchEvent(up);
        ShadowLooper.idleMainLooper();
        assertTrue(ime.voiceInputService.isListening);
        assertEquals("hi-in", recognizer().getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
    }
}
