/*
 * Headless retained fragment that turns the permission result for request code 100 into one
 * PermissionCallback call on its host activity. The result counts as granted only when at least
 * one result came back and every entry is granted; otherwise it is reported as denied with the
 * ds_mic_permissions_required string.
 */
package app.rating;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.branorex.keyboard.hindi.english.keyboard.R;

public class MicPermissionFragment extends Fragment {

    public PermissionCallback listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // If the host does not implement PermissionCallback, the cast fails, the trace is
            // printed, and listener stays null.
            listener = ((PermissionCallback) getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes, and onActivityCreated re-reads the
        // listener from each new host activity.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode == 100) {
            for (int grantResult : grantResults) {
                // The first denied entry reports false and returns, so results of [granted,
                // denied] produce a single false call.
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    listener.onPermissionResult(false, getResources().getString(R.string.ds_mic_permissions_required));
                    return;
                }
            }

            // An empty grantResults (an interrupted request) grants nothing.
            listener.onPermissionResult(grantResults.length > 0, grantResults.length > 0 ? null
                    : getResources().getString(R.string.ds_mic_permissions_required));
        }
    }
}
