/*
 * Lets the user crop a picture for the portrait keyboard background and apply it through shared
 * preferences. On creation the preview is restored from the saved path when the image-background
 * flag is set; otherwise only the choose button shows. Choose and change open the crop activity
 * with request code 2, and its result supplies croppedPath and shows the apply buttons. Apply
 * stores that path and sets the theme flags that OfflineBackgroundsFragment reads, so no bundled
 * or downloaded background shows as Applied afterwards.
 */
package app.keyboard.fontsettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * Tab fragment for selecting and applying portrait image for keyboard
 */
public class PortraitTabFragment extends Fragment implements View.OnClickListener
{
    public ImageView previewView;
    public TextView applyingText, chooseButton;
    public CardView applyCard, changeCard, chooseCard;
    public ConstraintLayout applyButtons;
    public File tempImageFile;
    /**
     * True when the image-background flag was stored as set. It is read once, in onCreateView.
     */
    public boolean hasSavedBackground;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * croppedPath is the path that apply saves; savedPath is the stored value read at creation,
     * with the empty string used as the default when the key is absent.
     */
    public String croppedPath, savedPath;


    public PortraitTabFragment()
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.tab_portrait, container, false);

        previewView = (ImageView) v.findViewById(R.id.backgroundView);
        chooseButton = (TextView) v.findViewById(R.id.chooseImagePortrait);
        changeCard=(CardView)v.findViewById(R.id.change);
        applyCard=(CardView)v.findViewById(R.id.apply);
        applyButtons= (ConstraintLayout)v.findViewById(R.id.applybuttons);
        chooseCard=(CardView)v.findViewById(R.id.btnApps);
        applyingText=(TextView)v.findViewById(R.id.apllying);

        prefs= PreferenceManager.getDefaultSharedPreferences(getActivity());
        savedPath = prefs.getString("background_portrait","");
        hasSavedBackground = prefs.getBoolean( "keyboard_background_imageb", false);

        // Both conditions are needed because the offline tab clears the flag while leaving the
        // stored path in place.
        if(hasSavedBackground && !savedPath.equals("")){

            // Seeding croppedPath lets apply save the same image again without a new crop.
            croppedPath = savedPath;
            Bitmap bm = BitmapFactory.decodeFile(savedPath);
            previewView.setImageBitmap(bm);
            chooseCard.setVisibility(View.GONE);
            applyButtons.setVisibility(View.VISIBLE);
            applyingText.setText("Applied");
        }else{
            applyButtons.setVisibility(View.GONE);
            chooseButton.setVisibility(View.VISIBLE);
        }


        File pictureCacheDir = getActivity().getCacheDir();
        // The name is fixed inside the app cache, so each copy overwrites the previous one.
        tempImageFile = new File(pictureCacheDir.getPath() + "/photo_portrait.jpg");

        chooseButton.setOnClickListener(this);
        changeCard.setOnClickListener(this);
        applyCard.setOnClickListener(this);

        return v;


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        switch (requestCode)
        {
            // Request code 1 streams the picked content into tempImageFile in 1024-byte chunks.
            // Any failure, including a null intent, is only logged.
            case 1:
                // copy the picked image into the temp file
                try
                {
                    InputStream in = getActivity().getContentResolver().openInputStream(intent.getData());
                    FileOutputStream out = new FileOutputStream(tempImageFile);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) != -1)
                    {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    out.close();
                } catch (Exception e)
                {
                    Log.e("TAG", "Error while creating temp file", e);
                }
                break;
            case 2:
                // Without a result intent, the current preview and buttons are left unchanged.
                if(intent==null) return;
                croppedPath=intent.getStringExtra("CROPPED_FILE");

                chooseCard.setVisibility(View.GONE);
                applyButtons.setVisibility(View.VISIBLE);
                // The label reads Apply rather than Applied because nothing is stored until the
                // apply card is tapped.
                applyingText.setText("Apply");

                Bitmap photo2= BitmapFactory.decodeFile(croppedPath);
                previewView.setImageBitmap(photo2);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Change and choose fall through to the same cropper.
            case R.id.change:
            case R.id.chooseImagePortrait:
                openImageCropper();
                break;
            case R.id.apply:
                prefsEditor=prefs.edit();
                // croppedPath is null here if no crop has returned and no saved image was restored
                // at creation.
                prefsEditor.putString("background_portrait",croppedPath);
                // Setting the image flag and clearing the basic and other flags is the reverse of
                // what the offline tab writes, so only one kind of background is marked active.
                prefsEditor.putBoolean("keyboard_background_imageb",true);
                prefsEditor.putBoolean("keyboard_thame_basic",false);
                prefsEditor.putBoolean("keyboard_theme_other",false);
                prefsEditor.putString("key_text_color","#FFFFFF");
                prefsEditor.commit();

                Toast.makeText(getActivity(),"Picture set to keyboard successfully", Toast.LENGTH_LONG).show();
                Intent intent=new Intent();
                // The activity result carries the temp copy's path under code 2, not croppedPath.
                intent.putExtra("PATH_PORTRAIT",tempImageFile.getPath());
                getActivity().setResult(2,intent);
                applyingText.setText("Applied");
                break;

        }
    }

    public final void openImageCropper(){
        Intent cropIntent=new Intent(getActivity(),HindiKeyboard_ImageCropActivity.class);
        // Request code 2 routes the crop result to case 2 of onActivityResult.
        cropIntent.putExtra("ORIENTATION",0);
        startActivityForResult(cropIntent,2);
    }

}
