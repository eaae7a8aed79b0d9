package com.branorex.keyboard.english.hindi.keyboard.android;

import static com.branorex.keyboard.english.hindi.keyboard.android.ChangeBackgroundTest.prefs;
import static com.branorex.keyboard.english.hindi.keyboard.android.ChangeBackgroundTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.fontsettings.OfflineBackgroundsFragment;
import app.keyboard.fontsettings.OnlineBackgroundsFragment;

import com.branorex.keyboard.english.hindi.keyboard.activitiesClass.HindiKeyboard_ActivityChangeBackground;
import com.branorex.keyboard.hindi.english.keyboard.R;
import com.sun.net.httpserver.HttpServer;

import flagserver.FlagsServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Online backgrounds come from a local HTTP server that serves a temporary folder. Downloads are
 * saved under .keyboardThemes in external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineBackgroundsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private HindiKeyboard_ChangeBackgroundActivity activity;

    @Before
    public void serveTwoPictures() throws Exception {
        // Downloads are written to external storage, so it has to report mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String name : new String[] {"blue.png", "red.png"}) {
            // Two 8x4 PNGs that differ only in one pixel's colour. The width of 8 is checked again
            // after the saved file is decoded.
            BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, name.startsWith("red") ? 0xFF0000 : 0x0000FF);
            ImageIO.write(image, "png", new File(folder.getRoot(), name));
        }
        // Port 0 lets the system pick a free port. The URL below reads the real port back from the
        // server.
        server = FlagsServer.start(folder.getRoot(), "127.0.0.1", 0);
        // commit, not apply, so the URL is stored before the activity reads it during setup.
        prefs().edit().putString("flags_base_url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/flags/").commit();
        activity = Robolectric.buildActivity(HindiKeyboard_ChangeBackgroundActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 1000 times at 10 ms, about 10 s. Each round runs the main looper so results from
     * worker threads are delivered. Fails if done is still false.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private OnlineBackgroundsFragment selectOnlineTab() throws InterruptedException {
        activity.tabLayout.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        // fragmentRefs holds the pager's fragments by tab index, and index 1 is the online tab.
        OnlineBackgroundsFragment online = (OnlineBackgroundsFragment) activity.pagerAdapter.fragmentRefs.get(1).get();
        // The list arriving and a failure toast both end the wait, so a failed fetch returns at
        // once instead of timing out.
        waitFor(() -> online.recyclerView.getAdapter() != null || ShadowToast.getLatestToast() != null);
        return online;
    }

    @Test
    public void downloadedPictureJoinsTheOfflineTabAndTheBackgroundList() throws Exception {
        RecyclerView list = selectOnlineTab().recyclerView;
        // One row for each file in the served folder.
        assertEquals(2, list.getAdapter().getItemCount());

        File saved = new File(Environment.getExternalStorageDirectory(), ".keyboardThemes/red.png");
        row(list, 1).findViewById(R.id.downloadImage).performClick();
        // A downloaded picture leaves the online list, so 2 rows become 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Image downloded successsfully", ShadowToast.getTextOfLatestToast());
        byte[] png = Files.readAllBytes(saved.toPath());
        // The saved bytes begin with the PNG file signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));

        activity.tabLayout.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        OfflineBackgroundsFragment offline = (OfflineBackgroundsFragment) activity.pagerAdapter.fragmentRefs.get(0).get();
        // The download is appended after the existing entries, at index 10 of 11.
        assertEquals(11, offline.recyclerView.getAdapter().getItemCount());
        assertEquals(saved.getPath(), offline.items.get(10).imagePath);

        HindiKeyboard_ActivityChangeBackground backgrounds =
                Robolectric.buildActivity(HindiKeyboard_ActivityChangeBackground.class).setup().get();
        assertEquals(11, backgrounds.adapter.getItemCount());
        ChangeBackgroundTest.apply(backgrounds.recyclerView, 10);
        // The stored background is the row index, 10.
        assertEquals(10, prefs().getInt("keyboard_background", -1));
        Bitmap shown = ((BitmapDrawable) ChangeBackgroundTest.keyboardDrawable()).getBitmap();
        // The keyboard draws the decoded saved file, so its bitmap has the same width.
        assertEquals(BitmapFactory.decodeFile(saved.getPath()).getWidth(), shown.getWidth());
    }

    @Test
    public void eachShowingListsTheServersPicturesOnce() throws Exception {
        // A file where the pictures' folder would be: it exists, but lists nothing.
        new File(Environment.getExternalStorageDirectory(), ".keyboardThemes").createNewFile();
        RecyclerView list = selectOnlineTab().recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        activity.tabLayout.getTabAt(0).select();
        selectOnlineTab();
        // Waits until the second showing's loading dialog closes, so its fetch is done. Two rows
        // rather than four means the list is replaced, not added to.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void noNetworkOrNoServerIsReported() throws Exception {
        RecyclerView list = selectOnlineTab().recyclerView;
        // The list on screen still names red.png, but the server can no longer supply it.
        new File(folder.getRoot(), "red.png").delete();
        row(list, 1).findViewById(R.id.downloadImage).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Unable to download image", ShadowToast.getTextOfLatestToast());
        // A failed download keeps its row.
        assertEquals(2, list.getAdapter().getItemCount());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With every network marked disconnected, the download is refused before any request is
        // made.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        row(list, 0).findViewById(R.id.downloadImage).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("No internet, please connect!!!", ShadowToast.getTextOfLatestToast());
        // Nothing is saved while offline.
        assertFalse(new File(Environment.getExternalStorageDirectory(), ".keyboardThemes/blue.png").exists());

        // With the server stopped the list fetch fails. Resetting drops the earlier toasts, so the
        // check reads this fetch's message.
        server.stop(0);
        ShadowToast.reset();
        activity.tabLayout.getTabAt(0).select();
        selectOnlineTab();
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
    }
}
