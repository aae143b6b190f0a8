/*
 * Shows an order passed in the Intent and settles it in one of two ways. Paying by points goes
 * straight to the presenter after a balance check. Paying by Alipay first gets an order string
 * from the presenter, then runs the Alipay SDK on a worker thread whose result comes back through
 * mHandler. Both successful paths meet in paid; cancelling asks the presenter and closes with the
 * same result code. init loads the points balance that the balance check reads.
 */
package wx.lanlin.gcl.welfare.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.PayContract;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.IntegralEvent;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.entity.OrderSavaBean;
import wx.lanlin.gcl.welfare.presenter.PayPresenter;
import wx.lanlin.gcl.welfare.utils.PayResult;
import wx.lanlin.gcl.welfare.utils.ToastUtil;
import wx.lanlin.gcl.welfare.utils.Utils;

/**
 * 支付页面: pays an order in points (payType 1) or through Alipay (payType 2), or cancels it.
 */
public class PayActivity extends BaseActivity<PayContract.View, PayContract.Presenter> implements PayContract.View {

    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;
    String orderNumber;
    /**
     * price comes from the Intent extra and is 0 when absent. integral holds the balance from
     * integralResult and stays 0 until that arrives.
     */
    double price;
    double integral;
    /**
     * 1 means points and 2 means Alipay; the RadioGroup listener keeps it in step with the checked
     * button.
     */
    private int payType = 1;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the Alipay result on the main thread, because payV2 runs on a worker thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only status 9000 counts as paid. Any other status shows the SDK's memo and the page
            // stays open for another try.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    paid();
                } else {
                    ToastUtil.showShortToast("支付失败：" + payResult.getMemo());
                }
            }
        }
    };

    @Override
    public PayContract.Presenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public PayContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void init() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        price = getIntent().getDoubleExtra("price", 0);
        tv_order.setText("订单号：" + orderNumber);
        tv_name.setText(getIntent().getStringExtra("productName"));
        tv_price.setText("￥" + Utils.moneyFormat(price));
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than rb_jf selects Alipay.
                payType = checkedId == R.id.rb_jf ? 1 : 2;
            }
        });
        getPresenter().getIntegral(new HashMap<String, String>(), true, true);
    }

    @OnClick({R.id.tv_pay, R.id.tv_cancel, R.id.img_back})
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_cancel:
                getPresenter().ordercancle(map, true, true);
                break;
            case R.id.tv_pay:
                // Alipay needs no balance check. Points pay is refused only when the balance is
                // below the price: a balance of 50 against a price of 80 shows the toast, while 80
                // against 80 pays. Until integralResult arrives the balance is 0, so any positive
                // price is refused.
                if (payType == 2) {
                    getPresenter().orderAlipay(map, true, true);
                } else if (integral < price) {
                    setMsg("积分不足！");
                } else {
                    getPresenter().orderIntegeralPay(map, true, true);
                }
                break;
        }
    }

    /**
     * Both pay paths end here: MineFragment refreshes the points on the event, and the caller
     * gets result 88.
     */
    private void paid() {
        ToastUtil.showShortToast(R.string.pay_success);
        EventBus.getDefault().post(new IntegralEvent(""));
        setResult(88, new Intent());
        finish();
    }

    @Override
    public void orderSava(BaseResponse<OrderSavaBean> baseResponse) {
    }

    @Override
    public void orderAlipay(final BaseResponse<OrderAlipayBean> data) {
        // payV2 waits for the payment to finish, so it must not run on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 receives the order string from the response. Its result map is posted to
                // mHandler so the status is read on the main thread.
                Map<String, String> result = new PayTask(PayActivity.this).payV2(data.getMap().getOrderInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void orderIntegeralPay(BaseResponse<MessageBean> baseResponse) {
        paid();
    }

    /**
     * Cancelling also returns result 88, so the caller sees the same code whether the order was
     * paid or cancelled.
     */
    @Override
    public void ordercancle(BaseResponse<MessageBean> baseResponse) {
        setMsg(baseResponse.getMap().getMessage());
        setResult(88, new Intent());
        finish();
    }

    /**
     * Stores the balance that the pay button compares against price.
     */
    @Override
    public void integralResult(BaseResponse<IntegralBean> result) {
        integral = result.getMap().getIntegral();
        tv_integral.setText("可用积分：" + Utils.moneyFormat(integral));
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
