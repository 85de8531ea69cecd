package krish.pugazh.goodmorningimages;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getMainLooper()).idle();
    }

    private void choose(int option) {
        ListView options = activity.findViewById(R.id.options);
        options.performItemClick(options.getChildAt(option), option, option);
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void startsWithTheMenuGridAndTheDrawer() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MenuFragment);
        GridView menu = activity.findViewById(R.id.gd);
        assertEquals(5, menu.getAdapter().getCount());
        assertEquals("5. Rate This App", menu.getAdapter().getItem(4));

        ListView options = activity.findViewById(R.id.options);
        assertEquals(3, options.getChildCount());
        assertEquals("Privacy Policy", ((TextView) options.getChildAt(2)).getText().toString());

        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that a screen would draw by then
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        choose(1);
        assertTrue(options.getChildAt(1).isSelected());
        assertFalse(options.getChildAt(0).isSelected());
        assertFalse(options.getChildAt(2).isSelected());
    }
}
