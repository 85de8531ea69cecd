/*
 * Hosts the app's first screen: onCreate puts MenuFragment into R.id.container and wires a side
 * drawer whose list holds three rows. A tap on a drawer row marks it through MenuAdapter, closes
 * the drawer and then opens the matching screen. The action bar's home button opens and closes the
 * drawer through the same ActionBarDrawerToggle that onOptionsItemSelected consults, so the toggle
 * must be built in onCreate before any menu item can arrive.
 */
package krish.pugazh.goodmorningimages;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: MenuFragment in R.id.container, and a drawer, opened from the action bar, with About,
 * Features and Privacy Policy.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Counts up each time a gallery or viewer screen is created.
     */
    static int ac = 0;

    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;
    private MenuAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawer = findViewById(R.id.drawer);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Called after the listener is added and the home button is enabled, so the toggle's icon
        // matches the drawer's current open or closed state.
        toggle.syncState();

        menuAdapter = new MenuAdapter(new ArrayList<>(Arrays.asList("About", "Features", "Privacy Policy")));
        ListView options = findViewById(R.id.options);
        options.setAdapter(menuAdapter);
        options.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuAdapter.setViewSelected(position, true);
                drawer.closeDrawers();
                // Rows map by position: 0 is About, 1 is Features, and any other position opens
                // the privacy page, the only one started as a separate activity.
                if (position == 0) {
                    JPugazH.show(MainActivity.this);
                } else if (position == 1) {
                    new JFeatures().show(MainActivity.this);
                } else {
                    startActivity(new Intent(MainActivity.this, JPrivacy.class));
                }
            }
        });

        // On recreation the fragment manager restores MenuFragment by itself, so adding it only
        // when there is no saved state avoids a second copy stacked in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new MenuFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle claims the home button and moves the drawer; every other item falls through
        // to the default handling.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
