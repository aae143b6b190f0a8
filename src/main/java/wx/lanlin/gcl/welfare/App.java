/*
 * Sets up app-wide defaults when the process starts. A static block registers SmartRefreshLayout
 * header and footer creators with white primary and gray accent colors. onCreate keeps the
 * application context in a static field and installs the crash handler. Other code reads that
 * context through getContext, which returns null until onCreate has run.
 */
package wx.lanlin.gcl.welfare;

import android.app.Application;
import android.content.Context;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import wx.lanlin.gcl.welfare.utils.DynamicTimeFormat;
import wx.lanlin.gcl.welfare.utils.MyCrashHandler;

public class App extends Application {


    private static Context mContext;


    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context).setPrimaryColorId(R.color.white).setAccentColorId(R.color.text_gray);//全局设置主题颜色
        });//静态代码块中实现全局刷新头
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            return new ClassicsFooter(context).setPrimaryColorId(R.color.white).setAccentColorId(R.color.text_gray);//全局设置主题颜色
        });//静态代码块中实现全局加载尾

        // Registered after the plain header above, so headers are built by this creator, which
        // adds an update-time label formatted by DynamicTimeFormat.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            return new ClassicsHeader(context).setPrimaryColorId(R.color.white).setAccentColorId(R.color.text_gray).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        MyCrashHandler crashHandler = MyCrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }


    public static Context getContext() {
        return mContext;
    }
}
