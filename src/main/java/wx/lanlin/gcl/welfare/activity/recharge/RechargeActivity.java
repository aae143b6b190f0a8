/*
 * Loads the rechargeable amounts from the presenter into a three-column grid and lets the user
 * pick a tile. On pay it sends the picked item's id to the presenter, which answers with an Alipay
 * order string. The SDK call runs on a worker thread, and its result comes back through mHandler,
 * where status 9000 closes the page. list holds the loaded items so onClick can map the adapter's
 * selected position to an id.
 */
package wx.lanlin.gcl.welfare.activity.recharge;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.adapter.RechargeAdapter;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.RechargeContract;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.entity.RechargeBean;
import wx.lanlin.gcl.welfare.presenter.RechargePresenter;
import wx.lanlin.gcl.welfare.utils.PayResult;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

/**
 * 余额充值: pick an amount tile, then pay it by Alipay.
 */
public class RechargeActivity extends BaseActivity<RechargeContract.View, RechargeContract.Presenter> implements RechargeContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    RechargeAdapter rechargeAdapter;
    /**
     * Null until getrechargeList answers. The same list is handed to the adapter, so its positions
     * match the adapter's.
     */
    List<RechargeBean.ListBean> list;
    private static final int SDK_PAY_FLAG = 1;

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Any status other than 9000 shows the SDK memo and keeps the page open for
                // another try.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showShortToast(R.string.pay_success);
                    finish();
                } else {
                    ToastUtil.showShortToast("支付失败：" + payResult.getMemo());
                }
            }
        }
    };

    @Override
    public RechargeContract.Presenter createPresenter() {
        return new RechargePresenter(this);
    }

    @Override
    public RechargeContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        // Three tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new RechargeAdapter(this);
        recyclerView.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickLister(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The adapter remembers the picked position, and every tile is redrawn so the
                // highlight moves to it.
                rechargeAdapter.setThisPosition(position);
                rechargeAdapter.notifyDataSetChanged();
            }
        });
        getPresenter().getrechargeList(new HashMap<String, String>(), true, true);
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View v) {
        // Before the list arrives, or when it is empty, a tap on pay does nothing.
        if (list == null || list.isEmpty()) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // Sends the id of the tile the adapter marks as picked; with the third tile picked, that
        // is list.get(2).getId().
        map.put("id", String.valueOf(list.get(rechargeAdapter.getthisPosition()).getId()));
        getPresenter().getrecharge(map, true, true);
    }

    @Override
    public void getrechargeList(BaseResponse<RechargeBean> baseResponse) {
        list = baseResponse.getMap().getList();
        rechargeAdapter.setDatas(list);
    }

    @Override
    public void getrecharge(final BaseResponse<OrderAlipayBean> data) {
        // payV2 blocks until the payment ends, so it runs on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 receives the order string from the response. Its result map is posted to
                // mHandler so the status is checked on the main thread.
                Map<String, String> result = new PayTask(RechargeActivity.this).payV2(data.getMap().getOrderInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
