/*
 * Robolectric tests that drive MainActivity through its drawer. Each test builds and resumes a new
 * activity, lets queued main-thread work such as the first fragment commit finish, then taps a
 * drawer row by position and checks the dialog or activity it opens. The first test also checks
 * the menu grid's five entries and that the home button opens the drawer.
 */
package krish.pugazh.goodmorningimages;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.BaseAdapter;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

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
        // Runs the pending fragment transaction so MenuFragment's grid exists before a test looks
        // it up.
        shadowOf(activity.getMainLooper()).idle();
    }

    private void choose(int option) {
        ListView options = activity.findViewById(R.id.options);
        // Passes the row's view, position and id as the list would on a real tap; idling then lets
        // the drawer close and the dialog or activity start.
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
        // android.R.id.home is the item the drawer toggle answers to.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The drawer opens by animation; advancing the clock a second and then computing one
        // scroll frame lets it reach its open position before the check.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that a screen would draw by then
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        ((BaseAdapter) options.getAdapter()).notifyDataSetChanged(); // the list binds its views again
        shadowOf(activity.getMainLooper()).idle();
        // After the second row is chosen, only that row reports selected and its neighbours do
        // not.
        choose(1);
        assertTrue(options.getChildAt(1).isSelected());
        assertFalse(options.getChildAt(0).isSelected());
        assertFalse(options.getChildAt(2).isSelected());
    }

    @Test
    public void aboutShowsTheVersionTextAndContactLinks() {
        choose(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.abt);
        String shown = text.getText().toString();
        // The shown text is passed as the failure message so a mismatch prints what the dialog
        // held.
        assertTrue(shown, shown.contains("Version 20.0"));
        assertTrue(shown.contains(activity.getString(R.string.about)));
        URLSpan[] links = text.getUrls();
        // The contact address is expected as the last link in the text.
        assertEquals("mailto:support@apps.example", links[links.length - 1].getURL());
    }

    @Test
    public void featuresShowsTheVersionLineAndTheFeatureList() {
        choose(1);
        TextView text = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.hd);
        String shown = text.getText().toString();
        assertTrue(shown, shown.contains("VERSION " + activity.getString(R.string.m14)));
        assertTrue(shown.contains("Features:\n\t1. Cute collection"));
    }

    @Test
    public void privacyPolicyOpensThePolicyPageAndKeepsLinksInside() {
        choose(2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JPrivacy.class.getName(), started.getComponent().getClassName());

        // Builds the policy screen from the very intent the drawer sent, so its extras and
        // component match a real start.
        JPrivacy privacy = Robolectric.buildActivity(JPrivacy.class, started).setup().get();
        WebView page = privacy.findViewById(R.id.wb);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(privacy.url, shadow.getLastLoadedUrl());

        String link = "https://example.com/terms";
        // Returning true means the WebView handles the link itself, and the last loaded URL then
        // shows it was loaded in the same view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, link));
        assertEquals(link, shadow.getLastLoadedUrl());
    }
}
