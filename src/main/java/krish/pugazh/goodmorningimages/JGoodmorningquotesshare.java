/*
 * Shows one of ninety bundled morning-greeting images in a viewer and lets the user step through
 * them, save the current image, set it as wallpaper, or send it to other apps. onCreate picks the
 * first image from the "img" extra through showImg. showImg records the shared state
 * (currentPosition, currentResId, imageUri) that the save, share and wallpaper actions read. The
 * arrow handlers move between images by "cm<n>" captions. Saving and sharing both copy the current
 * resource to a .jpg under galleryPath, and sharing then hands a FileProvider URI to an
 * ACTION_SEND chooser. Banner ads follow the activity lifecycle, while interstitials are requested
 * on some moves and shown as soon as they load.
 */
package krish.pugazh.goodmorningimages;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class JGoodmorningquotesshare extends AppCompatActivity {
    String shareText = "";
    /**
     * Starts as an android.resource URI set by showImg and is replaced by a FileProvider content
     * URI once the image has been written to a file for sharing.
     */
    Uri imageUri;
    /**
     * Ordered image resources: entry i is image number i + 1, so image numbers run from 1 to the
     * array length.
     */
    int[] imageResIds;
    ImageView imageView;
    /**
     * One-based number of the image on screen; it stays 0 until showImg matches a number, and
     * while it is 0 no save or share loop finds an image.
     */
    int currentPosition = 0;
    /**
     * Resource id of the image on screen, read by wall; it is 0 until showImg runs.
     */
    int currentResId = 0;
    String galleryPath, fileDir1, fileDir2, userDir, galleryPath2, head, prevCaption, nextCaption, caption;
    private InterstitialAd interstitialAd;
    Bundle extras;
    AdView adView;

    @SuppressLint("SdCardPath")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and findViewById so the layout can be inflated into this
        // activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshare);
        MainActivity.ac++;
        imageView = findViewById(R.id.iw1);

        //Banner ads//
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        adMob_BannerAds();

        // The order here defines the image numbers that the "img" extra, showImg and the "cm<n>"
        // captions all use.
        imageResIds = new int[]{R.mipmap.bestgoodmorningquotes1, R.mipmap.bestgoodmorningquotes2, R.mipmap.bestgoodmorningquotes3,
                R.mipmap.bestgoodmorningquotes4, R.mipmap.bestgoodmorningquotes5, R.mipmap.bestgoodmorningquotes6,
                R.mipmap.bestgoodmorningquotes7, R.mipmap.bestgoodmorningquotes8, R.mipmap.bestgoodmorningquotes9,
                R.mipmap.bestgoodmorningquotes10, R.mipmap.bestgoodmorningquotes11, R.mipmap.bestgoodmorningquotes12,
                R.mipmap.bestgoodmorningquotes13, R.mipmap.bestgoodmorningquotes14, R.mipmap.bestgoodmorningquotes15,
                R.mipmap.bestgoodmorningquotes16, R.mipmap.bestgoodmorningquotes17, R.mipmap.bestgoodmorningquotes18,
                R.mipmap.bestgoodmorningquotes19, R.mipmap.bestgoodmorningquotes20, R.mipmap.bestgoodmorningquotes21,
                R.mipmap.bestgoodmorningquotes22, R.mipmap.bestgoodmorningquotes23, R.mipmap.bestgoodmorningquotes24,
                R.mipmap.bestgoodmorningquotes25, R.mipmap.bestgoodmorningquotes26, R.mipmap.bestgoodmorningquotes27,
                R.mipmap.bestgoodmorningquotes28, R.mipmap.bestgoodmorningquotes29, R.mipmap.bestgoodmorningquotes30,
                R.mipmap.bestgoodmorningquotes31, R.mipmap.bestgoodmorningquotes32, R.mipmap.bestgoodmorningquotes33,
                R.mipmap.bestgoodmorningquotes34, R.mipmap.bestgoodmorningquotes35, R.mipmap.bestgoodmorningquotes36,
                R.mipmap.bestgoodmorningquotes37, R.mipmap.bestgoodmorningquotes38, R.mipmap.bestgoodmorningquotes39,
                R.mipmap.bestgoodmorningquotes40, R.mipmap.bestgoodmorningquotes41, R.mipmap.bestgoodmorningquotes42,
                R.mipmap.bestgoodmorningquotes43, R.mipmap.bestgoodmorningquotes44, R.mipmap.bestgoodmorningquotes45,
                R.mipmap.bestgoodmorningquotes46, R.mipmap.bestgoodmorningquotes47, R.mipmap.bestgoodmorningquotes48,
                R.mipmap.bestgoodmorningquotes49, R.mipmap.bestgoodmorningquotes50, R.mipmap.bestgoodmorningquotes51,
                R.mipmap.bestgoodmorningquotes52, R.mipmap.bestgoodmorningquotes53, R.mipmap.bestgoodmorningquotes54,
                R.mipmap.bestgoodmorningquotes55, R.mipmap.bestgoodmorningquotes56, R.mipmap.bestgoodmorningquotes57,
                R.mipmap.bestgoodmorningquotes58, R.mipmap.bestgoodmorningquotes59, R.mipmap.bestgoodmorningquotes60,
                R.mipmap.bestgoodmorningquotes61, R.mipmap.bestgoodmorningquotes62, R.mipmap.bestgoodmorningquotes63,
                R.mipmap.bestgoodmorningquotes64, R.mipmap.bestgoodmorningquotes65, R.mipmap.bestgoodmorningquotes66,
                R.mipmap.bestgoodmorningquotes67, R.mipmap.bestgoodmorningquotes68, R.mipmap.bestgoodmorningquotes69,
                R.mipmap.bestgoodmorningquotes70, R.mipmap.bestgoodmorningquotes71, R.mipmap.bestgoodmorningquotes72,
                R.mipmap.bestgoodmorningquotes73, R.mipmap.bestgoodmorningquotes74, R.mipmap.bestgoodmorningquotes75,
                R.mipmap.bestgoodmorningquotes76, R.mipmap.bestgoodmorningquotes77, R.mipmap.bestgoodmorningquotes78,
                R.mipmap.bestgoodmorningquotes79, R.mipmap.bestgoodmorningquotes80, R.mipmap.bestgoodmorningquotes81,
                R.mipmap.bestgoodmorningquotes82, R.mipmap.bestgoodmorningquotes83, R.mipmap.bestgoodmorningquotes84,
                R.mipmap.bestgoodmorningquotes85, R.mipmap.bestgoodmorningquotes86, R.mipmap.bestgoodmorningquotes87,
                R.mipmap.bestgoodmorningquotes88, R.mipmap.bestgoodmorningquotes89, R.mipmap.bestgoodmorningquotes90
        };


        extras = getIntent().getExtras();
        caption = extras.getString("title");
        head = extras.getString("head");
        // Both navigation captions start at the caption passed in, which the arrows expect to have
        // the form "cm<n>"; for example "cm5" lets back go to image 4 and next go to image 6.
        prevCaption = caption;
        nextCaption = caption;
        new File(head).getName();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FAFAFA'>" + getString(R.string.s3) + "</font>"));
        getSupportActionBar().setHomeButtonEnabled(true);

        if (extras != null) {
            // The loop only finds the index whose one-based number equals the "img" string, for
            // example "7" shows image 7; a value outside 1 to 90 leaves nothing shown and
            // currentPosition at 0.
            for (int i = 0; i < imageResIds.length; i++) {
                String res = extras.getString("img");
                if (res.equals(String.valueOf(i + 1))) {
                    showImg(i + 1);
                    break;
                }
            }

            // galleryPath is set only here, after the first image is shown; every save and share
            // path is built from it. The folder is made first, as the other viewers do.
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.sdcard)).mkdir();
            galleryPath = SDPathChecker.DirectoryPath(this);
        }
    }

    /**
     * Loads a banner into the layout's ad view. The listener callbacks are left empty, so load
     * failures and clicks change nothing in this screen.
     */
    public void adMob_BannerAds() {
        adView = findViewById(R.id.ad12);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the user is about to return
                // to the app after tapping on an ad.
            }
        });

    }

    @Override
    public void onPause() {
        // The null checks cover lifecycle calls that arrive before adMob_BannerAds has assigned
        // the view.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    //Admob interstitials ads//
    public void adMobInterstitial() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ins_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }
    /**
     * Shows the interstitial only when it has finished loading; otherwise the call does nothing.
     */
    public void displayInterstitial() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }
    /**
     * Shows a loaded interstitial at once; if none is ready, newIns asks for one.
     */
    public void showIns() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            newIns();
        }
    }
    /**
     * Starts a new request only when none is in flight and none is already waiting, so repeated
     * calls do not stack requests.
     */
    public void newIns() {
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }


    /**
     * Maps a one-based image number to its array slot (n = 3 uses imageResIds[2]) and updates the
     * displayed background, currentPosition, currentResId and imageUri together; a number outside
     * the range changes nothing.
     */
    public void showImg(int n) {
        for (int i = 0; i < imageResIds.length; i++) {
            if (n == (i + 1)) {
                imageView.setBackgroundResource(imageResIds[i]);
                shareText = "Sweet Morning\nHave a Great Day \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a";
                currentPosition = i + 1;
                // The resource URI is built from the numeric resource id under this package name.
                imageUri = Uri.parse("android.resource://krish.pugazh.goodmorningimages/" + imageResIds[i]);
                currentResId = imageResIds[i];
                break;
            }
        }
    }
    /**
     * Sends the current image to one named app. The image is first copied to a file so the
     * receiver gets a content URI through the provider authority, and the package lookup decides
     * between sending and showing a not-installed dialog.
     */
    @SuppressLint("SdCardPath")
    public void shareimage(String pkgName, String appName) {
        for (int i = 0; i < imageResIds.length; i++) {
            if (currentPosition == (i + 1)) {
                // If the file cannot be written, saveImage has already shown a toast and nothing
                // is sent.
                if (!saveImage(imageResIds[i], getString(R.string.scree3_imagename) + String.valueOf(i + 1))) return;
                // The path repeats the name that saveImage wrote, for example
                // galleryPath/<prefix>12.jpg for image 12, so the URI points at the file just
                // created.
                imageUri = FileProvider.getUriForFile(
                        JGoodmorningquotesshare.this,
                        "krish.pugazh.goodmorningimages.provider",
                        new File(galleryPath + "/" + getString(R.string.scree3_imagename) + String.valueOf(i + 1) + ".jpg"));
                break;
            }
        }
        PackageManager manager = getPackageManager();
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            // throws NameNotFoundException when the target app is missing
            manager.getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            // Limiting the intent to one package makes the chooser offer only activities from that
            // app.
            i.setPackage(pkgName);

            i.putExtra(Intent.EXTRA_TEXT, getString(R.string.cap1) + " \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a");
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_STREAM, imageUri);
            i.setType("image/*");
            startActivity(Intent.createChooser(i, "Share via apps"));

        } catch (PackageManager.NameNotFoundException e) {
            // Non-cancelable dialog naming the missing app; OK just closes it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(JGoodmorningquotesshare.this);
            alertDialog.setMessage("Sorry, " + appName + " is not installed!\nplease install " + appName + " in your mobile");
            alertDialog.setTitle("No " + appName);
            alertDialog.setIcon(R.mipmap.goodmorningimages);
            alertDialog.setPositiveButton("OK", null);
            alertDialog.setCancelable(false);
            alertDialog.show();

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }
    /**
     * Writes the resource bytes to galleryPath/name.jpg, overwriting any file with that name;
     * a failure is shown in a toast and returns false.
     */
    @SuppressLint("SdCardPath")
    public boolean saveImage(int imgid, String name) {
        try (InputStream fis = getResources().openRawResource(imgid);
             FileOutputStream fileOut = new FileOutputStream(new File(galleryPath + "/" + name + ".jpg"))) {
            // The buffer size comes from available(), and the loop copies one chunk per read until
            // read returns -1. Both streams are closed by the try-with-resources whether or not
            // the copy succeeds.
            byte[] buffer = new byte[fis.available()];
            int len = fis.read(buffer);
            while (len != -1) {
                fileOut.write(buffer, 0, len);
                len = fis.read(buffer);
            }
            return true;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Sets the system wallpaper from the resource id stored by showImg, so the image on screen is
     * used directly without first writing a file.
     */
    public void wall(View view) {
        WallpaperManager m = WallpaperManager.getInstance(getApplicationContext());

        try {

            m.setResource(currentResId);

            Toast.makeText(this, "Wallpaper is set successfully", Toast.LENGTH_LONG).show();

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the number n in prevCaption ("cm<n>") and shows image n - 1, setting both captions to
     * the new number. For example "cm5" shows image 4 and leaves both captions at "cm4". At image
     * 1 it shows a toast and clears prevCaption, so further back taps match nothing until the next
     * arrow sets the captions again.
     */
    public void backarrow(View view) {
        for (int i = 1; i <= imageResIds.length; i++) {
            if (prevCaption.equals("cm" + String.valueOf(i))) {
                if (i == 1) {
                    Toast.makeText(this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                    prevCaption = "";
                } else {
                    showImg(i - 1);
                    prevCaption = "cm" + String.valueOf(i - 1);
                    nextCaption = "cm" + String.valueOf(i - 1);
                }
                break;
            }
        }

    }

    /**
     * Mirrors backarrow using nextCaption. For example "cm8" shows image 9 and sets both captions
     * to "cm9". At the last image it shows a toast and clears nextCaption, so later next taps do
     * nothing.
     */
    public void nextarrow(View view) {
        for (int i = 1; i <= imageResIds.length; i++) {
            if (nextCaption.equals("cm" + String.valueOf(i))) {
                if (i == imageResIds.length) {
                    Toast.makeText(this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                    nextCaption = "";
                } else {
                    showImg(i + 1);
                    prevCaption = "cm" + String.valueOf(i + 1);
                    nextCaption = "cm" + String.valueOf(i + 1);
                    // The test uses the number moved from, so moving from image 9 to 10, 18 to 19,
                    // and so on requests an interstitial that shows once it loads.
                    if (i == 9 || i == 18 || i == 27 || i == 36 || i == 45 || i == 54 || i == 63 || i == 72
                            || i == 81 || i == 90) {
                        adMobInterstitial();
                    }
                }
                break;
            }
        }

    }



    /**
     * Same save-then-send steps as shareimage but without a target package, so the system chooser
     * lists every app that accepts the image.
     */
    @SuppressLint("SdCardPath")
    public void share(View view) throws Exception {
        for (int i = 0; i < imageResIds.length; i++) {
            if (currentPosition == (i + 1)) {
                // A failed save ends the call before any intent is built.
                if (!saveImage(imageResIds[i], getString(R.string.scree3_imagename) + String.valueOf(i + 1))) return;
                imageUri = FileProvider.getUriForFile(
                        JGoodmorningquotesshare.this,
                        "krish.pugazh.goodmorningimages.provider",
                        new File(galleryPath + "/" + getString(R.string.scree3_imagename) + String.valueOf(i + 1) + ".jpg"));
                break;
            }
        }
        try {



                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, getString(R.string.cap1) + " \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a");
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_STREAM, imageUri);
                i.setType("image/*");
                startActivity(Intent.createChooser(i, "share"));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jhome, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP so activities above it are cleared,
        // finishes this screen, and then requests an interstitial.
        if (id == R.id.m1) {
            try {
                Intent i = new Intent(JGoodmorningquotesshare.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                adMobInterstitial();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.m2) {
            for (int i = 0; i < imageResIds.length; i++) {
                if (currentPosition == (i + 1)) {
                    // Only when the write succeeds does the success dialog appear; a failure has
                    // already shown the toast from saveImage.
                    if (!saveImage(imageResIds[i], getString(R.string.scree3_imagename) + String.valueOf(i + 1))) break;
                    // Rebuilds the same file path that saveImage just wrote, for display in
                    // the dialog.
                    info(new File(galleryPath + "/" + getString(R.string.scree3_imagename) + String.valueOf(i + 1) + ".jpg").getAbsolutePath());
                    break;
                }
            }
        }

        // The result of the superclass call is returned for every item, including the two handled
        // above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Shows a success dialog with the given file path. The title comes from an HTML-styled
     * TextView, and the OK button only closes the dialog.
     */
    public void info(String name) {

        AlertDialog.Builder a_builder = new AlertDialog.Builder(JGoodmorningquotesshare.this);
        TextView tv = new TextView(JGoodmorningquotesshare.this);
        tv.setText(Html.fromHtml("<b><font color=#136ad5>SUCCESS</font></b>"));
        a_builder.setTitle(tv.getText());
        a_builder.setMessage("Congrats :-)Image is saved at : " + name);
        a_builder.setIcon(R.mipmap.goodmorningimages);
        a_builder.setPositiveButton("OK", null);
        a_builder.show();
    }


    /**
     * Each of these click handlers passes one app's package name and the label used in the
     * not-installed dialog to shareimage.
     */
    public void whats(View view) throws Exception {
        shareimage("com.whatsapp", "Whatsapp");
    }

    public void hike(View view) throws Exception {
        shareimage("com.bsb.hike", "Hike");
    }

    public void tweet(View view) throws Exception {
        shareimage("com.twitter.android", "Twitter");
    }

    public void fbmesg(View view) throws Exception {
        shareimage("com.facebook.orca", "FB Messenger");
    }

    public void gpplus(View view) throws Exception {
        shareimage("com.google.android.apps.plus", "Google Plus");
    }

    public void fbshare(View view) throws Exception {
        shareimage("com.facebook.katana", "Facebook");
    }

    public void instashare(View view) throws Exception {
        shareimage("com.instagram.android", "Instagram");
    }
}
