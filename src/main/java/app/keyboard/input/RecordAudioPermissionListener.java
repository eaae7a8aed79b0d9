/*
 * On click, checks the record-audio permission. If it is missing, the permission activity opens
 * from the input method service. If it is granted, a PostShowInputRunnable built with the current
 * voiceInputEnabled value is posted to the input method's handler.
 */
package app.keyboard.input;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.branorex.keyboard.english.hindi.keyboard.activitiesClass.HindiKeyboard_PermissionAudioActivity;
import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_LatinIME;

public final class RecordAudioPermissionListener implements View.OnClickListener {
    public final HindiKeyboard_LatinIME ime;

    public RecordAudioPermissionListener(HindiKeyboard_LatinIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        HindiKeyboard_LatinIME hindiKeyboard_LatinIME = this.ime;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when the permission is held, so
        // any other value leads to the permission screen.
        if (ContextCompat.checkSelfPermission(hindiKeyboard_LatinIME.getApplicationContext(), "android.permission.RECORD_AUDIO") != 0) {
            Intent intent = new Intent(this.ime, HindiKeyboard_PermissionAudioActivity.class);
            // NEW_TASK is required to start an activity from a service context, and
            // REORDER_TO_FRONT brings an existing instance forward instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.ime.startActivity(intent);
            return;
        }
        this.ime.handler.post(new PostShowInputRunnable(this.ime, hindiKeyboard_LatinIME.voiceInputEnabled));
    }
}
