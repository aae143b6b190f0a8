/*
 * Shows why a refund was refused for one order. On start it asks the presenter for the refusal
 * details of the order number passed in the Intent. When they arrive, it fills in the reason the
 * user gave, the reply reason and reply text, and the two images. It also builds a support line
 * whose trailing contact id is coloured red.
 */
package wx.lanlin.gcl.welfare.activity.refund;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.RefundFailContract;
import wx.lanlin.gcl.welfare.entity.RefundFailBean;
import wx.lanlin.gcl.welfare.presenter.RefundFailPresenter;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

/**
 * 退款失败详情
 */
public class RefundFailActivity extends BaseActivity<RefundFailContract.View,RefundFailContract.Presenter> implements RefundFailContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_youreason)
    TextView tv_youreason;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_otherreason)
    TextView tv_otherreason;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    String orderNumber;
    /**
     * Labels for the reason the user chose, indexed by the parsed refundReason (1 to 5) minus 1.
     */
    String[] reason_index={"商品卡货","没有动静","货道中没有该商品","同款商品，同时购买两件，但只出来一件","其他"};
    /**
     * Fixed texts for reply reasons. Shown replies are taken from the response instead.
     */
    String[] replyReason={"提供的退款理由与购买订单不符","遇到的情况与提供的图片不符 "};

    @Override
    public RefundFailContract.Presenter createPresenter() {
        return new RefundFailPresenter(this);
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
        // The order number comes from the list screen, which opens this page for orders with
        // status "8".
        orderNumber=getIntent().getStringExtra("orderNumber");

        HashMap<String,String> map=new HashMap<>();
        map.put("orderNumber",orderNumber);
        // The request is made at once. Its answer arrives through getrefundFail below.
        getPresenter().getrefundFail(map,true,true);

        // The prompt before the contact id is 14 characters long, so a red span from 14 to the end
        // covers the space and the id.
        String s = "如您还有疑问，可添加客服微信 demo_service01";
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        // highlight the contact id after the prompt text
        style.setSpan(new ForegroundColorSpan(getColor(R.color.red)), 14, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_service.setText(style);
    }
    @Override
    public void getrefundFail(BaseResponse<RefundFailBean> baseResponse) {
        RefundFailBean.ItemBean itemBean=baseResponse.getMap().getItem();
        // refundReason comes back as a number string. For example, "3" becomes index 2, which is
        // the third label. A value that is not a number from 1 to 5 throws here.
        tv_youreason.setText(reason_index[Integer.parseInt(itemBean.getRefundReason()) - 1]);
        tv_reason.setText(itemBean.getReplyReason());
        tv_otherreason.setText(itemBean.getReplyReasonOther());
        // Each image falls back to the placeholder if its load fails.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.app_p);
        // The server returns image paths without a host, so Api.imgUrl is put in front of each
        // one.
        Glide.with(this).load(Api.imgUrl+itemBean.getImg1()).apply(requestOptions).into(img_1);
        Glide.with(this).load(Api.imgUrl+itemBean.getImg2()).apply(requestOptions).into(img_2);
    }

    /**
     * Presenter messages are shown as a toast.
     */
    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public RefundFailContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_fail;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
