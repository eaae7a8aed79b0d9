/*
 * Asks for microphone (RECORD_AUDIO) permission from a full-screen activity with a transparent
 * background. onCreate sends the request only if the permission is not already granted.
 * onRequestPermissionsResult closes the activity once the answer for this request code arrives.
 * When the permission is already granted, no request is made, so that callback does not run and
 * nothing here finishes the activity.
 */
package com.branorex.keyboard.english.hindi.keyboard.activitiesClass;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.branorex.keyboard.hindi.english.keyboard.R;

import kotlin.jvm.internal.Intrinsics;

public final class HindiKeyboard_PermissionAudioActivity extends AppCompatActivity {

    /**
     * 2620 is set in the constructor and compared in onRequestPermissionsResult to recognise this
     * activity's own request.
     */
    public final int requestCode;
    public String[] permissions;

    public HindiKeyboard_PermissionAudioActivity() {
        requestCode = 2620;
        permissions = new String[]{"android.permission.RECORD_AUDIO"};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_audiopermission);
        Window window = this.getWindow();
        // MATCH_PARENT for both width and height, so the window fills the screen over a
        // transparent background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.trans);
        boolean permissionAvailable = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
        if (!permissionAvailable) {
            String[] permissions = this.permissions;
            int requestCode = this.requestCode;
            // From API 23 the activity's own requestPermissions is called after the request code
            // is validated; older versions go through ActivityCompat.
            if (Build.VERSION.SDK_INT >= 23) {
                validateRequestPermissionsRequestCode(requestCode);
                this.requestPermissions(permissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // These Kotlin checks throw if either array is null.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == this.requestCode) {
            // A denial shows the toast; every result for this request closes the screen.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast makeText = Toast.makeText(this, "This app need permission for speach to text conversation", Toast.LENGTH_SHORT);
                makeText.show();
            }
            finish();
        }

    }
}
