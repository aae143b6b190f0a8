/*
 * Shows one product passed in by intent, lets the user pick a quantity, keeps a running total
 * price, and submits an order. init reads the product, user id and starting quantity, fills the
 * views and wires the number picker, whose text listener updates num and the total. The confirm
 * click sends product id, num and userId to the presenter, and its orderSava callback opens
 * PayActivity with the returned order number and total price. The activity is registered on
 * EventBus from init to onDestroy, and any MachineEvent closes it.
 */
package wx.lanlin.gcl.welfare.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.cesgroup.numpickerview.NumberPickerView;

import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.ObservableTransformer;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.ShCartContract;
import wx.lanlin.gcl.welfare.entity.MachineEvent;
import wx.lanlin.gcl.welfare.entity.OrderSavaBean;
import wx.lanlin.gcl.welfare.entity.ShopBean;
import wx.lanlin.gcl.welfare.presenter.ShCartPresenter;
import wx.lanlin.gcl.welfare.utils.ImageUtils;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

/**
 * 商品页面
 */
public class ShoppingCartActivity extends BaseActivity<ShCartContract.View, ShCartContract.Presenter> implements ShCartContract.View {
    @Override
    public ShCartContract.Presenter createPresenter() {
        // The presenter receives this activity, which createView also returns as the view.
        return new ShCartPresenter(this);
    }

    @Override
    public ShCartContract.View createView() {
        return this;
    }

    @BindView(R.id.purchase_num)
    NumberPickerView purchase_num;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_allprice)
    TextView tv_allprice;
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Unit price copied from listBean; every total is recomputed from it rather than from the
     * previous total.
     */
    double price;
    BigDecimal bigDecimal;
    String orderNumber;
    /**
     * num is the current quantity, sent with the order and passed to the payment screen; userId is
     * read from preferences under "userId".
     */
    int num, userId;
    ShopBean.ListBean listBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void init() {
        //注册事件
        EventBus.getDefault().register(this);
        userId = PreferencesUtils.getInt(this, "userId");
        // Quantity starts at 1, so the first total shown equals the unit price.
        num = 1;
        //沉浸式状态栏
        ImmersionBar.with(this).navigationBarEnable(false).init();
        // The product must arrive as the "data" extra; every later step, including the order
        // request, reads it.
        listBean = (ShopBean.ListBean) getIntent().getSerializableExtra("data");
        ImageUtils.loadByUrl(this, Api.imgUrl + listBean.getImg(), R.drawable.app_p, img_pic);
        tv_price.setText("￥" + listBean.getPrice());
        tv_name.setText(listBean.getProductName());
        price = listBean.getPrice();
        // Total = price × num at two decimals with HALF_DOWN rounding; new BigDecimal(double)
        // takes the exact binary value of price first. E.g. price 2.5 and num 1 give 2.50.
        bigDecimal = new BigDecimal(price).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
        tv_allprice.setText("￥" + bigDecimal);
        getNumberPicker();

    }

    @OnClick({R.id.bt_sure, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // Request fields are all strings: the product id as aisleId, the chosen quantity
                // and the stored user id.
                HashMap<String, String> map = new HashMap<>();
                map.put("aisleId", String.valueOf(listBean.getId()));
                map.put("num", num + "");
                map.put("userId", userId + "");
                getPresenter().orderSava(map, true, true);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 初始化页面的购买数量
     */
    private void getNumberPicker() {
        // Picker settings: maximum 2, inventory 3, minimum 1, starting at num; the warning
        // callbacks below each show a short toast.
        purchase_num.setMaxValue(2)
                .setCurrentInventory(3)
                .setMinDefaultNum(1)
                .setCurrentNum(num);

        purchase_num.setmOnClickInputListener(new NumberPickerView.OnClickInputListener() {
            @Override
            public void onWarningForInventory(int inventory) {
                Toast.makeText(ShoppingCartActivity.this, "超过最大库存", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMinInput(int minInput) {
                Toast.makeText(ShoppingCartActivity.this, "低于最小设定值", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onWarningMaxInput(int maxInput) {
                Toast.makeText(ShoppingCartActivity.this, "超过最大限制量", Toast.LENGTH_SHORT).show();
            }
        });
        purchase_num.setOnInputNumberListener(new NumberPickerView.OnInputNumberListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so num and the total keep their previous values while the
                // field is cleared.
                if (!TextUtils.isEmpty(s.toString())) {
                    num = Integer.parseInt(s.toString());
                    // Same formula as in init; e.g. price 2.5 and num 2 give 5.00, shown as
                    // "￥5.00".
                    bigDecimal = new BigDecimal(price).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                    tv_allprice.setText("￥" + bigDecimal);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so finish runs where UI calls are allowed; any MachineEvent
     * posted while registered closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MachineEvent event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the bus stops holding and delivering to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void orderSava(BaseResponse<OrderSavaBean> response) {
        // Order number and total price come from the server response, not from the local total;
        // num and product details come from this activity.
        orderNumber = response.getMap().getItem().getOrderNumber();
        Intent intent = new Intent(getApplicationContext(), PayActivity.class);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("price", response.getMap().getItem().getTotalPrice());
        intent.putExtra("productName", listBean.getProductName());
        intent.putExtra("aisleId", listBean.getId());
        intent.putExtra("num", num);
        //跳转支付页面
        startActivity(intent);
    }

    @Override
    public void setMsg(String msg) {
        //提示弹框
        ToastUtil.showShortToast(msg);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the transformer from bindToLifecycle to apply to its observables.
        return bindToLifecycle();
    }
}
