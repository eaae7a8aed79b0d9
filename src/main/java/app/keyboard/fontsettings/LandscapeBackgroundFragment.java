/*
 * Lets the user pick, crop and apply a landscape keyboard background image, stored through default
 * SharedPreferences. onCreateView reads the saved path and flag to choose between a pick card and
 * a preview with Change and Apply cards, and it prepares a cache file path. Pick and Change launch
 * the crop activity with request code 2; onActivityResult loads the returned cropped file into the
 * preview, and Apply writes the path and theme flags back to preferences. croppedImagePath carries
 * the image from one step to the next.
 */
package app.keyboard.fontsettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.branorex.keyboard.english.hindi.keyboard.hindiinputmethod.HindiKeyboard.HindiKeyboard_ImageCropActivity;
import com.branorex.keyboard.hindi.english.keyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class LandscapeBackgroundFragment extends Fragment implements View.OnClickListener {
    /**
     * pickImage shows when no background is saved; change and ok sit inside appChangeLayout next
     * to the preview.
     */
    public CardView ok, change, pickImage;
    public ConstraintLayout appChangeLayout;
    public boolean hasSavedBackground;
    public ImageView backgroundView;
    /**
     * Cache-dir target for copying a picked image; it is set in onCreateView, so the copy branch
     * needs the view created first.
     */
    public File photoFile;
    public SharedPreferences.Editor editor;
    public String croppedImagePath, savedBackgroundPath;
    public SharedPreferences preferences;
    public TextView applying;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String photoPath;
        Bitmap imageBitmap;

        switch (requestCode) {
            case 1:
                Uri photoUri;
                try {
                    // Copies the picked content URI into photoFile in 1024-byte chunks and returns
                    // once read reports end of stream; a null data or a failed open lands in the
                    // catch.
                    photoUri = data.getData();
                    InputStream is = getActivity().getContentResolver().openInputStream(photoUri);
                    FileOutputStream os = new FileOutputStream(this.photoFile);
                    byte[] b = new byte[1024];
                    while (true) {
                        int bufferLength = is.read(b);
                        if (bufferLength == -1) {
                            is.close();
                            os.close();
                            return;
                        }
                        os.write(b, 0, bufferLength);
                    }
                } catch (Exception e) {
                    // The break ends the switch, so a failed copy never falls into the crop-result
                    // case.
                    Log.e("ContentValues", "Error while creating temp file", e);
                    break;
                }

            case 2:
                // With no result Intent, the preview and label stay unchanged.
                if (data != null) {
                    photoPath = data.getStringExtra("CROPPED_FILE");
                    croppedImagePath = photoPath;
                    pickImage.setVisibility(View.GONE);
                    appChangeLayout.setVisibility(View.VISIBLE);
                    // The label changes to Apply because the new image is shown but not yet saved
                    // to preferences.
                    applying.setText("Apply");
                    // decodeFile yields null for a missing or unreadable file, which leaves the
                    // preview blank.
                    imageBitmap = BitmapFactory.decodeFile(croppedImagePath);
                    backgroundView.setImageBitmap(imageBitmap);
                    break;
                }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tab_landscape, container, false);
        this.backgroundView = (ImageView)rootView.findViewById(R.id.backgroundView);
        this.pickImage = (CardView)rootView.findViewById(R.id.btnApps2);
        this.change = (CardView)rootView.findViewById(R.id.change_img);
        this.ok = (CardView)rootView.findViewById(R.id.apply_img);
        appChangeLayout = (ConstraintLayout) rootView.findViewById(R.id.appChngLayout);
        applying =(TextView) rootView.findViewById(R.id.apllying2) ;
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // An empty string is the default when no landscape path has been saved.
        savedBackgroundPath = preferences.getString("background_landscape", "");
        hasSavedBackground = preferences.getBoolean("keyboard_background_imageb", false);
        // A saved image is shown only when the flag is set and the path is non-empty; otherwise
        // the pick card appears.
        if (!hasSavedBackground || savedBackgroundPath.equals("")) {
            appChangeLayout.setVisibility(View.GONE);
            pickImage.setVisibility(View.VISIBLE);
        } else {

            // Seeding croppedImagePath with the saved path lets Apply save it again without a new
            // pick.
            croppedImagePath = savedBackgroundPath;
            Bitmap imageBitmap = BitmapFactory.decodeFile(savedBackgroundPath);
            backgroundView.setImageBitmap(imageBitmap);
            pickImage.setVisibility(View.GONE);
            appChangeLayout.setVisibility(View.VISIBLE);
            applying.setText("Applied");
        }
        File photoDirectory = getActivity().getCacheDir();
        // The file name is fixed, so each copy overwrites the previous one.
        this.photoFile = new File(photoDirectory.getPath() + "/photo_landscape.jpg");
        pickImage.setOnClickListener(this);
        change.setOnClickListener(this);
        ok.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_img:
                this.editor = preferences.edit();
                // Stores croppedImagePath: the cropped picture, or the saved one the tab shows.
                this.editor.putString("background_landscape", this.croppedImagePath);
                this.editor.putBoolean("keyboard_background_imageb",true);
                this.editor.putBoolean("keyboard_thame_basic",false);
                this.editor.putBoolean("keyboard_theme_other",false);
                this.editor.putString("key_text_color", "#FFFFFF");
                // commit writes synchronously, before the toast and the label change.
                this.editor.commit();
                Toast.makeText(getActivity(), "Picture set to keyboard successfully",      Toast.LENGTH_LONG).show();
                this.applying.setText("Applied");
                return;
            case R.id.btnApps2:
            // Pick and Change share one path into the cropper.
            case R.id.change_img:
                openImageCropper();
                return;
            default:
                return;
        }
    }

    public final void openImageCropper() {
        Intent cameraIntent2 = new Intent(getActivity(), HindiKeyboard_ImageCropActivity.class);
        // ORIENTATION 1 is passed to the crop activity, and request code 2 routes its result to
        // the crop branch of onActivityResult.
        cameraIntent2.putExtra("ORIENTATION", 1);
        startActivityForResult(cameraIntent2, 2);
    }
}
