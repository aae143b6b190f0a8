/*
 * Lets the user pick a package from a horizontal list and pay for it either from the integral
 * balance or through the Alipay SDK. init() requests the package list and the integral balance;
 * tapping a package stores its id and price, and the radio group sets payType. The pay button then
 * branches: payType 1 shows a confirm dialog whose confirm sends an integral recharge, while
 * payType 2 asks the server for order info, runs the SDK payment on a worker thread and hands the
 * result to mHandler on the main thread. Either success ends the activity with result code 88.
 */
package wx.lanlin.gcl.welfare.activity.vip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.adapter.MemberAdapter;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.base.RecyclerViewSpacesItemDecoration;
import wx.lanlin.gcl.welfare.contract.VipContract;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.MemberListBean;
import wx.lanlin.gcl.welfare.entity.OrderAlipayBean;
import wx.lanlin.gcl.welfare.presenter.VipPresenter;
import wx.lanlin.gcl.welfare.utils.PayResult;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class VipActivity extends BaseActivity<VipContract.View, VipContract.Presenter> implements VipContract.View,OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;



    private AlertView mAlertView;

    MemberAdapter memberAdapter;
    /**
     * Pay method code: 1 for the integral balance, 2 for the SDK payment, 3 set by rb_wx. It
     * starts at 2 until the radio group changes it.
     */
    private int payType=2;
    /**
     * -1 means no package has been chosen yet; tv_pay refuses to pay while it holds that value.
     */
    int rechargeId = -1;
    double price;
    /**
     * Integral balance from integralResult(); it stays 0.0 until that reply arrives, so before
     * then any positive price counts as insufficient.
     */
    double integral;
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the main thread during construction, so this handler delivers messages on the
     * main thread, where the payment result can show toasts and finish the activity.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String memo = payResult.getMemo();
                    Log.e("Pay","resultInfo--" +resultInfo);
                    Log.e("Pay","resultStatus--" +resultStatus);
                    Log.e("Pay","memo--" +memo);
                    // Only status "9000" counts as success; any other status is shown as a failure
                    // with the memo text.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        ToastUtil.showShortToast(R.string.pay_success);
                        Intent it = new Intent ();
                        // Result code 88 with an empty intent, the same as the integral path in
                        // getfxRechargeByIntegral().
                        VipActivity.this.setResult(88,it);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败

                        ToastUtil.showShortToast("支付失败："+memo);


                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    public VipContract.Presenter createPresenter() {
        return new VipPresenter(this);
    }


    @Override
    public VipContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }


    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        HashMap<String, Integer> spaceConfig = new HashMap<>();
        int space = 5;
        spaceConfig.put("top_decoration", space);
        spaceConfig.put("bottom_decoration", space);
        spaceConfig.put("left_decoration", space);
        spaceConfig.put("right_decoration", space);
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceConfig));
        memberAdapter = new MemberAdapter(this);
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickLister(new MemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the tapped row and redraws so the adapter can show the selection, then
                // copies that item's id and price for getPay().
                memberAdapter.setThisPosition(position);
                memberAdapter.notifyDataSetChanged();
                rechargeId = memberAdapter.getItem(position).getId();
                price = memberAdapter.getItem(position).getPrice();

            }
        });
        HashMap<String,String> map = new HashMap<>();
        getPresenter().getMemberList(map,true,true);
        getIntegral();
        rg_pay.setOnCheckedChangeListener(new MyRadioButtonListener());
        // Built once and reused; this activity is its item listener, so its buttons arrive in
        // onItemClick(Object, int).
        mAlertView = new AlertView("提示", "确认积分支付？", "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, this).setCancelable(true) ;
    }

    //未进入页面前获取积分
    private void getIntegral() {
        HashMap<String,String> map = new HashMap<>();
        getPresenter().getIntegral(map,true,true);
    }
    @OnClick({R.id.tv_pay,R.id.img_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_pay:
                if (rechargeId == -1) {
                    ToastUtil.showShortToast("请先选择套餐");
                    return;
                }
                getPay();
                break;
        }

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position -1 is handled as the cancel button; any other position confirms and sends the
        // integral recharge request.
        if(position==-1){
            mAlertView.dismiss();
        }else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("rechargeId", rechargeId);
            map.put("payType", payType);
            getPresenter().getfxRechargeByIntegral(map, true, true);
        }

    }

    @Override
    public void getMemberList(BaseResponse<MemberListBean> result) {
        memberAdapter.setDatas(result.getMap().getList());
        // Resets the highlighted row to none after new data arrives.
        memberAdapter.setThisPosition(-1);

    }

    @Override
    public void getfxRecharge(final BaseResponse<OrderAlipayBean> data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                // payV2 blocks until the SDK payment finishes, which is why this runs on its own
                // thread rather than the main one.
                Map<String, String> result = alipay.payV2(data.getMap().getOrderInfo(), true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map travels as msg.obj and is read back in mHandler's SDK_PAY_FLAG
                // case.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void integralResult(BaseResponse<IntegralBean> response) {
        integral = response.getMap().getIntegral();


    }

    @Override
    public void getfxRechargeByIntegral(BaseResponse response) {
        ToastUtil.showShortToast(R.string.pay_success);
        Intent it = new Intent ();
        this.setResult(88,it);
        finish();
    }



    /**
     * 支付
     */
    private void getPay() {
        // Example: integral 50 and price 80 shows the shortage message; integral 100 opens the
        // confirm dialog, and the request is sent only after the user confirms.
        if (payType == 1) {
            if (integral<price) {
                setMsg("积分不足！");
            }else {
                mAlertView.show();
            }
        }else if (payType == 2) {
            // For this path the server is asked for order info first; its reply arrives in
            // getfxRecharge(), which starts the SDK payment.
            HashMap<String, Object> map = new HashMap<>();
            map.put("rechargeId", rechargeId);
            map.put("payType", payType);
            getPresenter().getfxRecharge(map, true, true);
        }
    }



    class MyRadioButtonListener implements RadioGroup.OnCheckedChangeListener
    {

        public void onCheckedChanged(RadioGroup group, int checkedId)
        {

            // Ids outside these three leave payType unchanged.
            switch (checkedId) {
                case R.id.rb_jf:
                    payType = 1;
                    break;
                case R.id.rb_zfb:
                    payType = 2;
                    break;

                case R.id.rb_wx:
                    payType = 3;
                    break;
            }
        }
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
