/*
 * Displays one of 63 bundled greeting images, picked by the intent's "img" extra. The user can
 * step through them, save the shown one, share it through the chooser or straight to one app, or
 * set it as wallpaper. showImg records the current image in currentIndex, shareUri and
 * wallpaperResId, and the save, share and wallpaper actions read these. The arrows move the
 * "cm<k>" cursors prevCaption and nextCaption, which start from the "title" extra. Saving and
 * sharing first copy the raw resource into picturesDir, and sharing then wraps that file in a
 * FileProvider URI. Banner, interstitial and rewarded ads load here, and some forward steps
 * trigger the full-screen ones.
 */
package krish.pugazh.goodmorningimages;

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

import androidx.appcompat.app.ActionBar;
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

public class JMorningShare extends AppCompatActivity {
    AdView adView;//GA
    Bundle extras;
    String caption;
    private InterstitialAd interstitialAd;
    /**
     * Folder that saveImage writes into and that share, shareimage and the save menu build file
     * paths from; mkNewDir_SDCard sets it first and onCreate overwrites it when extras are
     * present.
     */
    String picturesDir;
    ImageView imageView;
    String head;
    String spareDir1;
    String spareDir2;
    String altPicturesDir;
    String udir;
    String shareText="";
    /**
     * Holds an android.resource URI after showImg; the share methods replace it with a
     * FileProvider content URI for the saved copy before sending.
     */
    Uri shareUri;
    /**
     * Navigation cursors of the form "cm<k>", where k is a 1-based image position; every
     * successful arrow step sets both to the same value, but reaching an end clears only the
     * cursor that hit it.
     */
    String prevCaption,nextCaption;
    /**
     * 1-based position of the shown image, 0 until showImg finds a match; while it is 0 the share
     * and save loops match nothing, so sharing sends the existing shareUri and the save menu does
     * nothing.
     */
    int currentIndex = 0;
    /**
     * Resource id that wall hands to the wallpaper manager; it is 0 until an image has been shown.
     */
    int wallpaperResId = 0;

