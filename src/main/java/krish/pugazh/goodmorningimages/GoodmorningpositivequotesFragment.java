/*
 * Shows a scrollable grid of 90 bundled quote images with a banner ad at its foot, and opens the
 * share screen for whichever image is tapped. onCreateView fills the images array first, then
 * prepareList turns it into two parallel lists (labels "IMG1" to "IMG90" and the matching resource
 * ids), which the grid adapter reads by position. A tap maps the tapped label back to its 1-based
 * number and passes that number to JGoodmorningquotesshare in the launch extras. The back key
 * swaps this fragment for MenuFragment, and the pause, resume and destroy hooks forward to the
 * banner stored in adView.
 */
package krish.pugazh.goodmorningimages;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;

public class GoodmorningpositivequotesFragment extends Fragment {
    String caption = "";
    String pageTitle;


    private GridView gridView;

    AdView adView;

    /**
     * Label and resource-id lists built together by prepareList, so index i of both describes the
     * same image; the adapter holds these same list objects.
     */
    private ArrayList<String> imageNames;
    private ArrayList<Integer> imageIds;

    private GridViewAdapter_Img mAdapter;
    private InterstitialAd interstitialAd;

    /**
     * Resource ids in grid order; its length sets the number of cells and bounds the search in the
     * tap handler.
     */
    int images[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_tamilmorning, container, false);

        MainActivity.ac++;



        // Runs before adMob_BannerAds so the ads SDK is initialised before the banner request is
        // made.
        MobileAds.initialize(getActivity(), getActivity().getResources().getString(R.string.app_id));

        adMob_BannerAds(v);



        // Must be filled before prepareList, which reads images.length and would fail on a null
        // array.
        images = new int[]{R.mipmap.bestgoodmorningquotes1,R.mipmap.bestgoodmorningquotes2,R.mipmap.bestgoodmorningquotes3,R.mipmap.bestgoodmorningquotes4,R.mipmap.bestgoodmorningquotes5,R.mipmap.bestgoodmorningquotes6,R.mipmap.bestgoodmorningquotes7,R.mipmap.bestgoodmorningquotes8,R.mipmap.bestgoodmorningquotes9,R.mipmap.bestgoodmorningquotes10,R.mipmap.bestgoodmorningquotes11,R.mipmap.bestgoodmorningquotes12,R.mipmap.bestgoodmorningquotes13,R.mipmap.bestgoodmorningquotes14,R.mipmap.bestgoodmorningquotes15,R.mipmap.bestgoodmorningquotes16,R.mipmap.bestgoodmorningquotes17,R.mipmap.bestgoodmorningquotes18,R.mipmap.bestgoodmorningquotes19,R.mipmap.bestgoodmorningquotes20,R.mipmap.bestgoodmorningquotes21,R.mipmap.bestgoodmorningquotes22,R.mipmap.bestgoodmorningquotes23,R.mipmap.bestgoodmorningquotes24,R.mipmap.bestgoodmorningquotes25,R.mipmap.bestgoodmorningquotes26,R.mipmap.bestgoodmorningquotes27,R.mipmap.bestgoodmorningquotes28,R.mipmap.bestgoodmorningquotes29,R.mipmap.bestgoodmorningquotes30,R.mipmap.bestgoodmorningquotes31,R.mipmap.bestgoodmorningquotes32,R.mipmap.bestgoodmorningquotes33,R.mipmap.bestgoodmorningquotes34,R.mipmap.bestgoodmorningquotes35,R.mipmap.bestgoodmorningquotes36,R.mipmap.bestgoodmorningquotes37,R.mipmap.bestgoodmorningquotes38,R.mipmap.bestgoodmorningquotes39,R.mipmap.bestgoodmorningquotes40,R.mipmap.bestgoodmorningquotes41,R.mipmap.bestgoodmorningquotes42,R.mipmap.bestgoodmorningquotes43,R.mipmap.bestgoodmorningquotes44,R.mipmap.bestgoodmorningquotes45,R.mipmap.bestgoodmorningquotes46,R.mipmap.bestgoodmorningquotes47,R.mipmap.bestgoodmorningquotes48,R.mipmap.bestgoodmorningquotes49,R.mipmap.bestgoodmorningquotes50,R.mipmap.bestgoodmorningquotes51,R.mipmap.bestgoodmorningquotes52,R.mipmap.bestgoodmorningquotes53,R.mipmap.bestgoodmorningquotes54,R.mipmap.bestgoodmorningquotes55,R.mipmap.bestgoodmorningquotes56,R.mipmap.bestgoodmorningquotes57,R.mipmap.bestgoodmorningquotes58,R.mipmap.bestgoodmorningquotes59,R.mipmap.bestgoodmorningquotes60,R.mipmap.bestgoodmorningquotes61,R.mipmap.bestgoodmorningquotes62,R.mipmap.bestgoodmorningquotes63,R.mipmap.bestgoodmorningquotes64,R.mipmap.bestgoodmorningquotes65,R.mipmap.bestgoodmorningquotes66,R.mipmap.bestgoodmorningquotes67,R.mipmap.bestgoodmorningquotes68,R.mipmap.bestgoodmorningquotes69,R.mipmap.bestgoodmorningquotes70,R.mipmap.bestgoodmorningquotes71,R.mipmap.bestgoodmorningquotes72,R.mipmap.bestgoodmorningquotes73,R.mipmap.bestgoodmorningquotes74,R.mipmap.bestgoodmorningquotes75,R.mipmap.bestgoodmorningquotes76,R.mipmap.bestgoodmorningquotes77,R.mipmap.bestgoodmorningquotes78,R.mipmap.bestgoodmorningquotes79,R.mipmap.bestgoodmorningquotes80,R.mipmap.bestgoodmorningquotes81,R.mipmap.bestgoodmorningquotes82,R.mipmap.bestgoodmorningquotes83,R.mipmap.bestgoodmorningquotes84,R.mipmap.bestgoodmorningquotes85,R.mipmap.bestgoodmorningquotes86,R.mipmap.bestgoodmorningquotes87,R.mipmap.bestgoodmorningquotes88,R.mipmap.bestgoodmorningquotes89,R.mipmap.bestgoodmorningquotes90};

