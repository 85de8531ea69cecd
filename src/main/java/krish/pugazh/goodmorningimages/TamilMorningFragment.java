/*
 * Builds a grid from a numbered range of the shared images table, titles each cell "IMG" plus its
 * number, and loads a banner into R.id.cd1. The range comes from first and last, which subclasses
 * such as TamilNightFragment set in their constructors before onCreateView reads them. A tap turns
 * the grid position back into an image number and hands it, as a string extra, to JComImageSh,
 * while the back key swaps a new MenuFragment into the container. The banner follows the
 * fragment's lifecycle through onPause, onResume and onDestroy.
 */
package krish.pugazh.goodmorningimages;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Grid of JComImageSh's images first to last; tapping one opens JComImageSh on that image's number,
 * and the back key returns to MenuFragment.
 */
public class TamilMorningFragment extends Fragment {

    /**
     * JComImageSh's images in its order: number n is images[n - 1].
     */
    static final int[] images = {
            R.mipmap.b1, R.mipmap.b2, R.mipmap.b3, R.mipmap.b4, R.mipmap.b5,
            R.mipmap.b6, R.mipmap.b7, R.mipmap.b8, R.mipmap.b9, R.mipmap.b10,
            R.mipmap.b11, R.mipmap.b12, R.mipmap.b13, R.mipmap.b14, R.mipmap.b15,
            R.mipmap.b16, R.mipmap.b17, R.mipmap.b18, R.mipmap.b19, R.mipmap.b20,
            R.mipmap.b21, R.mipmap.b22, R.mipmap.b23, R.mipmap.b24, R.mipmap.b25,
            R.mipmap.b26, R.mipmap.b27, R.mipmap.b28, R.mipmap.b29, R.mipmap.b30,
            R.mipmap.b31, R.mipmap.b32, R.mipmap.b33, R.mipmap.b34, R.mipmap.b35,
            R.mipmap.b36, R.mipmap.b37, R.mipmap.b38, R.mipmap.b39, R.mipmap.b40,
            R.mipmap.b41, R.mipmap.b42, R.mipmap.b43, R.mipmap.b44, R.mipmap.b45,
            R.mipmap.b46, R.mipmap.b47, R.mipmap.b48, R.mipmap.b49, R.mipmap.b50,
            R.mipmap.b51, R.mipmap.b52, R.mipmap.b53, R.mipmap.b54, R.mipmap.b55,
            R.mipmap.b56, R.mipmap.b57, R.mipmap.b58, R.mipmap.b59, R.mipmap.b60,
            R.mipmap.b61, R.mipmap.b62, R.mipmap.b63, R.mipmap.b64, R.mipmap.b65,
            R.mipmap.b66, R.mipmap.b67, R.mipmap.b68, R.mipmap.b69, R.mipmap.b70,
            R.mipmap.b71, R.mipmap.b72, R.mipmap.b73, R.mipmap.b74, R.mipmap.b75,
            R.mipmap.b76, R.mipmap.b77, R.mipmap.b78, R.mipmap.b79, R.mipmap.b80,
            R.mipmap.b81, R.mipmap.b82, R.mipmap.b83, R.mipmap.b84, R.mipmap.b85,
            R.mipmap.b86, R.mipmap.b87, R.mipmap.b88, R.mipmap.b89, R.mipmap.b90,
            R.mipmap.b91, R.mipmap.b92, R.mipmap.b93, R.mipmap.b94, R.mipmap.b95,
            R.mipmap.b96, R.mipmap.b97, R.mipmap.b98, R.mipmap.b99, R.mipmap.b100,
            R.mipmap.b101, R.mipmap.b102, R.mipmap.b103, R.mipmap.b104, R.mipmap.b105,
            R.mipmap.b106, R.mipmap.b107, R.mipmap.b108, R.mipmap.b109, R.mipmap.b110,
            R.mipmap.b111, R.mipmap.b112, R.mipmap.b113, R.mipmap.b114, R.mipmap.b115,
            R.mipmap.b116, R.mipmap.b117, R.mipmap.b118, R.mipmap.b119, R.mipmap.b120
    };

    /**
     * Inclusive, 1-based bounds into images: 1 to 60 selects images[0] to images[59].
     */
    int first = 1;
    int last = 60;
    AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tamilmorning, container, false);

        // Every creation of this view counts, including a return to this gallery from the menu.
        MainActivity.ac++;

        // Initialises the ad service with the app id string before the banner's request is built
        // and loaded.
        MobileAds.initialize(getActivity(), getActivity().getResources().getString(R.string.app_id));
        adView = view.findViewById(R.id.cd1);
        adView.loadAd(new AdRequest.Builder().build());

        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Integer> imageIds = new ArrayList<>();
        // Fills two parallel lists, one entry per number, so adapter position p holds number first
        // + p; for TamilNightFragment, 61 to 120 gives 60 entries.
        for (int n = first; n <= last; n++) {
            titles.add("IMG" + n);
            imageIds.add(images[n - 1]);
        }

        GridView gridView = view.findViewById(R.id.gd1);
        gridView.setAdapter(new GridViewAdapter_Img(getActivity(), titles, imageIds));
        // Each cell starts its animation offset by 0.2 of the animation's duration per column and
        // per row, so the grid fills in as a diagonal wave.
        gridView.setLayoutAnimation(new GridLayoutAnimationController(
                AnimationUtils.loadAnimation(getContext(), R.anim.gv_anim), 0.2f, 0.2f));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inverts the mapping built above: in TamilNightFragment, position 4 gives 61 + 4
                // = 65, which JComImageSh treats as the same 1-based number.
                int n = first + position;
                Intent viewer = new Intent(getActivity(), JComImageSh.class);
                Bundle extras = new Bundle();
                // The number travels as a string, and "title" is "cm" followed by the same number.
                extras.putString("img", String.valueOf(n));
                extras.putString("title", "cm" + n);
                extras.putString("head", "HaPyY NewYear");
                viewer.putExtras(extras);
                startActivity(viewer);
                // Called after startActivity so the transition applies to the activity just
                // started.
                Animatoo.animateShrink(getActivity());
            }
        });

        // The root must be focusable and hold focus to receive the key events the listener below
        // watches.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed on both down and up, so the activity's own back handling does
                // not run; only the up event swaps screens, so one press replaces the fragment
                // once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) backHome();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    public void backHome() {
        // Replaces without adding to the back stack, so the menu shown is a new MenuFragment
        // rather than a restored one.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new MenuFragment())
                .commit();
    }

    @Override
    public void onPause() {
        // adView is assigned only in onCreateView, so each lifecycle method checks it before
        // touching the banner.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner resumes after the fragment itself resumes, while pause and destroy run before
        // the base class.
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
}