    /**
     * Order defines the numbering used everywhere: position n (1 to 63) is images[n-1] for the
     * "img" extra, currentIndex, the "cm<n>" cursors and the saved file name.
     */
    int images[] = {R.mipmap.goodmorningwishes1, R.mipmap.goodmorningwishes2, R.mipmap.goodmorningwishes3,
            R.mipmap.goodmorningwishes4, R.mipmap.goodmorningwishes5, R.mipmap.goodmorningwishes6,
            R.mipmap.goodmorningwishes7, R.mipmap.goodmorningwishes8, R.mipmap.goodmorningwishes9,
            R.mipmap.goodmorningwishes10, R.mipmap.goodmorningwishes11, R.mipmap.goodmorningwishes12,
            R.mipmap.goodmorningwishes13, R.mipmap.goodmorningwishes14, R.mipmap.goodmorningwishes15,
            R.mipmap.goodmorningwishes16, R.mipmap.goodmorningwishes17, R.mipmap.goodmorningwishes18,
            R.mipmap.goodmorningwishes19, R.mipmap.goodmorningwishes20, R.mipmap.goodmorningwishes21,
            R.mipmap.goodmorningwishes22, R.mipmap.goodmorningwishes23, R.mipmap.goodmorningwishes24,
            R.mipmap.goodmorningwishes25, R.mipmap.goodmorningwishes26, R.mipmap.goodmorningwishes27,
            R.mipmap.goodmorningwishes28, R.mipmap.goodmorningwishes29, R.mipmap.goodmorningwishes30,
            R.mipmap.goodmorningwishes31, R.mipmap.goodmorningwishes32, R.mipmap.goodmorningwishes33,
            R.mipmap.goodmorningwishes34, R.mipmap.goodmorningwishes35, R.mipmap.goodmorningwishes36,
            R.mipmap.goodmorningwishes37, R.mipmap.goodmorningwishes38, R.mipmap.goodmorningwishes39,
            R.mipmap.goodmorningwishes40, R.mipmap.goodmorningwishes41, R.mipmap.goodmorningwishes42,
            R.mipmap.goodmorningwishes43, R.mipmap.goodmorningwishes44, R.mipmap.goodmorningwishes45,
            R.mipmap.goodmorningwishes46, R.mipmap.goodmorningwishes47, R.mipmap.goodmorningwishes48,
            R.mipmap.goodmorningwishes49, R.mipmap.goodmorningwishes50, R.mipmap.goodmorningwishes51,
            R.mipmap.goodmorningwishes52, R.mipmap.goodmorningwishes53, R.mipmap.goodmorningwishes54,
            R.mipmap.goodmorningwishes55, R.mipmap.goodmorningwishes56, R.mipmap.goodmorningwishes57,
            R.mipmap.goodmorningwishes58, R.mipmap.goodmorningwishes59, R.mipmap.goodmorningwishes60,
            R.mipmap.goodmorningwishes61, R.mipmap.goodmorningwishes62, R.mipmap.goodmorningwishes63};
    /**
     * Shows a rewarded video on selected forward steps in nextarrow; its ad field stays null until
     * loadRewardedVideoAd runs.
     */
    JRewardedAdsImp rewardedAds = new JRewardedAdsImp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshare);
        // This sets picturesDir to a subfolder of the public Pictures folder, but onCreate later
        // replaces it with the SDPathChecker path.
        mkNewDir_SDCard();

        imageView = findViewById(R.id.iw1);
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        adMob_BannerAds();
        // Increments the static counter MainActivity.ac each time this screen is created.
        MainActivity.ac++;
        extras = getIntent().getExtras();
        caption = extras.getString("title");
        head = extras.getString("head");
        // Both cursors start at the "title" extra, so the arrows move only when the title has the
        // form "cm<k>"; for example "cm12" makes back show image 11 and next show image 13.
        prevCaption=nextCaption = caption;
        new File (head).getName ();
         ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled (true);
        // Html.fromHtml turns the font tag into styled text so the title string shows in that
        // colour.
        ab.setTitle (Html.fromHtml ("<font color='#FAFAFA'>" + getString (R.string.s4) + "</font>"));  //HTML displays any font color
        ab.setHomeButtonEnabled (true);
        if (extras != null) {
            for (int k = 0; k < images.length; k++) {
                // "img" must be a plain decimal number from 1 to 63, for example "7" shows
                // images[6]. Any other text shows no image. A missing key makes img null and equals
                // throws.
                String img = extras.getString ("img");
                if (img.equals (String.valueOf (k + 1))) {
                    showImg (k + 1);
                    break;
                }
            }
            picturesDir = SDPathChecker.DirectoryPath(this);
        }
        // The rewarded ad must be created here because onPause, onResume and onDestroy dereference
        // rewardedAds.AdMobrewardedVideoAd.
        rewardedAds.loadRewardedVideoAd(this);
    }

    //GA
    public void adMob_BannerAds() {
        // Loads a banner into the ad12 view; every listener override below has an empty body.
        adView = findViewById (R.id.ad12);                                   //for AdMob banner
        AdRequest adRequest = new AdRequest.Builder ().build ();
        adView.loadAd (adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
        });
    }

    /*For Rewarded Video Ads* */
    @Override
    public void onPause() {
        // Pause, resume and destroy are forwarded to the banner and to the rewarded ad so they
        // follow the activity's lifecycle.
        if (adView != null) {
            adView.pause();
        }
        rewardedAds.AdMobrewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        rewardedAds.AdMobrewardedVideoAd.resume(this);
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
        rewardedAds.AdMobrewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Creates a new interstitial on every call and shows it from onAdLoaded, so the ad appears
     * whenever loading finishes rather than at the moment of the call.
     */
    public void adMobInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ins_id));
        AdRequest req = new AdRequest.Builder().build();
        interstitialAd.loadAd(req);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                displayInterstitial();
            }
        });
    }

    public void displayInterstitial()
    {
        // Guards show so a call before loading has finished does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Shows the current interstitial if ready; otherwise newIns requests another load on the same
     * object, whose listener from adMobInterstitial shows it once loaded.
     */
    public void showIns()
    {
        if(interstitialAd!=null&&interstitialAd.isLoaded()) {
            interstitialAd.show();
        }else{
            newIns();
        }
    }

    public void newIns(){
        // Skipping the request while one is loading or a loaded ad is waiting keeps a second
        // request from replacing it.
        if(!interstitialAd.isLoading()&&!interstitialAd.isLoaded()){
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /*Image can be manipulated in this method *
     * while clicking on the image from home activity*
     * following methods are used to change the image*/

    public void showImg (int gid) {
        // Scans for position gid (1 to 63); for example gid 5 selects images[4] and sets
        // currentIndex to 5. Any other gid leaves the image and every field unchanged.
        for (int k = 0; k < images.length; k++) {
            if (gid == k + 1) {
                imageView.setBackgroundResource(images[k]);
                shareText = "Sweet Morning\nHave a Great Day \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a";
                currentIndex = k+1;
                shareUri = Uri.parse ("android.resource://krish.pugazh.goodmorningimages/" + images[k]);
                wallpaperResId = images[k];
                break;
            }
        }
    } //Ending show method.

    /**
     * Saves the current image, then sends it only to the app with package pkgName; appName appears
     * only in the not-installed dialog. A failed save stops before any intent is built, and
     * saveImage has already shown a toast.
     */
    public void shareimage(String pkgName,String appName) {

        for (int i = 0; i < images.length; i++) {
            if (currentIndex == i+1) {
                if (!saveImage (images[i], getString (R.string.scree1_imagename) + String.valueOf (i+1))) return;
                // The authority string has to match the app's declared FileProvider, and the path
                // has to be the file saveImage just wrote: the name string, the 1-based position
                // and ".jpg".
                shareUri = FileProvider.getUriForFile(this, "krish.pugazh.goodmorningimages.provider", new File (picturesDir + "/" + getString (R.string.scree1_imagename) + String.valueOf (i + 1) + ".jpg"));
                break;
            }
        }

        PackageManager pm = getPackageManager();
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // Throws NameNotFoundException when pkgName is not installed, which skips the send and
            // shows the dialog below instead.
            pm.getPackageInfo(pkgName, PackageManager.GET_META_DATA);

            shareIntent.setPackage(pkgName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.cap1)+" \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a");
            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);

            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "Share via apps"));
        } catch (PackageManager.NameNotFoundException excep) {

            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setMessage("Sorry, " + appName + " is not installed!\n" +
                    "please install " + appName + " in your mobile");
            build.setTitle("No " + appName);
            build.setIcon(R.mipmap.goodmorningimages);
            build.setPositiveButton("OK", null);
            build.setCancelable(false);
            build.show();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Copies a raw resource into picturesDir as <imgname>.jpg. On failure it says so in a toast
     * and returns false.
     */
    public boolean saveImage(int rid, String imgname) {

        // Try-with-resources closes both streams on every path; an existing file with the same
        // name is overwritten.
        try (InputStream imgIs = getResources().openRawResource(rid);
             FileOutputStream fout = new FileOutputStream(new File(picturesDir + "/" + imgname + ".jpg")))
        {

            // Buffer size comes from the stream's available() estimate; each read's count, not the
            // buffer length, decides how many bytes are written.
            int s = imgIs.available();
            byte[] buffer = new byte[s];
            int read;
            while((read = imgIs.read(buffer)) != -1) {
                fout.write(buffer, 0, read);
            }
            return true;
        }catch(Exception e){
            System.out.println(e.getMessage());
            Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * Sets the system wallpaper from the shown image's resource; the toasts report the success
     * path or the IOException path.
     */
    public void wall(View v){
        WallpaperManager wallpaperManager = WallpaperManager.getInstance (getApplicationContext ());
        try {
            wallpaperManager.setResource (wallpaperResId);
            Toast.makeText(this,"Wallpaper is set successfully",Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace ();
            Toast.makeText(this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads prevCaption as "cm<k>" and steps to k - 1. At k = 1 it clears prevCaption, so later back
     * presses do nothing.
     */
    public void backarrow(View v)
    {
        // Matching against "cm1" to "cm63" parses the cursor; for example "cm5" shows image 4 and
        // moves both cursors to "cm4". A cursor outside that set, including the cleared empty
        // string, matches nothing.
        for(int k = 1; k<=images.length; k++)
        {
            if(prevCaption.equals("cm"+String.valueOf(k)))
            {
                if(k==1) {
                    Toast.makeText(this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                    prevCaption = "";
                }
                else {
                    showImg(k-1);
                    prevCaption = "cm"+String.valueOf(k-1);
                    nextCaption = "cm" + String.valueOf(k - 1);
                }
                break;
            }
        }
    }     //back arrow ended

    public void nextarrow(View v)
    {
        // Same parsing as backarrow, stepping up; for example "cm9" shows image 10, sets both
        // cursors to "cm10" and, because k is 9, starts an interstitial.
        for(int k = 1; k<=images.length; k++)
        {
            if(nextCaption.equals("cm"+String.valueOf(k)))
            {
                // At the last image, 63, nextCaption is cleared, so later next presses do nothing.
                if(k==images.length) {
                    Toast.makeText(this, "Image Unavailable", Toast.LENGTH_SHORT).show();
                    nextCaption = "";
                }
                else {
                    showImg(k+1);
                    prevCaption = "cm"+String.valueOf(k+1);
                    nextCaption = "cm" + String.valueOf(k + 1);

                    // Ads are keyed on k, the position before the step, so leaving image 24, 36 or
                    // 42 asks for a rewarded video instead.
                    if(k==9||k==18||k==45||k==54||k==63||k==72||k==81||k==90){
                        adMobInterstitial();
                    }else if(k==24||k==36||k==42){
                        rewardedAds.showRewardedVideoAd(this);
                    }

                }
                break;
            }
        }
    }

    public void share(View v) throws Exception
    {
        for (int i = 0; i < images.length; i++) {
            if (currentIndex == i+1) {
                if (!saveImage (images[i], getString (R.string.scree1_imagename) + String.valueOf (i+1))) return;
                shareUri = FileProvider.getUriForFile(this, "krish.pugazh.goodmorningimages.provider", new File (picturesDir + "/" + getString (R.string.scree1_imagename) + String.valueOf (i + 1) + ".jpg"));
                break;
            }
        }
        try{
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.cap1)+" \ud83d\ude0a"+"\ud83d\ude0a"+"\ud83d\ude0a"+"\ud83d\ude0a");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "share"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

        //Menu add in the Action Bar
    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater ().inflate (R.menu.jhome, menu);
        // Returning true makes the jhome menu visible in the action bar.
        return true;
    }

    /**
     * m1 returns to MainActivity, clearing activities above it, finishes this one and starts an
     * interstitial load; m2 saves the shown image and reports its absolute path. Both branches
     * still fall through to super.onOptionsItemSelected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        if(id==R.id.m1) {
            try {
                Intent i=new Intent (this,MainActivity.class);
                i.setFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
                adMobInterstitial();
            }catch(Exception e){
                e.printStackTrace();
            }

        }
        else if(id==R.id.m2) {

            for (int i = 0; i < images.length; i++) {
                if (currentIndex == i+1) {
                    // A failed save breaks out without the success dialog; saveImage has already
                    // shown its toast.
                    if (!saveImage (images[i], getString (R.string.scree1_imagename) + String.valueOf (i+1))) break;
                    File p=new File (picturesDir + "/" + getString (R.string.scree1_imagename) + String.valueOf (i+1)+".jpg");
                    info (p.getAbsolutePath ());
                    break;
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }
    //End of Menu Action bar
    public void info(String picPath) //to display the information as pop up window
    {
        AlertDialog.Builder b=new AlertDialog.Builder(this);
        TextView tvT = new TextView (this);
        // The title is built in a TextView so Html.fromHtml turns the markup into bold coloured
        // text.
        String string= "<b><font color=#136ad5>SUCCESS</font></b>";
        tvT.setText (Html.fromHtml (string));
        b.setTitle(tvT.getText());
        b.setMessage("Congrats :-)Image is saved at : "+picPath);
        b.setIcon(R.mipmap.goodmorningimages);
        b.setPositiveButton("OK",null);
        b.show();
    }

    /** Creation of New Directory in SDcard**/
    public void mkNewDir_SDCard() {
        // Public Pictures folder plus the sdcard string as a subfolder; mkdir creates only that
        // last level and its result is not checked.
        File sdcard = Environment.getExternalStoragePublicDirectory (Environment.DIRECTORY_PICTURES);
        picturesDir = sdcard.getAbsolutePath () +"/" + getString (R.string.sdcard);
        File f = new File (picturesDir);
        if (!f.exists ()) {
            f.mkdir ();
        }
    }

    /**
     * Each of these button handlers passes a fixed package name, plus the display name used in the
     * not-installed dialog, to shareimage.
     */
    public void whats(View v) throws Exception {
        shareimage ("com.whatsapp","Whatsapp");
    }

    public void hike(View v) throws Exception {
        shareimage ("com.bsb.hike","Hike");
    }
    public void tweet(View v) throws Exception {
        shareimage ("com.twitter.android","Twitter");
    }
    public void fbmesg(View v) throws Exception {
        shareimage ("com.facebook.orca","FB Messenger");
    }
    public void gpplus(View v) throws Exception {
        shareimage ("com.google.android.apps.plus","Google Plus");
    }
    public void fbshare(View v) throws Exception {
        shareimage("com.facebook.katana","Facebook");
    }
    public void instashare(View v) throws Exception {
        shareimage("com.instagram.android","Instagram");
    }
}