        //UI
        prepareList();
        // Must come after prepareList, because the adapter receives imageNames and imageIds, which
        // are null until prepareList fills them.
        gridView = v.findViewById(R.id.gd1);
        //loading the images

        mAdapter = new GridViewAdapter_Img(getActivity(), imageNames, imageIds);


        gridView.setAdapter(mAdapter);
        //adding animations
        final Animation animations = AnimationUtils.loadAnimation(getContext(), R.anim.gv_anim);
        // The 0.2 column and row delays start each cell's animation a fifth of the animation's
        // duration after its neighbour's, so the grid fills in as a wave rather than all at once.
        final GridLayoutAnimationController controller = new GridLayoutAnimationController(animations, .2f, .2f);
        gridView.setLayoutAnimation(controller);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View v, int position, long id) {

                // The label is taken from the adapter's list, so tapping position 4 gives "IMG5".
                String selectedName = mAdapter.getItem(position);

                // Finds the index whose label matches; since labels were built as "IMG"+(i+1), the
                // match is at i equal to the tapped position, e.g. position 4 stops at i = 4 and
                // sends img "5" and title "cm5".
                for (int i=0;i<images.length;i++) {
                    if (selectedName.equals("IMG" + (i + 1))) {
                        try {
                            Intent viewer = new Intent(getActivity(), JGoodmorningquotesshare.class);
                            // setFlags replaces any flags already on the intent rather than adding
                            // to them.
                            viewer.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Bundle extras = new Bundle();
                            extras.putString("img", "" + (i + 1));
                            extras.putString("title", "cm"+(i + 1));
                            extras.putString("head","HaPyY NewYear");
                            viewer.putExtras(extras);
                            startActivity(viewer);
                            // Called after startActivity because the shrink transition is applied
                            // to the activity launch that was just started.
                            Animatoo.animateShrink(getActivity());
                        } catch (Exception e) {
                            // A failed launch is only printed; the grid stays on screen and the
                            // loop still ends at the break below.
                            System.out.println(e.getMessage());
                        }
                        // Stops after the first match, so at most one screen is opened per tap.
                        break;
                    }
                }
            }
        });
        // The root view has to be focusable and hold focus to receive key events through the
        // listener below.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both the down and up events, but only the up event
                // navigates, so one press calls backHome once and the default back handling never
                // sees the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) backHome();
                    return true;
                } else {
                    // Returning false lets every other key go on to normal handling.
                    return false;
                }
            }
        });
        return v;
    }
    /**
     * Swaps whatever fragment is in the container for a new MenuFragment; with no back-stack
     * entry, this fragment is not restored by a later back press.
     */
    public void backHome() {

        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new MenuFragment()).commit();
    }
    /**
     * Keeps the banner view in adView so the lifecycle hooks can reach it; the listener's
     * callbacks are empty, so a load that succeeds or fails changes nothing in this fragment.
     */
    public void adMob_BannerAds(View v) {

        adView = v.findViewById(R.id.cd1);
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
        // adView stays null until adMob_BannerAds runs, so each lifecycle hook checks for it first.
        if (adView != null) {
            // Pausing the banner before super.onPause stops its ad work while the fragment is
            // hidden; onResume does the reverse order, resuming only after super.onResume.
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
            // Destroys the banner before the fragment is torn down so the ad view releases what it
            // holds.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Loads the banner in cd1 and an interstitial from the same request; the listener shows the
     * interstitial through displayInterstitial as soon as it finishes loading, so it appears
     * without any user action.
     */
    public void adMob_Interstitial(View v){
        interstitialAd = new InterstitialAd(getActivity());

        // set the ad unit ID
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        AdView bannerView = v.findViewById(R.id.cd1);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();

            }
        });
    }
    /**
     * Requires adMob_Interstitial to have run first, since interstitialAd is only assigned there;
     * isLoaded keeps show from being called before the ad is ready.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }
    /**
     * Builds both lists from images, one entry per element, e.g. 90 ids give labels "IMG1" to
     * "IMG90" with images[0] at index 0. Each call creates new lists, so an adapter built earlier
     * keeps the old ones.
     */
    public void prepareList() {
        imageNames = new ArrayList<>();
        for (int i=0;i<images.length;i++){
            imageNames.add("IMG"+(i+1));
        }
        imageIds = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            imageIds.add(images[i]);
        }
    }

}
