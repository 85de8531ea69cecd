/*
 * Robolectric tests of the three image viewers, each test looping over parallel tables indexed by
 * v: the viewer class, its last image number, the file-name stem its saves use and the mipmap of
 * its fifth image. Each viewer is opened with the same extras the galleries send, then driven
 * through its arrows, save menu item, share and app buttons, wallpaper button and home items.
 * External storage is pointed at a temporary directory so saved files, and the content URIs built
 * for them, can be checked on disk.
 */
package krish.pugazh.goodmorningimages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs on the three viewers: JComImageSh, JMorningShare and JGoodmorningquotesshare.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * Index v picks one entry in each of these four tables, so their entries must stay in the same
     * order.
     */
    private static final Class<?>[] VIEWERS = {JComImageSh.class, JMorningShare.class, JGoodmorningquotesshare.class};
    /**
     * The highest image number of each viewer; next from it must report that no image exists.
     */
    private static final int[] COUNTS = {120, 63, 90};
    private static final String[] STEMS = {"goodmorning", "goodmorning", "goodmorningquote"};
    private static final int[] FIFTH = {R.mipmap.b5, R.mipmap.goodmorningwishes5, R.mipmap.bestgoodmorningquotes5};

    /**
     * Static so later tests in the run reuse the directory the first one created.
     */
    private static Path storage;

    /** Pictures below the storage root, as on a device; one root for all tests, as FileProvider keeps the first. */
    @Before
    public void storageAsOnADevice() throws Exception {
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
    }

    /** Opens viewer v on image n with the extras that the galleries send. */
    private Activity open(int v, int n) {
        // The extras are strings, as the galleries send them, with "img" carrying the number.
        Intent intent = new Intent().putExtras(new Bundle());
        intent.putExtra("img", String.valueOf(n)).putExtra("title", "cm" + n).putExtra("head", "HaPyY NewYear");
        return Robolectric.buildActivity(VIEWERS[v].asSubclass(Activity.class), intent).setup().get();
    }

    private static int shownImage(Activity viewer) {
        return shadowOf(viewer.findViewById(R.id.iw1).getBackground()).getCreatedFromResId();
    }

    private static void click(Activity viewer, int button) {
        viewer.findViewById(button).performClick();
        shadowOf(viewer.getMainLooper()).idle();
    }

    private static File saved(int v, int n) {
        // For example v = 2 and n = 5 gives the Pictures directory, then the folder named by
        // R.string.sdcard, then goodmorningquote5.jpg.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.sdcard) + "/" + STEMS[v] + n + ".jpg");
    }

    @Test
    public void arrowsPageThroughTheSetAndStopAtItsEnds() {
        for (int v = 0; v < 3; v++) {
            Activity viewer = open(v, 1);
            // At image 1 back has nowhere to go and shows a toast; five steps forward reach image
            // 6 and one step back shows the fifth image.
            click(viewer, R.id.backarrow);
            assertEquals("Image Unavailable", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            for (int step = 0; step < 5; step++) {
                click(viewer, R.id.nextarrow);
            }
            click(viewer, R.id.backarrow);
            assertEquals(FIFTH[v], shownImage(viewer));

            // the steps that ask for an interstitial (9 to 10) or a rewarded video (24 to 25)
            for (int from : new int[]{9, 24}) {
                // Each step runs on a new viewer; since the toast record was reset above, these
                // steps must not show any toast.
                click(open(v, from), R.id.nextarrow);
            }
            assertNull(ShadowToast.getTextOfLatestToast());

            // From the last number, next must fail the same way as back from the first.
            click(open(v, COUNTS[v]), R.id.nextarrow);
            assertEquals("Image Unavailable", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void saveCopiesTheImageAndShowsItsPath() throws Exception {
        for (int v = 0; v < 3; v++) {
            File file = saved(v, 5);
            File folder = file.getParentFile();
            if (folder.exists()) { // each viewer as on a fresh install, before any folder is made
                for (File old : folder.listFiles()) {
                    old.delete();
                }
                folder.delete();
            }
            assertTrue(folder.createNewFile()); // a file where the folder goes, so nothing can be saved
            Activity failing = open(v, 5);
            ShadowAlertDialog.reset();
            // m2 saves; with the folder blocked, saving fails, and share, which also saves, must
            // then open neither a dialog nor a chooser.
            shadowOf(failing).clickMenuItem(R.id.m2);
            click(failing, R.id.share);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertNull(shadowOf(failing).getNextStartedActivity());
            assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
            // Removing the blocking file lets the next viewer create the folder.
            folder.delete();

            Activity viewer = open(v, 5);
            shadowOf(viewer).clickMenuItem(R.id.m2);
            // The saved file must equal the mipmap's raw bytes, so saving copies the resource byte
            // for byte.
            assertArrayEquals(bytes(viewer.getResources().openRawResource(FIFTH[v])), Files.readAllBytes(file.toPath()));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("SUCCESS", shadowOf(dialog).getTitle().toString());
            assertEquals("Congrats :-)Image is saved at : " + file.getAbsolutePath(), shadowOf(dialog).getMessage().toString());
        }
    }

    /**
     * Reads the stream to its end in 4096-byte chunks; read returns -1 only at end, and a short
     * read writes only the bytes it got.
     */
    private static byte[] bytes(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Checks that the next started activity is the chooser of a send of image n's saved file. */
    private Intent assertSharedImage(Activity viewer, int v, int n) {
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(viewer.getString(R.string.cap1)));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, whose path mirrors the
        // file's place under external storage; the file must also exist, since sharing saves it
        // first.
        assertEquals("content://krish.pugazh.goodmorningimages.provider/external/Pictures/"
                + viewer.getString(R.string.sdcard) + "/" + STEMS[v] + n + ".jpg", uri.toString());
        assertTrue(saved(v, n).exists());
        return send;
    }

    @Test
    public void shareSavesAndSendsTheFileThroughAChooser() {
        for (int v = 0; v < 3; v++) {
            Activity viewer = open(v, 7);
            click(viewer, R.id.share);
            // No package on the send means the user picks the receiving app in the chooser.
            assertNull(assertSharedImage(viewer, v, 7).getPackage());
        }
    }

    @Test
    public void appButtonsShareToTheirAppOnlyWhenItIsInstalled() {
        int[] buttons = {R.id.whats, R.id.hike, R.id.tweet, R.id.fbmesg, R.id.gpplus, R.id.fbshare, R.id.instashare};
        String[] packages = {"com.whatsapp", "com.bsb.hike", "com.twitter.android", "com.facebook.orca",
                "com.google.android.apps.plus", "com.facebook.katana", "com.instagram.android"};
        String[] names = {"Whatsapp", "Hike", "Twitter", "FB Messenger", "Google Plus", "Facebook", "Instagram"};
        for (int v = 0; v < 3; v++) {
            Activity viewer = open(v, 3);
            for (int b = 0; b < buttons.length; b++) {
                click(viewer, buttons[b]);
                // With none of the seven apps installed, each button starts nothing and names the
                // missing app in a dialog.
                assertNull(shadowOf(viewer).getNextStartedActivity());
                assertEquals("Sorry, " + names[b] + " is not installed!\nplease install " + names[b] + " in your mobile",
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            }
        }
        for (int b = 0; b < buttons.length; b++) {
            PackageInfo app = new PackageInfo();
            app.packageName = packages[b];
            // Registering a package with Robolectric's package manager is enough for the viewer to
            // treat that app as installed.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
        for (int v = 0; v < 3; v++) {
            Activity viewer = open(v, 3);
            for (int b = 0; b < buttons.length; b++) {
                click(viewer, buttons[b]);
                // Once installed, each button sends the same chooser, aimed at its own package.
                assertEquals(packages[b], assertSharedImage(viewer, v, 3).getPackage());
            }
        }
    }

    @Test
    public void wallpaperButtonSetsTheImageAndSaysSo() {
        for (int v = 0; v < 3; v++) {
            click(open(v, 2), R.id.wall);
            // Robolectric's wallpaper manager accepts the image, so the success toast appears for
            // each viewer.
            assertEquals("Wallpaper is set successfully", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void homeReturnsToTheMenuAndClosesTheViewer() {
        for (int v = 0; v < 3; v++) {
            Activity viewer = open(v, 2);
            // The home arrow is handled and leads back to MainActivity, the viewer's declared
            // parent.
            assertTrue(shadowOf(viewer).clickMenuItem(android.R.id.home));
            assertEquals(MainActivity.class.getName(),
                    ((AppCompatActivity) viewer).getSupportParentActivityIntent().getComponent().getClassName());
            shadowOf(viewer).clickMenuItem(R.id.m1);
            Intent home = shadowOf(viewer).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            // The flags must be exactly CLEAR_TOP, so a MainActivity already in the task comes
            // forward with the screens above it removed, and the viewer finishes.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
            assertTrue(viewer.isFinishing());
        }
    }
}
