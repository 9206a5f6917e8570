/*
 * Builds an admin screen with a toolbar titled "QUIZ SGFP" and two swipeable tabs, "Users" and
 * "Premium". onCreate inflates the layout, finds the views, installs the toolbar as action bar,
 * fills a ViewPageAdapter with both fragments, and only then attaches it to the pager and links
 * the tab strip to the pager.
 */
package ci.zkjbcorporation.quizsgfp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class Admin extends AppCompatActivity {

    private AppBarLayout appbarlayoutxp2;
    private Toolbar toolbarxp2;
    private TabLayout tablayoutxp2;
    private ViewPager viewpagerx;
    private ViewPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        appbarlayoutxp2 = findViewById(R.id.appbarlayoutxp2a);
        toolbarxp2 = findViewById(R.id.toolbarxp2a);
        tablayoutxp2 = findViewById(R.id.tablayoutxp2a);
        viewpagerx = findViewById(R.id.viewpagerxa );
        // getSupportActionBar refers to this toolbar only after this call, so the title must be
        // set afterwards.
        setSupportActionBar(toolbarxp2);
        getSupportActionBar().setTitle("QUIZ SGFP");


        adapter = new ViewPageAdapter(getSupportFragmentManager());
        // Fragments take pager positions in the order added: Users at 0, Premium at 1.
        adapter.AddFragment(new frag_userx(), "Users");
        adapter.AddFragment(new frag_deverouille(), "Premium");

        viewpagerx.setAdapter(adapter);

        // Tabs are built from the pager's adapter, so this must follow setAdapter.
        tablayoutxp2.setupWithViewPager(viewpagerx);
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly instead of using the default back handling.
        finish();
    }


}
