/*
 * Robolectric tests that start from MainActivity's menu grid. Each of the first four entries must
 * swap in its gallery fragment with the stated number of images, and the fifth image tapped there
 * must open its viewer showing the matching mipmap. The fifth entry must send view intents to
 * store pages, and the back key in each gallery must restore MenuFragment.
 */
package krish.pugazh.goodmorningimages;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();
    }

    private void tap(GridView grid, int position) {
        // The cell view is asked of the adapter rather than taken from the grid's children; idling
        // lets the fragment transaction or activity start complete before the next check.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(activity.getMainLooper()).idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps menu entry, then the fifth image of the gallery it opens, and checks the viewer shows image n. */
    private void assertGallery(int entry, Class<?> gallery, int images, Class<? extends Activity> viewer,
                               int n, int image) {
        tap(activity.findViewById(R.id.gd), entry);
        assertEquals(gallery, shown().getClass());
        GridView grid = activity.findViewById(R.id.gd1);
        // Counts differ per gallery: 60 for each half of the shared table, 90 quotes and 63
        // wishes.
        assertEquals(images, grid.getAdapter().getCount());

        // Position 4 is the fifth image; for the second entry that is number 61 + 4 = 65.
        tap(grid, 4);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(viewer.getName(), started.getComponent().getClassName());
        assertEquals(String.valueOf(n), started.getStringExtra("img"));
        Activity opened = Robolectric.buildActivity(viewer, started).setup().get();
        // The viewer shows the image as R.id.iw1's background, so the drawable's source resource
        // id names the image.
        assertEquals(image, shadowOf(opened.findViewById(R.id.iw1).getBackground()).getCreatedFromResId());
    }

    @Test
    public void gmImagesOpensTheirGalleryAndViewer() {
        assertGallery(0, TamilMorningFragment.class, 60, JComImageSh.class, 5, R.mipmap.b5);
    }

    @Test
    public void gmPicturesOpensTheirGalleryAndViewer() {
        assertGallery(1, TamilNightFragment.class, 60, JComImageSh.class, 65, R.mipmap.b65);
    }

    @Test
    public void positiveQuotesOpensTheirGalleryAndViewer() {
        assertGallery(2, GoodmorningpositivequotesFragment.class, 90, JGoodmorningquotesshare.class, 5,
                R.mipmap.bestgoodmorningquotes5);
    }

    @Test
    public void wishesOpensTheirGalleryAndViewer() {
        assertGallery(3, MorningWishesFragment.class, 63, JMorningShare.class, 5, R.mipmap.goodmorningwishes5);
    }

    @Test
    public void rateThisAppSendsTheStorePageIntent() {
        tap(activity.findViewById(R.id.gd), 4);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.goodmorningimages",
                rate.getDataString());

        ((MenuFragment) shown()).goodmorning();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.goodmorningwishes",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backKeyInEachGalleryBringsTheMenuBack() {
        for (int entry = 0; entry < 4; entry++) {
            tap(activity.findViewById(R.id.gd), entry);
            assertFalse(shown() instanceof MenuFragment);
            // Both halves of the key press are sent because the gallery acts only on the up event;
            // idling lets its replace commit.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            shadowOf(activity.getMainLooper()).idle();
            assertTrue(shown() instanceof MenuFragment);
        }
    }
}
