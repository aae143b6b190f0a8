/*
 * Shows one order's details. init reads the order number, status and quantity from the launching
 * intent, sets the visibility of the total row, and asks the presenter for that order by number.
 * getorderDetail then fills the views from the first entry of the response. It shows quantity
 * times unit price as the total, so it relies on num having been set in init.
 */
package wx.lanlin.gcl.welfare.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.ObservableTransformer;

import java.math.BigDecimal;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.OrderDetailContract;
import wx.lanlin.gcl.welfare.entity.OrderDetailBean;
import wx.lanlin.gcl.welfare.presenter.OrderDetailPresenter;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class MyOrderDetail extends BaseActivity<OrderDetailContract.View, OrderDetailContract.Presenter> implements OrderDetailContract.View {
    @BindView(R.id.img_pic)
    ImageView img_pic;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ordernum)
    TextView tv_ordernum;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_devicename)
    TextView tv_devicename;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_allprice)
    TextView tv_allprice;
    @BindView(R.id.lay_allprice)
    LinearLayout lay_allprice;
    String orderNumber, status;
    int num;

    @Override
    public OrderDetailContract.Presenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void init() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        status = getIntent().getStringExtra("status");
        // A missing "num" extra gives 0, which makes the total ￥0.00 and the quantity x0.
        num = getIntent().getIntExtra("num", 0);
        // Only status "4" shows the total row; INVISIBLE still keeps the row's space in the
        // layout, unlike GONE.
        if ("4".equals(status)) {
            lay_allprice.setVisibility(View.VISIBLE);
        } else {
            lay_allprice.setVisibility(View.INVISIBLE);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        getPresenter().getorderDetail(map, true, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder_detail;
    }

    @Override
    public OrderDetailContract.View createView() {
        return this;
    }

    @Override
    public void getorderDetail(BaseResponse<OrderDetailBean> response) {
        // Only the first entry is used, so the response list must hold at least one item or this
        // line throws.
        OrderDetailBean.ListBean listBean = response.getMap().getList().get(0);
        BigDecimal bigDecimal = new BigDecimal(num);
        BigDecimal a = bigDecimal.multiply(new BigDecimal(listBean.getPrice()));
        // Rounds the total to two decimals with HALF_DOWN, so an exact tie rounds toward zero: num
        // 3 and price 3.375 give 10.125, shown as ￥10.12.
        a = a.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.app_p);
        // The image URL is Api.imgUrl followed by the item's img value; R.mipmap.app_p is shown if
        // loading fails.
        Glide.with(this).load(Api.imgUrl + listBean.getImg()).apply(options).into(img_pic);
        tv_name.setText(listBean.getProductName());
        tv_ordernum.setText(listBean.getOrderNumber());
        // The unit price is shown as given, unrounded, while the total below is rounded to two
        // decimals.
        tv_price.setText(listBean.getPrice() + "");
        tv_num.setText("x" + num);
        tv_devicename.setText(listBean.getMachineName());
        tv_shop.setText(listBean.getProperty() + "/" + listBean.getUnit());
        tv_allprice.setText("￥" + a);
    }

    @Override
    public void setMsg(String string) {
        ToastUtil.showShortToast(string);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        // Only img_back is bound to this handler, and the check keeps any other view from closing
        // the screen.
        if (v.getId()==R.id.img_back){
            finish();
        }

    }
}
