/*
 * Shows a grid of 63 bundled wish images labelled IMG1 to IMG63, with a staggered grid animation
 * and a banner ad. The images array is the single source for both the title and image lists, so it
 * is filled before prepareList runs and before the adapter is built. A tap finds the tile's number
 * and opens JMorningShare with it in string extras, and Back returns to the menu by putting a new
 * MenuFragment in the container. Helpers for an interstitial ad and for making a folder under
 * public Pictures are also here.
 */
package krish.pugazh.goodmorningimages;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

public class MorningWishesFragment extends Fragment {

    private GridView gridView;
    private GridViewAdapter_Img adapter;
    private ArrayList<String> titles;
    private ArrayList<Integer> imageIds;
    String caption = "";
    private InterstitialAd interstitialAd;
    AdView adView;
    /**
     * Resource ids in display order; the entry at index i is titled IMG followed by i + 1.
     */
    int images[];
    String galleryPath;
    public int  n = 70;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tamilmorning, container, false);

        // Increments a static counter on MainActivity every time this view is created, so coming
        // back to this screen counts again.
        MainActivity.ac++;

        // The app id comes from a string resource, and the SDK is initialized before the banner
        // request.
        MobileAds.initialize(getActivity(), getActivity().getResources().getString(R.string.app_id));

        adMob_BannerAds(view);

        images = new int[]{
                R.mipmap.goodmorningwishes1,     R.mipmap.goodmorningwishes2,
                R.mipmap.goodmorningwishes3,     R.mipmap.goodmorningwishes4,
                R.mipmap.goodmorningwishes5,     R.mipmap.goodmorningwishes6,
                R.mipmap.goodmorningwishes7,     R.mipmap.goodmorningwishes8,
                R.mipmap.goodmorningwishes9,     R.mipmap.goodmorningwishes10,
                R.mipmap.goodmorningwishes11,     R.mipmap.goodmorningwishes12,
                R.mipmap.goodmorningwishes13,     R.mipmap.goodmorningwishes14,
                R.mipmap.goodmorningwishes15,     R.mipmap.goodmorningwishes16,
                R.mipmap.goodmorningwishes17,     R.mipmap.goodmorningwishes18,
                R.mipmap.goodmorningwishes19,     R.mipmap.goodmorningwishes20,
                R.mipmap.goodmorningwishes21,     R.mipmap.goodmorningwishes22,
                R.mipmap.goodmorningwishes23,     R.mipmap.goodmorningwishes24,
                R.mipmap.goodmorningwishes25,     R.mipmap.goodmorningwishes26,
                R.mipmap.goodmorningwishes27,     R.mipmap.goodmorningwishes28,
                R.mipmap.goodmorningwishes29,     R.mipmap.goodmorningwishes30,
                R.mipmap.goodmorningwishes31,     R.mipmap.goodmorningwishes32,
                R.mipmap.goodmorningwishes33,     R.mipmap.goodmorningwishes34,
                R.mipmap.goodmorningwishes35,     R.mipmap.goodmorningwishes36,
                R.mipmap.goodmorningwishes37,     R.mipmap.goodmorningwishes38,
                R.mipmap.goodmorningwishes39,     R.mipmap.goodmorningwishes40,
                R.mipmap.goodmorningwishes41,     R.mipmap.goodmorningwishes42,
                R.mipmap.goodmorningwishes43,     R.mipmap.goodmorningwishes44,
                R.mipmap.goodmorningwishes45,     R.mipmap.goodmorningwishes46,
                R.mipmap.goodmorningwishes47,     R.mipmap.goodmorningwishes48,
                R.mipmap.goodmorningwishes49,     R.mipmap.goodmorningwishes50,
                R.mipmap.goodmorningwishes51,     R.mipmap.goodmorningwishes52,
                R.mipmap.goodmorningwishes53,     R.mipmap.goodmorningwishes54,
                R.mipmap.goodmorningwishes55,     R.mipmap.goodmorningwishes56,
                R.mipmap.goodmorningwishes57,     R.mipmap.goodmorningwishes58,
                R.mipmap.goodmorningwishes59,     R.mipmap.goodmorningwishes60,
                R.mipmap.goodmorningwishes61,     R.mipmap.goodmorningwishes62,
                R.mipmap.goodmorningwishes63

        };

        // Reads images, so it must follow the array assignment above; the lists it builds are then
        // handed to the adapter.
        prepareList();

        gridView = view.findViewById(R.id.gd1);
        adapter = new GridViewAdapter_Img(getActivity(), titles, imageIds);
        gridView.setAdapter(adapter);

        Animation gView = AnimationUtils.loadAnimation(getContext(), R.anim.gv_anim);
        // Column and row delays are fractions of the animation's duration: if gv_anim lasted 500
        // ms, each next column and each next row would start 100 ms later.
        GridLayoutAnimationController controller = new GridLayoutAnimationController(gView, 0.2f, 0.2f);
        gridView.setLayoutAnimation(controller);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Grid items are titled IMG1..IMGn; the matching number is passed to the share screen
                String findName = adapter.getItem(position);
                // Linear search over all numbers; for example "IMG5" matches at i = 4, so the
                // share screen gets img "5" and title "cm5". A title outside IMG1 to IMG63 matches
                // nothing and the tap is ignored.
                for(int i=0; i<images.length; i++)
                {
                    if (findName.equals("IMG" + String.valueOf(i + 1))){
                        try {
                            Intent viewer = new Intent(getActivity(), JMorningShare.class);
                            // setFlags replaces any flags already on the intent rather than adding
                            // to them.
                            viewer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Bundle extras = new Bundle();
                            // All extras are strings, and the number is one-based to match the
                            // tile title.
                            extras.putString("img", String.valueOf(i + 1));
                            extras.putString("title", "cm"+String.valueOf(i + 1) );
                            extras.putString("head","HaPyY NewYear");
                            viewer.putExtras(extras);
                            startActivity(viewer);
                            // The shrink transition is applied to the hosting activity right after
                            // the new activity is started.
                            Animatoo.animateShrink(getActivity());

                        } catch (Exception e) {
                            // A failure is only printed; the break below still runs, so no other
                            // title is tried.
                            System.out.println(e.getMessage());
                        }
                        // Titles are unique, so the first match ends the search.
                        break;
                    }
                }

            }
        });

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // receives no Back events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes Back, so the activity does not handle it; the handler
                // fires on both key down and key up, and only the key up goes home.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) backHome();
                    return true;
                }
                return false;
            }
        });

        return view;

    }

    /**
     * Creates a fresh MenuFragment, which rebuilds its own list and banner; no back stack entry is
     * added when this screen is replaced.
     */
    public void backHome() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new MenuFragment())
                .commit();

    }

    /**
     * Looks up the banner at R.id.cd1 and requests an ad; the listener callbacks are all empty, so
     * load failures pass silently.
     */
    public void adMob_BannerAds(View view) {
        adView = view.findViewById(R.id.cd1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onPause() {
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

    /**
     * Loads an interstitial and shows it as soon as it loads. The same AdRequest also goes to the
     * banner at R.id.cd1 through a local variable that shadows the adView field, so the field is
     * left unchanged and that banner gets a second load request.
     */
    public void adMob_Interstitial(View view) {
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

        AdView adView = view.findViewById(R.id.cd1);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }

    /**
     * Does nothing if the ad has not finished loading; interstitialAd must already have been
     * created by adMob_Interstitial.
     */
    public void displayInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Builds both lists from images, one pass each: with 63 ids, titles become IMG1 to IMG63 and
     * imageIds holds the same ids boxed in the same order, so index i of each describes one tile.
     */
    public void prepareList(){
        titles = new ArrayList<>();

        for (int i = 0; i<images.length; i++)
            titles.add("IMG" + String.valueOf(i + 1));

        imageIds = new ArrayList<>();

        for(int i:images)
            imageIds.add(i);

    }

    /**
     * Builds the path of the folder named by R.string.sdcard under the public Pictures directory;
     * mkdir creates only that last folder, and its boolean result is not checked.
     */
    public void mkNewDir_SDCard() {
            galleryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                    + "/" + getString(R.string.sdcard);
            File file = new File(galleryPath);
            if (!file.exists())
                file.mkdir(); //make a new directory
        }
}
