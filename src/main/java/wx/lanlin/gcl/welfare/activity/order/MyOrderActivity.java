/*
 * Shows a paged, tab-filtered list of the user's orders and sends each order on to its detail,
 * payment, refund or refund-failure screen. Every reload goes through getOrder, which sends the
 * selected tab's status and the current page to the presenter. Reloads come from the first show, a
 * tab change, pull-to-refresh, load-more, or a screen started with request code 88 returning data.
 * The presenter answers through getorderList, which reads page to decide whether to replace or
 * append rows. page and status_tab are the state shared by all these paths.
 */
package wx.lanlin.gcl.welfare.activity.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.PayActivity;
import wx.lanlin.gcl.welfare.activity.refund.RefundActivity;
import wx.lanlin.gcl.welfare.activity.refund.RefundFailActivity;
import wx.lanlin.gcl.welfare.adapter.MyOrderAdapter;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.OrderContract;
import wx.lanlin.gcl.welfare.entity.OrderBean;
import wx.lanlin.gcl.welfare.presenter.OrderPresenter;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class MyOrderActivity extends BaseActivity<OrderContract.View, OrderContract.Presenter> implements OrderContract.View, SuperRecyclerView.LoadingListener {

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    /**
     * tabs and status_type are parallel arrays: the tab at position i sends status_type[i] as the
     * status value, so both must keep the same length and order.
     */
    String[] tabs = {"全部", "交易成功", "退款中", "已退款", "退款失败"};
    String[] status_type = {"", "4", "7", "6", "8"};
    @BindView(R.id.recycleview)
    SuperRecyclerView recycleview;
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    MyOrderAdapter myOrderAdapter;
    /**
     * page is the 1-based page number of the next request; status_tab is the selected tab
     * position, kept so refresh and load-more reuse the current filter.
     */
    int page, index, status_tab;
    String status;
    List<OrderBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public OrderContract.Presenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title bar action 1 closes the screen; any other action is ignored.
                if (action == 1) {
                    finish();
                }
            }
        });
        status = "";
        page = 1;
        status_tab = 0;
        // Loads page 1 of the first tab straight away, matching the tab TabLayout selects when the
        // first tab is added.
        getOrder(status_tab);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setHasFixedSize(true);
        recycleview.setRefreshEnabled(true);
        recycleview.setLoadMoreEnabled(true);
        recycleview.setLoadingListener(this);
        recycleview.setRefreshProgressStyle(22);
        recycleview.setLoadingMoreProgressStyle(22);
        recycleview.setArrowImageView(R.mipmap.default_ptr_flip);
        for (int i = 0; i < tabs.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabs[i]));
        }
        myOrderAdapter = new MyOrderAdapter(this);
        recycleview.setAdapter(myOrderAdapter);
        // The listener is attached after the tabs are added, so selecting the first tab
        // automatically does not send a second request on top of the one above.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts at page 1, so the response replaces the rows instead of
                // appending to another tab's list.
                page = 1;
                status_tab = tab.getPosition();
                getOrder(status_tab);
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
     * Builds the request for one tab position from status_type and the current page; the position
     * must be within status_type's bounds.
     */
    private void getOrder(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("status", status_type[index]);
        map.put("page", String.valueOf(page));
        getPresenter().getorderList(map, true, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public OrderContract.View createView() {
        return this;
    }


    @Override
    public void onRefresh() {
        page = 1;
        getOrder(status_tab);
    }

    @Override
    public void onLoadMore() {
        // Load-more advances page before asking, e.g. 2 becomes 3, and because page is no longer 1
        // the response is appended.
        page++;
        getOrder(status_tab);
    }

    @Override
    public void getorderList(BaseResponse<OrderBean> response) {
        listBeans = response.getMap().getList();
        // Page 1 replaces the adapter contents and ends the pull-to-refresh indicator; any later
        // page is appended and ends the load-more indicator.
        if (page == 1) {
            myOrderAdapter.setDatas(response.getMap().getList());
            recycleview.completeRefresh();
        } else {
            myOrderAdapter.addDatas(response.getMap().getList());
            recycleview.completeLoadMore();
        }
        // The listener is set again on each response and reads rows from the adapter by position,
        // so it covers both replaced and appended rows.
        myOrderAdapter.setOnItemClickLister(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                Log.e("Order", "index---:" + i);
                // Passes the order number, the item size as "num" and the status; the detail
                // screen uses num as the quantity in its total.
                Intent intent = new Intent(getApplicationContext(), MyOrderDetail.class);
                intent.putExtra("orderNumber", myOrderAdapter.getItem(i).getOrderNumber());
                intent.putExtra("num", myOrderAdapter.getItem(i).getSize());
                intent.putExtra("status", myOrderAdapter.getItem(i).getSTATUS());
                startActivity(intent);
            }

            @Override
            public void type(int i) {
                Log.e("Order", "index---:" + index);
                // The button action depends on the row's status string: "1" opens payment, "4"
                // opens the refund request and "8" opens refund failure, while other statuses do
                // nothing. Only the first two use request code 88, so only their return can reload
                // the list.
                String status = myOrderAdapter.getItem(i).getSTATUS();
                if ("1".equals(status)) {
                    Intent intent = new Intent(getApplicationContext(), PayActivity.class);
                    intent.putExtra("orderNumber", myOrderAdapter.getItem(i).getOrderNumber());
                    intent.putExtra("price", myOrderAdapter.getItem(i).getTotalPrice());
                    intent.putExtra("productName", myOrderAdapter.getItem(i).getProductName());
                    intent.putExtra("order_type", 1);
                    startActivityForResult(intent, 88);
                } else if ("4".equals(status)) {
                    //申请退款
                    Intent intent = new Intent(getApplicationContext(), RefundActivity.class);
                    intent.putExtra("orderNumber", myOrderAdapter.getItem(i).getOrderNumber());
                    startActivityForResult(intent, 88);
                } else if ("8".equals(status)) {
                    //退款失败
                    Intent intent = new Intent(getApplicationContext(), RefundFailActivity.class);
                    intent.putExtra("orderNumber", myOrderAdapter.getItem(i).getOrderNumber());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void setMsg(String string) {
        ToastUtil.showShortToast(string);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 of the current tab only for request 88 with a result intent; a screen
        // that closes without setting result data leaves the list as it is.
        if (requestCode == 88 && data != null) {

            page = 1;
            getOrder(status_tab);
        }
    }
}
