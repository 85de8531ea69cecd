/*
 * Shows one bundled good-morning image full screen and lets the user step through the set, save
 * it, share it or set it as the wallpaper, with banner and interstitial ads around it. onCreate
 * builds the 120-entry resource table and shows the 1-based position passed in the "img" extra.
 * showImg then records that position in currentIndex and the resource in wallpaperResId. The save,
 * share and menu handlers copy images[currentIndex-1] to saveDir and hand a FileProvider URI to
 * other apps. The arrow handlers move through positions keyed as "cm"+n in prevCaption and
 * nextCaption.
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

public class JComImageSh extends AppCompatActivity {
    String shareText = "";

    Bundle extras;

    ImageView imageView;
    /**
     * prevCaption and nextCaption hold the current position as "cm"+n; each arrow handler only
     * moves when its own field matches that pattern.
     */
    String caption,prevCaption,nextCaption;

    /**
     * 1-based position of the shown image; 0 means showImg has not matched any position yet, so
     * the save and share loops find nothing.
     */
    int currentIndex=0;
    /**
     * Holds an android.resource URI after showImg, then the FileProvider URI of the saved copy
     * once a share handler has run.
     */
    Uri shareUri;
    String saveDir,head,imageDir,secondFolder,firstFolder,savePath;
    int[] images;
    /**
     * Resource id that wall() installs; 0 until showImg runs.
     */
    int wallpaperResId=0;

    AdView adView;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshare);
        // Creates the Pictures subfolder first; saveDir is later replaced by the path from
        // SDPathChecker.DirectoryPath.
        mkNewDir_SDCard();

        MainActivity.ac++;
        imageView=findViewById(R.id.iw1);

        MobileAds.initialize(this,getResources().getString(R.string.app_id));
        adMob_BannerAds();

