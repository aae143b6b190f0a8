/*
 * Shows the signed-in user's points and pays for orders read from QR codes. On init it logs in
 * again with the user name and password kept in preferences. loginResult saves the returned access
 * token and asks for the points, which integralResult shows. A scan whose text contains "fafu_"
 * fetches the order, and scanResult shows it in a dialog whose confirm button sends the stored
 * token and the order number to getPay. payResult closes that dialog and, on success, reloads the
 * points, so the token saved by loginResult must exist before paying.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.Main2Activity;
import wx.lanlin.gcl.welfare.activity.qrcode.CustomCaptureActivity;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseFragment;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.HomeContract;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.LoginBean2;
import wx.lanlin.gcl.welfare.entity.OrderScanBean;
import wx.lanlin.gcl.welfare.entity.PayBean;
import wx.lanlin.gcl.welfare.presenter.HomePresenter;
import wx.lanlin.gcl.welfare.utils.ImageUtils;
import wx.lanlin.gcl.welfare.utils.MyDialog;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;
import wx.lanlin.gcl.welfare.utils.Utils;

public class HomeFragment extends BaseFragment<HomeContract.View, HomeContract.Presenter> implements HomeContract.View {

    Dialog mDialog;
    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.tv_user)
    TextView tv_user;
    /**
     * Order dialog, built anew by getDialogDetails on each successful scan and closed by its close
     * icon or by payResult.
     */
    MyDialog mMyDialog;
    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter(mContext);
    }

    @Override
    public void init() {
        Log.e("Home","111111");

        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
                .init();
        // Reads the stored credentials; the user name is also put in tv_user as soon as the login
        // request is sent.
        String user= PreferencesUtils.getString(mContext,"user");
        String psw= PreferencesUtils.getString(mContext,"psw");
        HashMap<String, String> map = new HashMap<>();
        map.put("userName",user);
        map.put("password",psw);
        getPresenter().login2(map, true, true);
        tv_user.setText(user);

    }


    @OnClick({R.id.scanning, R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                startActivity(new Intent(mContext, Main2Activity.class));
                break;
            case R.id.scanning:
                // The scanner is started for this support fragment so its result returns to this
                // fragment's onActivityResult, with CustomCaptureActivity as the camera screen.
                IntentIntegrator zxingScan = IntentIntegrator.forSupportFragment(HomeFragment.this);
                zxingScan.setCaptureActivity(CustomCaptureActivity.class);
                zxingScan.initiateScan();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // go to the superclass; null contents mean the scan was cancelled, which does nothing.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                Log.e("HomeFragment", "result.getContents():" + result.getContents());
                    // Only texts containing "fafu_" anywhere are taken as order codes and sent
                    // whole as qrCode; any other text shows a format-error toast.
                    if (result.getContents().contains("fafu_")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("qrCode", result.getContents());
                        getPresenter().getOrderByScan(map, true, true);
                    }else{
                        ToastUtil.showShortToast("二维码格式错误！");
                    }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void loginResult(BaseResponse<LoginBean2> data) {
        // The token is trimmed and saved under "accessToken" so the pay button and the points
        // refresh after payment can read it later; the points request is chained here because it
        // needs this token.
        String accessToken=data.getMap().getResult().getAppToken().getAccessToken().trim();
        PreferencesUtils.putString(mContext,"accessToken",accessToken);
        Log.e("HomeFragment","accessToken received");
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken",accessToken);
        getPresenter().getIntegral(map, true, true);
    }

    @Override
    public void scanResult(BaseResponse<OrderScanBean> data) {
        // Status "1" shows only a toast; any other status opens the order dialog.
        if ("1".equals(data.getStatus())) {
            ToastUtil.showShortToast("格式错误！");
        } else {
            getDialogDetails(data);



        }
    }


    /**
     * Name and image come from the first list entry only, quantity is the list size and price is
     * the item's total; e.g. a list of three entries shows quantity 3 and the first product's
     * name. The list must hold at least one entry.
     */
    private void getDialogDetails(BaseResponse<OrderScanBean> data) {
        // 设置对话框布局
        View headerView = getLayoutInflater().inflate(R.layout.dialog_details, null);

        ImageView img_close = headerView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mMyDialog.dismiss();
            }
        });

        TextView tv_name = headerView.findViewById(R.id.tv_shopname);
        TextView tv_num = headerView.findViewById(R.id.tv_shopnum);
        TextView tv_price = headerView.findViewById(R.id.tv_shopprice);
        ImageView iv_goods_img= headerView.findViewById(R.id.iv_shop);
        tv_name.setText(data.getMap().getList().get(0).getProductName());
        tv_num.setText("数量：" + data.getMap().getList().size());
        tv_price.setText("￥"+Utils.moneyFormat(data.getMap().getItem().getTotalPrice()));

        ImageUtils.loadByUrl(mContext, Api.imgUrl+data.getMap().getList().get(0).getProductImg(), R.drawable.app_p, iv_goods_img);


        TextView tv_sure = headerView.findViewById(R.id.tv_sure);
        // Captured once so the confirm button pays for the order shown in this dialog, while the
        // token is read from preferences at click time.
        String orderNumber = data.getMap().getItem().getOrderNumber();
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accessToken = PreferencesUtils.getString(mContext, "accessToken");
                HashMap<String, String> map = new HashMap<>();
                map.put("accessToken", accessToken);
                map.put("orderNumber", orderNumber);
                getPresenter().getPay(map, true, true);
            }
        });
        // 显示自定义对话框
        mMyDialog = new MyDialog(mContext, 0, 0, headerView, R.style.dialog);

        // With back disabled, the dialog closes only through the close icon or payResult.
        mMyDialog.setCancelable(false);// 不可以用“返回键”取消
        mMyDialog.show();
    }

    @Override
    public void payResult(BaseResponse<PayBean> data) {
        // Dismissed before the status check, so the dialog closes whether payment succeeded or
        // failed; only status "0" also reloads the points with the stored token.
        mMyDialog.dismiss();
        if ("0".equals(data.getStatus())) {
            ToastUtil.showShortToast(data.getMap().getMessage());
            HashMap<String, String> map = new HashMap<>();
            String accessToken = PreferencesUtils.getString(mContext, "accessToken");
            map.put("accessToken", accessToken);
            getPresenter().getIntegral(map, true, true);
        } else {
            ToastUtil.showShortToast(data.getMap().getMessage());
        }
    }

    @Override
    public void integralResult(BaseResponse<IntegralBean> data) {
        Log.e("Home","data:"+data.getMap().getIntegral());
        tv_integral.setText("您的积分：" + data.getMap().getIntegral());
    }

    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Observables composed with this transformer stop emitting once the fragment reaches
        // onPause, so results arriving later never reach these callbacks.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public HomeContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


}
