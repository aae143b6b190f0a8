/*
 * Shows a swipeable guide of text pages with a row of dots marking the current page, and a button
 * that opens MainActivity and closes the guide. Each PAGES entry produces one page and one dot, so
 * three entries give three pages and three dots.
 */
package wx.lanlin.gcl.welfare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.adapter.ViewPagerAdapter;

/**
 * 引导页
 */
public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_splash_next)
    Button mBtnGoMain;
    @BindView(R.id.ll_indicator)
    LinearLayout indicator;

    private static final String[] PAGES = {"欢迎使用", "扫码绑定售货机", "积分兑换商品"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding must come after setContentView, since the bound views must already be in the
        // layout.
        ButterKnife.bind(this);
        ArrayList<View> views = new ArrayList<>();
        for (String page : PAGES) {
            TextView text = new TextView(this);
            text.setText(page);
            text.setTextSize(24);
            text.setGravity(Gravity.CENTER);
            views.add(text);
            View dot = new View(this);
            // These sizes are raw pixels: each dot is 24 by 24 with 8 pixels on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(24, 24);
            params.setMargins(8, 0, 8, 0);
            indicator.addView(dot, params);
        }
        viewPager.setAdapter(new ViewPagerAdapter(views));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        // The page listener fires only on a change, so the first dot is colored here. A later
        // selectDot(1) would make the second dot red and the rest gray.
        selectDot(0);
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(ContextCompat.getColor(this,
                    i == position ? R.color.colorRed : R.color.text_gray));
        }
    }

    @OnClick(R.id.btn_splash_next)
    public void onClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps Back in MainActivity from returning to the guide.
        finish();
    }
}
