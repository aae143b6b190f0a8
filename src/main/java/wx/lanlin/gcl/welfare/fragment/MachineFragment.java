/*
 * Shows a machine's goods: a one-image banner, a horizontal hot-goods row, category tabs and a
 * three-column goods grid. Tapping an item in either list opens ShoppingCartActivity with that
 * item. init, a MachineEvent and a LoginEvent all read "psw" and "machineCode" from preferences.
 * An empty psw sets status to 0 at once; otherwise the presenter's getUserStatus callback sets
 * status. getData then chooses which layout is visible and requests categories and hot goods;
 * getCategory builds the tabs, and each tab selection requests goods through getShop. The lists
 * mTab, dataBean and hotShopBean must stay aligned with tab and adapter positions, because click
 * handlers index them directly.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.ShoppingCartActivity;
import wx.lanlin.gcl.welfare.adapter.HotShopAdapter;
import wx.lanlin.gcl.welfare.adapter.ShopAdapter;
import wx.lanlin.gcl.welfare.base.BaseFragment;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.RecyclerViewSpacesItemDecoration;
import wx.lanlin.gcl.welfare.contract.MachineContract;
import wx.lanlin.gcl.welfare.entity.CategoryBean;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.IndexEvent;
import wx.lanlin.gcl.welfare.entity.LoginEvent;
import wx.lanlin.gcl.welfare.entity.MachineEvent;
import wx.lanlin.gcl.welfare.entity.ShopBean;
import wx.lanlin.gcl.welfare.presenter.MachinePresenter;
import wx.lanlin.gcl.welfare.utils.GlideImageLoader;
import wx.lanlin.gcl.welfare.utils.MyTabLayout;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class MachineFragment extends BaseFragment<MachineContract.View, MachineContract.Presenter> implements MachineContract.View {

    @BindView(R.id.tabs)
    MyTabLayout myTabLayout;
    @BindView(R.id.rl_hot)
    RecyclerView rl_hot;
    @BindView(R.id.rl_shop)
    RecyclerView rl_shop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lay_all)
    CoordinatorLayout lay_all;
    @BindView(R.id.lay_nolog)
    LinearLayout lay_nolog;
    /**
     * Holds the categories that are shown, in tab order; a tab's position is used as an index into
     * this list.
     */
    private List<CategoryBean.ListBean> mTab = new ArrayList<>();
    ShopAdapter shopAdapter;
    HotShopAdapter hotShopAdapter;
    /**
     * Holds the list last given to shopAdapter, so a grid position picks the same item that is
     * displayed.
     */
    List<ShopBean.ListBean> dataBean = new ArrayList<>();
    List<ShopBean.ListBean> hotShopBean = new ArrayList<>();
    /**
     * Only whether psw is empty is checked here; an empty value is treated as not logged in.
     */
    String psw;
    String machineCode;
    List<Integer> image = new ArrayList<>();
    /**
     * 1 after a user-status response whose status is not "1", 0 otherwise; getData reads it to
     * decide what to show.
     */
    int status = 0;

    @Override
    public MachineContract.View createView() {
        return this;
    }


    @Override
    public MachineContract.Presenter createPresenter() {
        return new MachinePresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_fragment;
    }

    @Override
    public void init() {
        // The banner holds a single local image, also when init runs again for a new view.
        image.clear();
        image.add(R.mipmap.img_banner1);
        //设定图片加载器
        banner.setImages(image).setImageLoader(new GlideImageLoader()).start();


        // onEvent is sticky, so registering can at once deliver a MachineEvent posted earlier;
        // that re-reads preferences and may start the status request.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .navigationBarEnable(false)
                .init();
        machineCode = PreferencesUtils.getString(mContext, "machineCode");

        psw = PreferencesUtils.getString(mContext, "psw");
        // With no psw, status 0 makes getData hide the content without sending any request.
        if (TextUtils.isEmpty(psw)) {
            status = 0;
            getData();
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The request is sent with an empty map; its result arrives in getUserStatus, which
            // then calls getData.
            getPresenter().getUserStatus(map, true, true);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_hot.setLayoutManager(manager);
        // The horizontal row gets only a right-side gap, passed as-is to
        // RecyclerViewSpacesItemDecoration.
        HashMap<String, Integer> hotSpace = new HashMap<>();
        hotSpace.put("right_decoration", 5);
        rl_hot.addItemDecoration(new RecyclerViewSpacesItemDecoration(hotSpace));
        hotShopAdapter = new HotShopAdapter(mContext);
        rl_hot.setAdapter(hotShopAdapter);
        hotShopAdapter.setOnItemClickLister(new HotShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes hotShopBean, which getHotShop sets together with the adapter's data.
                ShopBean.ListBean listBean = hotShopBean.get(pos);
                Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                intent.putExtra("data", listBean);
                startActivity(intent);
            }
        });

        // The goods grid has three columns, with the same gap on all four sides of each cell.
        rl_shop.setLayoutManager(new GridLayoutManager(mContext, 3));
        HashMap<String, Integer> space = new HashMap<>();
        space.put("top_decoration", 5);
        space.put("bottom_decoration", 5);
        space.put("left_decoration", 5);
        space.put("right_decoration", 5);
        rl_shop.addItemDecoration(new RecyclerViewSpacesItemDecoration(space));
        shopAdapter = new ShopAdapter(mContext);
        rl_shop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickLister(new ShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                ShopBean.ListBean listBean = dataBean.get(pos);
                Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                intent.putExtra("data", listBean);
                startActivity(intent);
            }
        });

        //设置tab的切换事件
        myTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CategoryBean.ListBean listBean = mTab.get(tab.getPosition());
                HashMap<String, String> map = new HashMap<>();
                map.put("machineCode", machineCode);
                map.put("categoryId", listBean.getId() + "");
                getPresenter().getShop(map, true, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * With status 1 and no machine code, the no-machine layout is shown. With status 1 and a code,
     * the content is shown and categories plus that machine's hot goods are requested. With status
     * 0, only lay_all is hidden and lay_nolog keeps its current visibility.
     */
    private void getData() {
        Log.e("Mac", "status---:" + status);
        Log.e("Mac", "machineCode---:" + machineCode);
        if (status == 1) {
            if (TextUtils.isEmpty(machineCode)) {
                lay_all.setVisibility(View.GONE);
                lay_nolog.setVisibility(View.VISIBLE);

            } else {
                lay_all.setVisibility(View.VISIBLE);
                lay_nolog.setVisibility(View.GONE);
                HashMap<String, String> map = new HashMap<>();
                getPresenter().getCategory(map, true, true);
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("machineCode", machineCode);
                getPresenter().getHotShop(map1, true, true);
            }
        } else {
            lay_all.setVisibility(View.GONE);
        }
    }

    /**
     * tv_add sends an IndexEvent with an empty string, leaving its handling to the event's
     * subscribers.
     */
    @OnClick({R.id.tv_add})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add) {
            EventBus.getDefault().post(new IndexEvent(""));

        }
    }

    /**
     * A response status of "1" makes the row INVISIBLE, so it keeps its space. Otherwise the new
     * list replaces both hotShopBean and the adapter data, so tap positions match the shown items.
     */
    @Override
    public void getHotShop(BaseResponse<ShopBean> response) {
        if ("1".equals(response.getStatus())) {
            rl_hot.setVisibility(View.INVISIBLE);
        } else {
            hotShopBean = response.getMap().getList();
            rl_hot.setVisibility(View.VISIBLE);
            hotShopAdapter.setDatas(response.getMap().getList());
        }


    }

    /**
     * Keeps only categories whose is_show is 0. For example, [A(0), B(1), C(0)] yields tabs A and
     * C, and tab positions 0 and 1 map to A and C.
     */
    @Override
    public void getCategory(BaseResponse<CategoryBean> response) {
        mTab.clear();
        for (int i = 0; i < response.getMap().getList().size(); i++) {
            if (0 == response.getMap().getList().get(i).getIs_show()) {
                mTab.add(response.getMap().getList().get(i));
            }
        }
        List<String> strings = new ArrayList<>();
        // The old tabs are removed before setTitle, so tabs from an earlier category list don't
        // remain ahead of mTab's new order.
        myTabLayout.removeAllTabs();
        strings.clear();
        for (int i = 0; i < mTab.size(); i++) {
            strings.add(mTab.get(i).getName());
        }

        myTabLayout.setTitle(strings);

        myTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CategoryBean.ListBean listBean = mTab.get(tab.getPosition());
                HashMap<String, String> map = new HashMap<>();
                map.put("machineCode", machineCode);
                map.put("categoryId", listBean.getId() + "");
                getPresenter().getShop(map, true, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Replaces dataBean with the selected category's goods, so grid taps index the list now shown.
     */
    @Override
    public void getShop(BaseResponse<ShopBean> response) {
        dataBean = response.getMap().getList();
        shopAdapter.setDatas(response.getMap().getList());
    }

    /**
     * A response status of "1" sets status to 0 (content hidden); any other status sets it to 1.
     * Either way getData then updates the screen.
     */
    @Override
    public void getUserStatus(BaseResponse<FindUserBean> response) {
        if ("1".equals(response.getStatus())) {
            status = 0;

        } else {
            status = 1;

        }
        getData();
    }

    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }


    /**
     * Pairs with the register call in init, so that a later init for a new view can register
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Delivered on the main thread, including an earlier sticky post; it re-reads both preferences
     * and repeats the status decision that init makes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MachineEvent event) {
        machineCode = PreferencesUtils.getString(mContext, "machineCode");
        Log.e("MachinF", "MachineEvent---:" + machineCode);

        psw = PreferencesUtils.getString(mContext, "psw");
        if (TextUtils.isEmpty(psw)) {
            status = 0;
            getData();

        } else {
            HashMap<String, String> map = new HashMap<>();
            getPresenter().getUserStatus(map, true, true);
        }

    }

    /**
     * Not sticky, so it sees only login events posted while the fragment is registered; it repeats
     * the same status decision.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {

        psw = PreferencesUtils.getString(mContext, "psw");
        machineCode = PreferencesUtils.getString(mContext, "machineCode");
        if (TextUtils.isEmpty(psw)) {
            status = 0;
            getData();

        } else {
            HashMap<String, String> map = new HashMap<>();
            getPresenter().getUserStatus(map, true, true);
        }
    }

    /**
     * Requests made with this transformer end when the fragment pauses, so their responses never
     * reach the callbacks once it is paused.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }
}
