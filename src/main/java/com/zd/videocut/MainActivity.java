/*
 * Hosts two tab labels that swap the content area between the home and command fragments. Each tap
 * colours the chosen tab with the primary colour and the other black.
 */
package com.zd.videocut;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zd.videocut.fragment.CommandFragment;
import com.zd.videocut.fragment.HomeFragment;

/**
 * Home screen first; the two bottom tabs switch between HomeFragment and CommandFragment.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    private TextView homeTab;
    private TextView commandTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeTab = findViewById(R.id.tab_home_tv);
        commandTab = findViewById(R.id.tab_command_tv);
        homeTab.setOnClickListener(this);
        commandTab.setOnClickListener(this);
        // Running the click handler on the home tab once at start selects it and puts the first
        // fragment in content_fl; without this no fragment is shown until a tab is tapped.
        onClick(homeTab);
    }

    @Override
    public void onClick(View v) {
        boolean home = v.getId() == R.id.tab_home_tv;
        homeTab.setTextColor(getResources().getColor(home ? R.color.colorPrimary : R.color.black));
        commandTab.setTextColor(getResources().getColor(home ? R.color.black : R.color.colorPrimary));
        // Every click, even on the tab already chosen, makes a new fragment that replaces the one
        // shown.
        Fragment fragment = home ? HomeFragment.newInstance() : CommandFragment.newInstance();
        getFragmentManager().beginTransaction().replace(R.id.content_fl, fragment).commit();
    }
}
