/*
 * Hosts three bottom-bar tabs in one frame container, swapping a new fragment into it on each tab
 * tap and on a fresh start, and opens six account screens from the options menu. onCreate binds
 * the static main_balance before any fragment transaction runs, because commit is asynchronous, so
 * a fragment that writes the balance finds the toolbar view already set. After a rotation the
 * fragment manager restores the fragment that was shown, and onCreate loads Home only when there
 * is no saved state.
 */
package sona2.enterprise.neww.demo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Main screen: the Home, Recharge and More tabs under a bottom bar, the closing balance in the
 * toolbar and the account screens in the options menu.
 */
public class Home extends AppCompatActivity {
    /**
     * Static so Bottom_Home can write the closing balance when the dashboard arrives.
     */
    public static TextView main_balance;
    /**
     * Kept as a field so its listener outlives onCreate; it is set only after setContentView has
     * inflated activity_home.
     */
    BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        main_balance = (TextView) findViewById(R.id.main_balance);
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // Returning true marks the tapped item as selected; returning false for an id not in the
        // switch leaves the bar's selection where it was.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each tap builds a new fragment instance, so selecting the current tab again
                // throws away the shown fragment's state and reruns its setup.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        loadFragment(new Bottom_Home());
                        return true;
                    case R.id.navigation_recharge:
                        loadFragment(new Bottom_Recharge());
                        return true;
                    case R.id.navigation_more:
                        loadFragment(new BottomMore());
                        return true;
                }
                return false;
            }
        });
        // Skipped after recreation because the fragment manager has already put the last tab back
        // into frame_container, and loading Home here would replace it.
        if (savedInstanceState == null) {
            loadFragment(new Bottom_Home());
        }
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever sits in frame_container first, so only one tab fragment is
        // shown at a time. The transaction is not added to the back stack, so Back leaves the
        // activity instead of stepping through earlier tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true shows the inflated menu; its item ids are the ones mapped to screens in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.profile:
                startActivity(new Intent(Home.this, Profile.class));
                return true;
            case R.id.change_password:
                startActivity(new Intent(Home.this, Change_Password.class));
                return true;
            case R.id.change_pin:
                startActivity(new Intent(Home.this, ChangePinActivity.class));
                return true;
            case R.id.about_us:
                startActivity(new Intent(Home.this, About_Us.class));
                return true;
            case R.id.contact_us:
                startActivity(new Intent(Home.this, ContactUs.class));
                return true;
            case R.id.feedback:
                startActivity(new Intent(Home.this, Feedback.class));
                return true;
        }
        // Ids not matched above fall through to the framework's default handling, which returns
        // false for items it does not know.
        return super.onOptionsItemSelected(item);
    }
}
