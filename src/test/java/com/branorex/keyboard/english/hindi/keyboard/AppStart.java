package com.branorex.keyboard.english.hindi.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputBinding;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B test -Dtest=AppStart): starts the app as Android does, the
 * application and then the launcher activity, in Robolectric, then the keyboard service for an
 * editor, and saves a PNG of each under target/start/. It is not a test (surefire runs it only
 * when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Relative to the working directory, which is the project root under Maven.
     */
    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        // mkdirs() does nothing when the directory already exists.
        OUT.mkdirs();
        // The application: Robolectric creates it from the manifest before anything else.
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // Runs whatever Application.onCreate posted before the launcher activity starts.
        ShadowLooper.idleMainLooper();

        // The launcher activity, from the launcher intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launch, "splash");

        // The splash screen hands off 3.5 s later: the screen it opens.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        // getNextStartedActivity() is null if the splash screen opened nothing, and show() would
        // then fail.
        show(shadowOf(splash).getNextStartedActivity(), "setup");

        // The keyboard: the input method service bound to an editor, as Android starts it for one.
        EditText editor = new EditText(app);
        EditorInfo info = new EditorInfo();
        // Fills info with the editor's input type and options, as the framework does before
        // starting input.
        InputConnection connection = editor.onCreateInputConnection(info);
        HindiKeyboard_LatinIME ime = Robolectric.buildService(HindiKeyboard_LatinIME.class).create().get();
        InputMethod method = (InputMethod) ime.onCreateInputMethodInterface();
        // Input is bound before it is started, in the order Android uses.
        method.bindInput(new InputBinding(connection, null, 0, 0));
        method.startInput(connection, info);
        View input = ime.onCreateInputView();
        // Attaches the view to the service's window before onStartInputView runs, as the framework
        // does.
        ime.setInputView(input);
        ime.onStartInputView(info, false);
        ShadowLooper.idleMainLooper();
        save(input, "keyboard", false);
    }

    private static Activity show(Intent intent, String name) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        save(activity.getWindow().getDecorView(), name, true);
        return activity;
    }

    private static void save(View view, String name, boolean fill) throws Exception {
        // At w360dp-h640dp-xhdpi (2x) this is 720 by 1280 pixels.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // A screen fills the display; the keyboard takes the height it asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, fill ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
        // With AT_MOST the keyboard's own height is smaller than the display, and the image takes
        // that height.
        height = view.getMeasuredHeight();
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(OUT, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + ": " + view.getContext().getClass().getName() + " -> " + file);
    }
}
