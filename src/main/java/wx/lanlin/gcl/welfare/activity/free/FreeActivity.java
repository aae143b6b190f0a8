/*
 * Shows the activity_free layout and nothing else; it holds no state and handles no input.
 */
package wx.lanlin.gcl.welfare.activity.free;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import wx.lanlin.gcl.welfare.R;

public class FreeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free);
    }
}