// Position n (1-based) maps to images[n-1], so images.length (120) is the last valid position for
// showImg and the arrow handlers.
images = new int[]{
                R.mipmap.b1,R.mipmap.b2,R.mipmap.b3,R.mipmap.b4,R.mipmap.b5,
                R.mipmap.b6,R.mipmap.b7,R.mipmap.b8,R.mipmap.b9, R.mipmap.b10,
                R.mipmap.b11,R.mipmap.b12,R.mipmap.b13,R.mipmap.b14,R.mipmap.b15,
                R.mipmap.b16,R.mipmap.b17,R.mipmap.b18,R.mipmap.b19, R.mipmap.b20,
                R.mipmap.b21,R.mipmap.b22,R.mipmap.b23,R.mipmap.b24,R.mipmap.b25,
                R.mipmap.b26,R.mipmap.b27,R.mipmap.b28,R.mipmap.b29, R.mipmap.b30,
                R.mipmap.b31,R.mipmap.b32,R.mipmap.b33,R.mipmap.b34,R.mipmap.b35,
                R.mipmap.b36,R.mipmap.b37,R.mipmap.b38,R.mipmap.b39, R.mipmap.b40,
                R.mipmap.b41,R.mipmap.b42,R.mipmap.b43,R.mipmap.b44,R.mipmap.b45,
                R.mipmap.b46,R.mipmap.b47,R.mipmap.b48,R.mipmap.b49, R.mipmap.b50,
                R.mipmap.b51,R.mipmap.b52,R.mipmap.b53,R.mipmap.b54,R.mipmap.b55,
                R.mipmap.b56,R.mipmap.b57,R.mipmap.b58,R.mipmap.b59,R.mipmap.b60,
                R.mipmap.b61,R.mipmap.b62,R.mipmap.b63, R.mipmap.b64,R.mipmap.b65,
                R.mipmap.b66,R.mipmap.b67,R.mipmap.b68, R.mipmap.b69,R.mipmap.b70,
                R.mipmap.b71,R.mipmap.b72,R.mipmap.b73, R.mipmap.b74,R.mipmap.b75,
                R.mipmap.b76,R.mipmap.b77,R.mipmap.b78, R.mipmap.b79,R.mipmap.b80,
                R.mipmap.b81,R.mipmap.b82,R.mipmap.b83, R.mipmap.b84,R.mipmap.b85,
                R.mipmap.b86,R.mipmap.b87,R.mipmap.b88, R.mipmap.b89,R.mipmap.b90,
                R.mipmap.b91,R.mipmap.b92,R.mipmap.b93, R.mipmap.b94,R.mipmap.b95,
                R.mipmap.b96,R.mipmap.b97,R.mipmap.b98, R.mipmap.b99,R.mipmap.b100,
                R.mipmap.b101,R.mipmap.b102,R.mipmap.b103, R.mipmap.b104,R.mipmap.b105,
                R.mipmap.b106,R.mipmap.b107,R.mipmap.b108, R.mipmap.b109,R.mipmap.b110,
                R.mipmap.b111, R.mipmap.b112,R.mipmap.b113, R.mipmap.b114, R.mipmap.b115,
                R.mipmap.b116, R.mipmap.b117,R.mipmap.b118, R.mipmap.b119, R.mipmap.b120
        };



        extras=getIntent().getExtras();

       caption=extras.getString("title");
       head=extras.getString("head");
        // Both navigation keys start from the title extra, so the arrows work only if the caller
        // passed a title of the form "cm"+n.
        prevCaption=caption;
        nextCaption=caption;


        new File(head).getName();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#FAFAFA'>"+getString(R.string.s1)+"</font>"));
        getSupportActionBar().setHomeButtonEnabled(true);

        if(extras!=null)
        {


            // The "img" extra is compared as text with each 1-based position; for "5" the loop
            // stops at i=4 and calls showImg(5). With no match, nothing is shown.
            for(int i=0;i<images.length;i++)
            {
if(extras.getString("img").equals(String.valueOf(i+1)))
{
    showImg(i+1);

    break;
}
            }
            // This overwrites the folder path set by mkNewDir_SDCard; every later save and
            // FileProvider path is built from it.
            saveDir=SDPathChecker.DirectoryPath(JComImageSh.this);

        }

    }

    /**
     * Loads one banner into R.id.ad12; the listener callbacks are empty, so load failures pass
     * silently.
     */
    public void adMob_BannerAds() {
        adView=findViewById(R.id.ad12);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }
        }  );}



            /**
             * The banner is paused before the activity pauses and resumed after it resumes, so ad
             * work runs only while the screen is active.
             */
            @Override
            public void onPause() {
                if(adView!=null) {
                    adView.pause();

                }
                super.onPause();

            }



            @Override
            public void onResume()
            {
                super.onResume();


                if(adView!=null) {
                    adView.resume();
                }


            }

            /**
             * Called before the activity is destroyed
             */
            @Override
            public void onDestroy()
            {
                // The banner is destroyed before super.onDestroy so its resources are released
                // while the activity still exists.
                if(adView!=null) {
                    adView.destroy();
                }
                super.onDestroy();

            }
    /**
     * Creates a new interstitial on each call and shows it from onAdLoaded, so the ad appears as
     * soon as it arrives and is not kept for later.
     */
    public void adMobInterstitial()
    {
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ins_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {

                displayInterstitial();
            }
        });
    }
    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }


    }

    /**
     * Shows an interstitial that has already loaded; otherwise newIns starts a load, and a later
     * showIns call can show it.
     */
    public  void showIns()
    {
        if(interstitialAd!=null&&interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else
        {
            newIns();

        }
    }
    /**
     * Requests a new ad only when none is loading or loaded, so repeated calls do not stack
     * requests.
     */
    public void newIns()
    {
        if(!interstitialAd.isLoading()&&!interstitialAd.isLoaded())
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }


    /**
     * Takes a 1-based position; showImg(3) shows images[2] and sets currentIndex to 3.
     * Out-of-range values leave every field unchanged.
     */
    public void showImg(int i) {

for(int j=0;j<images.length;j++)
{
    if(i==j+1)
    {

     imageView.setBackgroundResource(images[j]);
        shareText ="Sweet Morning\nHave a Great Day \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a";
        currentIndex=j+1;
        // A resource URI is enough for display, but the share handlers replace it with a file URI
        // before sending.
        shareUri= Uri.parse("android.resource://krish.pugazh.goodmorningimages/"+ images[j]);
        wallpaperResId=images[j];
break;
    }
}
        }
    /**
     * Saves the current image to saveDir, then sends it to one package; appName is the display
     * name used in the not-installed dialog.
     */
    public void  shareimage(String packagename,String appName)
    {
        // Saves a copy under its position-based name before sharing. If the save fails, the method
        // returns and no intent is sent.
        for (int i = 0; i <images.length; i++)
        {
            if (currentIndex == i + 1)
            {

                if (!saveImage(images[i],getString(R.string.scree1_imagename)+String.valueOf(i+1))) return;

                // FileProvider gives the receiving app a content URI for the saved file; the
                // authority string must match the provider's declared authority.
                shareUri= FileProvider.getUriForFile(JComImageSh.this, "krish.pugazh.goodmorningimages.provider", new File(saveDir+"/"+getString(R.string.scree1_imagename)+String.valueOf(i+1)+".jpg"));

                break;

            }

        }

        PackageManager packageManager = getPackageManager();

        try {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);


            // throws NameNotFoundException when the target app is not installed
            packageManager.getPackageInfo(packagename, PackageManager.GET_META_DATA);

            // Restricting the intent to one package makes the chooser offer only that app.
            shareIntent.setPackage(packagename);

            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.cap1)+" \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a");

            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_STREAM,shareUri);

            shareIntent.setType("image/*");

            startActivity(Intent.createChooser(shareIntent, "Share via apps"));

        } catch (PackageManager.NameNotFoundException e)
        {
            // Reached when getPackageInfo throws; the OK button only dismisses the dialog, and it
            // cannot be cancelled by tapping outside.
            AlertDialog.Builder alert=new AlertDialog.Builder(this);

            alert.setMessage("Sorry, "+appName+" is not installed!\n"+"please install "+appName+" in your mobile");

            alert.setTitle("No "+appName);
alert.setIcon(R.mipmap.goodmorningimages);
alert.setPositiveButton("OK",null);

         alert.setCancelable(false);

 alert.show();

        }


        catch (Exception e){

            System.out.println(e.getMessage());
        }

    }

    /**
     * Copies the raw bytes of resource id to saveDir/name.jpg, overwriting any file of that name;
     * on an error it says so in a toast and returns false.
     */
    public boolean  saveImage(int id,String name)
    {

        try (InputStream is=getResources().openRawResource(id);
             FileOutputStream outputStream = new FileOutputStream(new File(saveDir + "/"+name+".jpg"))) {

            // The buffer is sized to the bytes is.available() reports; the loop below keeps
            // reading chunks until read returns -1.
            byte[] b = new byte[is.available()];
            int len;
            while ((len = is.read(b)) != -1)
            {
                outputStream.write(b, 0, len);

            }
            return true;
        }

        catch(Exception e){
            System.out.println(e.getMessage());
            Toast.makeText(JComImageSh.this,"Image could not be saved",Toast.LENGTH_SHORT).show();
            return false;
    }}

    /**
     * Applies wallpaperResId, the resource of the image last shown by showImg.
     */
    public void wall(View v)
    {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        try
        {
            wallpaperManager.setResource(wallpaperResId);

            Toast.makeText(JComImageSh.this,"Wallpaper is set successfully",Toast.LENGTH_LONG).show();

        } catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(JComImageSh.this,"Wallpaper could not be set",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Steps back one position: from "cm5" it shows image 4 and sets both keys to "cm4". At "cm1"
     * it clears prevCaption and shows a toast, so further back taps match nothing.
     */
    public void backarrow(View view)
    {
        for(int i=1;i<=images.length;i++)
        {
            if(prevCaption.equals("cm"+String.valueOf(i)))
            {
                if (i==1)

                {
                    prevCaption="";
                    Toast.makeText(JComImageSh.this,"Image Unavailable",Toast.LENGTH_SHORT).show();
                }

                else
                {
                    showImg(i-1);
                    prevCaption="cm"+String.valueOf(i-1);
                    nextCaption="cm"+String.valueOf(i-1);
                }

                break;
            }
        }
    }

    public void nextarrow(View view)
    {

        for(int i=1;i <=images.length;i++)
        {
            if(nextCaption.equals("cm"+String.valueOf(i)))
            {
                // At the last position nextCaption is cleared, so later next taps do nothing until
                // backarrow resets both keys.
                if (i==images.length)
                {
                    nextCaption="";

                    Toast.makeText(JComImageSh.this,"Image Unavailable",Toast.LENGTH_SHORT).show();
                }

                else
                {
                    showImg(i+1);
                    prevCaption="cm"+String.valueOf(i+1);
                    nextCaption="cm"+String.valueOf(i+1);

                    // An interstitial is requested when moving from positions 9, 18, …, 90, that
                    // is, when images 10, 19, …, 91 are shown.
                    if(i==9||i==18||i==27||i==36||i==45||i==54||i==63||i==72||i==81||i==90)

                    {
                        adMobInterstitial();
                    }
                }
                break;
            }
        }

    }

    /**
     * Same save-then-share sequence as shareimage, but with no package set, so the chooser lists
     * every app that accepts the intent.
     */
    public void share(View view) throws Exception
    {
        for (int i = 0; i <images.length; i++)

        {
            if (currentIndex== i + 1)
            {

                if (!saveImage(images[i], getString(R.string.scree1_imagename)+String.valueOf(i+1))) return;

                shareUri= FileProvider.getUriForFile(JComImageSh.this, "krish.pugazh.goodmorningimages.provider", new File(saveDir+"/"+ getString(R.string.scree1_imagename)+String.valueOf(i+1)+".jpg"));

                break;

            }

        }

        try
        {

            Intent share = new Intent(Intent.ACTION_SEND);

            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.cap1)+" \ud83d\ude0a\ud83d\ude0a\ud83d\ude0a\ud83d\ude0a");

            share.setType("text/plain");

            share.putExtra(Intent.EXTRA_STREAM,shareUri);

            share.setType("image/*");

            startActivity(Intent.createChooser(share, "share"));

        }
        catch(Exception e){e.printStackTrace();}


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.jhome,menu);
        return true;


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch(item.getItemId())
        {
            case R.id.m1:

                try {
                    Intent intent=new Intent(this,MainActivity.class);
                    // CLEAR_TOP returns to an existing MainActivity in the task instead of
                    // stacking a new one, and finish() removes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                    // The ad is requested after finish(); it is shown only if it loads while this
                    // activity still exists.
                    adMobInterstitial();


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;

            case R.id.m2:

                for (int i = 0; i <images.length; i++)

                {
                    if (currentIndex == i+1)
                    {
                        // A failed save leaves only the for loop; the switch still reaches the
                        // break below.
                        if (!saveImage(images[i], getString(R.string.scree1_imagename)+String.valueOf(i+1))) break;

                        File file=new File(saveDir+"/"+ getString(R.string.scree1_imagename)+String.valueOf(i+1)+".jpg");

                        info(file.getAbsolutePath());

                        break;

                    }


                }
                break;



        }


        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the absolute path of the saved file in a dismiss-only dialog; the title keeps only the
     * styled text from the temporary TextView.
     */
    public void info( String save_path)
    {

        AlertDialog.Builder alert=new AlertDialog.Builder(this);

        TextView titleView = new TextView(this);
        titleView.setText( Html.fromHtml("<b><font color=#136ad5>SUCCESS</font></b>"));

        alert.setTitle(titleView.getText());

        alert.setMessage("Congrats :-)Image is saved at : "+ save_path);

        alert.setIcon(R.mipmap.goodmorningimages);
        alert.setPositiveButton("OK",null);

        alert.show();

    }

    public void mkNewDir_SDCard()
    {

        // Builds Pictures/<R.string.sdcard>; mkdir creates only that last level, so it relies on
        // the Pictures folder already existing.
        saveDir=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+getString(R.string.sdcard);
        File dir=new File(saveDir);
        if(!dir.exists())
            dir.mkdir();
    }
    /**
     * Each of these click handlers passes one package name and display name to shareimage; an app
     * that is not installed gets the dialog.
     */
    public void whats(View view) throws Exception {

        shareimage("com.whatsapp","Whatsapp");

    }

    public void hike(View view) throws Exception {
    shareimage("com.bsb.hike","Hike");

    }

    public void tweet(View view) throws Exception {
        shareimage("com.twitter.android","Twitter");

    }

    public void fbmesg(View view) throws Exception {
        shareimage("com.facebook.orca","FB Messenger");

    }

    public void gpplus(View view) throws Exception {
        shareimage("com.google.android.apps.plus","Google Plus");

    }

    public void fbshare(View view) throws Exception {
        shareimage("com.facebook.katana","Facebook");


    }

    public void instashare(View view) throws Exception {
        shareimage("com.instagram.android","Instagram");

    }








}
