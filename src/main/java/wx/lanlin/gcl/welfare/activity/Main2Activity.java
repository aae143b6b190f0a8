/*
 * Hosts four tab fragments in one container and switches among them with a RadioGroup, showing the
 * picked fragment and hiding the others. onCreate reuses the fragments the FragmentManager
 * restored under the tags tab0 to tab3 and adds only the missing ones. EventBus events switch tabs
 * by checking a radio button, which goes through the same listener as a tap. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package wx.lanlin.gcl.welfare.activity;

import android.Manifest;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.entity.FinishBean;
import wx.lanlin.gcl.welfare.entity.IndexEvent;
import wx.lanlin.gcl.welfare.fragment.IndexFragment;
import wx.lanlin.gcl.welfare.fragment.MachineFragment;
import wx.lanlin.gcl.welfare.fragment.MineFragment;
import wx.lanlin.gcl.welfare.fragment.UnshippedFragment;

/**
 * Four tabs; each fragment is added once and then only shown or hidden, so all stay alive.
 */
public class Main2Activity extends AppCompatActivity {

    private final Fragment[] fragments = {new IndexFragment(), new MachineFragment(),
            new UnshippedFragment(), new MineFragment()};
    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The tags identify the slots, so after recreation the restored instance replaces the
            // fresh one in the array and is not added a second time.
            Fragment restored = manager.findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else {
                transaction.add(R.id.fl_container, fragments[i], "tab" + i);
            }
            // Only slot 0 is left unhidden, so the first tab is what the user sees at start.
            if (i > 0) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        tabs = findViewById(R.id.rg_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position in the group picks the fragment: the third button
                // gives index 2, which is the UnshippedFragment. When the check is cleared,
                // checkedId is -1 and no child matches. The index is then -1 and all four
                // fragments are hidden.
                int index = group.indexOfChild(group.findViewById(checkedId));
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (int i = 0; i < fragments.length; i++) {
                    if (i == index) {
                        transaction.show(fragments[i]);
                    } else {
                        transaction.hide(fragments[i]);
                    }
                }
                transaction.commit();
            }
        });
        EventBus.getDefault().register(this);
        // The Mine tab's service-line dialog dials only once this is granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
    }

    /**
     * Expects the group's child at index to be a RadioButton. Checking it fires the listener
     * above, and that listener does the actual switch.
     */
    private void selectTab(int index) {
        ((RadioButton) tabs.getChildAt(index)).setChecked(true);
    }

    /**
     * MAIN thread mode lets the handler touch the RadioGroup directly; a FinishBean moves to tab
     * 1, the MachineFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishBean(FinishBean event) {
        selectTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexEvent(IndexEvent event) {
        selectTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
