/*
 * Lists the user's orders that are in refund, with two tabs that pick the order status sent to the
 * server. Each tab change, pull-to-refresh or load-more asks the presenter for a page of orders.
 * The answer either replaces or extends the adapter's list, depending on whether page is 1.
 * Tapping an order opens its details, and an order action opens the refund form or the refusal
 * details. A refund form that closes with request code 88 and an Intent causes page 1 to be
 * reloaded.
 */
package wx.lanlin.gcl.welfare.activity.refund;

import android.content.Intent;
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
import wx.lanlin.gcl.welfare.activity.order.MyOrderDetail;
import wx.lanlin.gcl.welfare.adapter.MyOrderAdapter;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.OrderContract;
import wx.lanlin.gcl.welfare.entity.OrderBean;
import wx.lanlin.gcl.welfare.presenter.OrderPresenter;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

/**
 * 退款界面
 */
public class RefundListActivity extends BaseActivity<OrderContract.View,OrderContract.Presenter> implements OrderContract.View, SuperRecyclerView.LoadingListener  {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.recycleview)
    SuperRecyclerView recycleview;
    MyOrderAdapter myOrderAdapter;
    int page;
    String status;
    /**
     * Parallel to status_type: tab position i sends status_type[i]. For example, the second tab,
     * position 1, sends "8".
     */
    String[] tabs = {"退款中","退款失败"};
    String[] status_type = {"7","8"};

    int status_tab;
    int index;
    List<OrderBean.ListBean> listBeans=new ArrayList<>();
    @Override
    public OrderContract.Presenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 1:
                        finish();
                        break;
                }
            }
        });
        status="";
        page=1;
        // Starts on the first tab, so the first request asks for status "7", page 1.
        status_tab=0;
        getOrder(status_tab);
        recycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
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
        myOrderAdapter=new MyOrderAdapter(this);
        recycleview.setAdapter(myOrderAdapter);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs starts paging over, so the answer replaces the list rather than
                // adding to it.
                page=1;
                status_tab=tab.getPosition();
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
     * Builds the request from the tab index and the current page. Callers set page before calling,
     * because the answer handler checks page to choose between replace and append.
     */
    private void getOrder(int i){
        HashMap<String,String> map=new HashMap<>();
        map.put("status",status_type[i]);
        map.put("page",String.valueOf(page));
        getPresenter().getorderList(map,true,true);
    }
    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, so the answer replaces the list.
        page=1;
        getOrder(status_tab);
    }
    @Override
    public void onLoadMore() {
        // Load-more moves to the next page before asking. For example, page 1 becomes 2, and the
        // answer is added to the list.
        page++;
        getOrder(status_tab);
    }

    @Override
    public void getorderList(BaseResponse<OrderBean> orderBeanBaseResponse) {
        listBeans=orderBeanBaseResponse.getMap().getList();
        // Page 1 replaces the adapter's data and ends the refresh animation. Any later page
        // appends and ends the load-more animation.
        if(page==1){
            myOrderAdapter.setDatas(orderBeanBaseResponse.getMap().getList());
            recycleview.completeRefresh();
        }else{
            myOrderAdapter.addDatas(orderBeanBaseResponse.getMap().getList());
            recycleview.completeLoadMore();
        }

        // A new listener is set on every answer. Each one reads items through the adapter at tap
        // time, so positions match the current list.
        myOrderAdapter.setOnItemClickLister(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void type(int p) {
                String status=myOrderAdapter.getItem(p).getSTATUS();
                // Status "1" does nothing. "4" opens the refund form for a result. "8" opens the
                // refusal details. Other statuses are ignored.
                if("1".equals(status)){

                }else if("4".equals(status)){
                    Intent intent = new Intent(getApplicationContext(), RefundActivity.class);
                    intent.putExtra("orderNumber", myOrderAdapter.getItem(p).getOrderNumber());
                    // Request code 88 is the one onActivityResult checks to reload the list after
                    // a refund is sent.
                    startActivityForResult(intent,88);
                }else if("8".equals(status)){
                    Intent intent = new Intent(getApplicationContext(), RefundFailActivity.class);
                    intent.putExtra("orderNumber", myOrderAdapter.getItem(p).getOrderNumber());
                    startActivity(intent);
                }
            }

            @Override
            public void onClick(int p) {
                // A tap on the item itself always opens the order details, passing the order
                // number, its size and its status.
                Intent intent = new Intent(getApplicationContext(), MyOrderDetail.class);
                intent.putExtra("orderNumber", myOrderAdapter.getItem(p).getOrderNumber());
                intent.putExtra("num", myOrderAdapter.getItem(p).getSize());
                intent.putExtra("status", myOrderAdapter.getItem(p).getSTATUS());
                startActivity(intent);
            }
        });

    }

    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public OrderContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refundlist;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refund form closes with a non-null Intent after a refund succeeds, so that case
        // reloads page 1 of the current tab.
        if(requestCode == 88 && data != null){
            page=1;
            getOrder(status_tab);
        }
    }
}
