/*
 * Builds the home menu: a grid of five titled image tiles and a banner ad. prepareList fills the
 * title and image lists in matching order, and the adapter is built from them. A tap reads the
 * tapped tile's title and, comparing case-insensitively, either replaces the fragment in
 * R.id.container with a content screen or opens a Play Store page through an ACTION_VIEW intent.
 * The banner is paused, resumed and destroyed along with the fragment.
 */
package krish.pugazh.goodmorningimages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MenuFragment extends Fragment {

    private GridView gridView;
    private ArrayList<String> titles;
    private ArrayList<Integer> imageIds;
    private GridViewAdapter_H adapter;
    /**
     * Assigned in adMob_BannerAds during onCreateView and null until then, which is why the
     * lifecycle methods below check it first.
     */
    AdView adView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        // The Mobile Ads SDK is initialized before the banner request that the next line makes.
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");

        adMob_BannerAds(view);

        // Must run before the adapter is built, since the adapter is given titles and imageIds,
        // which are null until this call.
        prepareList();

        gridView = view.findViewById(R.id.gd);
        adapter = new GridViewAdapter_H(getActivity(), titles, imageIds);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Dispatch is by title text, not by position; a title changed in prepareList must
                // be changed in its branch too, or the tap falls through every branch and does
                // nothing.
                String findName = adapter.getItem(position);

                if(findName.equalsIgnoreCase("1. GM Images")) {

                    try {
                        // replace swaps out whatever fragment is in R.id.container without adding
                        // a back stack entry; any exception here is only printed and the menu
                        // stays on screen.
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, new TamilMorningFragment())
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                else if(findName.equalsIgnoreCase("2. Pro")) {
                    // ACTION_VIEW with a Play Store web URL lets the system pick the store app or
                    // a browser; if no app handles it, ActivityNotFoundException is caught and
                    // printed.
                    Intent goPro = new Intent(Intent.ACTION_VIEW);
                    goPro.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.englishsms"));
                    try {
                        startActivity(goPro);
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    }

                }

                else if(findName.equalsIgnoreCase("2. GM Pictures")) {
                    try {
                        getActivity().getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container, new TamilNightFragment())
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                else if(findName.equalsIgnoreCase("3. Good Morning Positive Quotes")) {

                    try {
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, new GoodmorningpositivequotesFragment())
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                else if(findName.equalsIgnoreCase("4. Good Morning Wishes Free Download")) {

                    try {
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, new MorningWishesFragment())
                                .commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                else if(findName.equalsIgnoreCase("5. Rate This App")) {
                    rateApp();
                }

            }
        });

        return view;
    }

    /**
     * Opens the store listing for the package id in the URL; when no activity can handle the
     * intent, the exception is printed and nothing else happens.
     */
    public void rateApp() {
        Intent rate_App = new Intent(Intent.ACTION_VIEW);
        rate_App.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.goodmorningimages"));
        try {
            startActivity(rate_App);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Same pattern as rateApp, with a different package id in the store URL.
     */
    public void goodmorning() {
        Intent storePage = new Intent(Intent.ACTION_VIEW);
        storePage.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.goodmorningwishes"));
        try {
            startActivity(storePage);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Looks up the banner at R.id.ad and requests an ad; every listener callback is empty, so load
     * results and clicks have no effect in this class.
     */
    public void adMob_BannerAds(View view) {
        adView = view.findViewById(R.id.ad);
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
        // The banner is paused before the superclass call, while onResume resumes it only after
        // the superclass call.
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
     * Each call replaces both lists. Entries pair by index; for example, index 2 pairs "3. Good
     * Morning Positive Quotes" with bestgoodmorningquotes3, and the titles must match the click
     * branches in onCreateView.
     */
    public void prepareList(){
        titles = new ArrayList<>();
        titles.add("1. GM Images");
        titles.add("2. GM Pictures");
        titles.add("3. Good Morning Positive Quotes");
        titles.add("4. Good Morning Wishes Free Download");
        titles.add("5. Rate This App");

        imageIds = new ArrayList<>();
        imageIds.add(R.mipmap.b2);
        imageIds.add(R.mipmap.b10);
        imageIds.add(R.mipmap.bestgoodmorningquotes3);
        imageIds.add(R.mipmap.goodmorningwishes3);
        imageIds.add(R.mipmap.ratethisapp);

    }
}
