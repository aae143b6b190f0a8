/*
 * Shows a single HomeFragment in fl_container.
 */
package wx.lanlin.gcl.welfare.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.fragment.HomeFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // On recreation the FragmentManager restores the earlier HomeFragment, so adding one only
        // on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new HomeFragment()).commit();
        }
    }
}
