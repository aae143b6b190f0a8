/*
 * Runs the refund request form for one order: the user picks a reason, optionally types another
 * reason, and chooses two images, one per slot. Tapping submit checks that input, then uploads the
 * two images one after another through the presenter. When both uploaded URLs are back, it sends
 * the refund with the order number, the reason number, the typed text and both URLs. When the
 * presenter reports the result, the screen closes with result code 88.
 */
package wx.lanlin.gcl.welfare.activity.refund;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.RefundContract;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.presenter.RefundPresenter;
import wx.lanlin.gcl.welfare.utils.ImageUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

/**
 * 申请退款
 */
public class RefundActivity extends BaseActivity<RefundContract.View,RefundContract.Presenter> implements RefundContract.View  {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.rg_reason)
    RadioGroup rg_reason;

    @BindView(R.id.img_upload1)
    ImageView img_upload1;
    @BindView(R.id.img_upload2)
    ImageView img_upload2;
    /**
     * Request codes for the image picker, one per slot, so onActivityResult can tell which slot a
     * picked image belongs to.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_CODE1 = 17;
    private ArrayList<String> imagePaths = new ArrayList<>();
    String orderNumber;
    /**
     * Reason number from 1 to 5, set by the radio group listener. It stays 0 until a button is
     * checked, and submit refuses 0.
     */
    int reason_type;
    String[] reason_index={"商品卡货","没有动静","货道中没有该商品","同款商品，同时购买两件，但只出来一件","其他"};

    /**
     * Holds the uploaded URLs in slot order, since the second upload starts only after the first
     * is back. The refund request is built once two are here.
     */
    List<String> imgUrl = new ArrayList<>();
    String img_data;
    String img1_data;
    /**
     * img and img1 hold the local paths picked for slot one and slot two. They stay null until a
     * pick succeeds, and submit checks both.
     */
    String img;
    String img1;
    File file,file1;
    @Override
    public RefundContract.Presenter createPresenter() {
        return new RefundPresenter(this);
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

        // Resets to "no reason chosen", so submit is blocked until a radio button is checked.
        reason_type=0;
        // The order this refund is for. It is sent unchanged as orderNumber in the refund request.
        orderNumber=getIntent().getStringExtra("orderNumber");
        rg_reason.setOnCheckedChangeListener(new MyRadioButtonListener());

    }

    @OnClick({R.id.img_upload1,R.id.img_upload2,R.id.bt_post})
    public void   onClick(View v){
        switch (v.getId()){
            case R.id.img_upload1:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setViewImage(true)
                        .start(this, REQUEST_CODE);
                break;
            case R.id.img_upload2:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setViewImage(true)
                        .start(this, REQUEST_CODE1);
                break;
            case R.id.bt_post:
                // Checks run in this order and stop at the first failure, so only one toast shows
                // per tap.
                if(reason_type==0){
                    setMsg("请选择退款理由");
                    break;
                }
                // The typed reason is required only for reason 5. For example, reason 3 with an
                // empty box passes, while reason 5 with an empty box stops here.
                if(reason_type==5&&TextUtils.isEmpty(et_other.getText().toString())){
                    setMsg("请输入其他理由");
                    break;
                }
                if(TextUtils.isEmpty(img)){
                    setMsg("请上传商品通道号图片");
                    break;
                }
                if(TextUtils.isEmpty(img1)){
                    setMsg("请上传支付宝或微信账单详情图");
                    break;
                }
                // Each tap starts over, so a tap after a failed upload or refund sends just these
                // two images.
                imagePaths.clear();
                imgUrl.clear();
                imagePaths.add(img);
                imagePaths.add(img1);
                for (int i = 0; i <imagePaths.size() ; i++) {
                    Log.e("MainActivity","imagePaths:"+imagePaths.get(i));
                }
                // Only the first slot's image is uploaded here. upLoad() uploads the second once
                // the first URL is back, and sends the refund once both are.
                file=new File(imagePaths.get(0));
                getPresenter().upLoad(file,true,true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data leaves the slot's earlier choice and preview unchanged.
        if(requestCode == REQUEST_CODE  && data != null){
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");

           // The picker is started in single mode, so only the first returned path is used. It
           // becomes this slot's path and its preview.
           img=images.get(0);

            ImageUtils.loadByUrl(this,images.get(0), R.drawable.app_p,img_upload1);
        }else if(requestCode == REQUEST_CODE1  && data != null){
            //获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            img1=images.get(0);

            ImageUtils.loadByUrl(this,images.get(0), R.drawable.app_p,img_upload2);
        }

    }

    @Override
    public void result(BaseResponse<MessageBean> baseResponse) {
        // The list screen reloads only when the request code is 88 and the data is non-null, so an
        // empty Intent is passed here, not null.
        setResult(88, new Intent());
        finish();
    }

    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public RefundContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund;
    }



    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }


    @Override
    public void upLoad(UploadBean uploadBean) {
        // Called once per finished upload. The count in imgUrl decides whether to start the second
        // upload or send the request.
        Log.e("MainActivity","imagePaths:"+uploadBean.getUrl());
        imgUrl.add(uploadBean.getUrl());
        // Each upload adds one URL. The first starts the second slot's upload, and the request
        // fires when the second one lands.
        if(imgUrl.size()==1){
            // Reads the second path saved by the submit tap, so this relies on imagePaths still
            // holding both entries.
            file1=new File(imagePaths.get(1));
            getPresenter().upLoad(file1,true,true);
        }
        if(imgUrl.size()==2){
            img_data=imgUrl.get(0);
            img1_data=imgUrl.get(1);
            HashMap<String,String> map=new HashMap<>();
            map.put("orderNumber",orderNumber);
            // The reason goes as its number, for example rb_type3 gives "3". The failure screen
            // turns it back into a label as reason_index[n - 1].
            map.put("refundReason",String.valueOf(reason_type));
            // The typed text is read whatever reason is chosen. Text left in the hidden box after
            // switching away from reason 5 is still sent.
            map.put("refundReasonOther",et_other.getText().toString());
            map.put("img1",img_data);
            map.put("img2",img1_data);
            getPresenter().refund(map,true,true);
        }
    }

    class MyRadioButtonListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group,
                                     int checkedId) {
            // Hides the text box on every change, so it shows only while rb_type5 is checked.
            et_other.setVisibility(View.GONE);
            switch (checkedId) {
                case R.id.rb_type1:
                    reason_type=1;
                    break;
                case R.id.rb_type2:
                    reason_type=2;
                    break;
                case R.id.rb_type3:
                    reason_type=3;
                    break;
                case R.id.rb_type4:
                    reason_type=4;
                    break;
                case R.id.rb_type5:
                    reason_type=5;
                    et_other.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }
}
