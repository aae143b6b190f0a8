/*
 * Collects a suggestion text and an optional picture and sends them through the presenter. A
 * picture is picked with ImageSelector and its path comes back in onActivityResult. On post, a
 * picked picture is uploaded first, and upLoad then sends the suggestion with the returned url.
 * Without a picture the suggestion is sent at once, and a successful send closes the page.
 */
package wx.lanlin.gcl.welfare.activity.suggest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.SuggestContract;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.presenter.SuggestPresenter;
import wx.lanlin.gcl.welfare.utils.ImageUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

/**
 * 投诉/建议: text and an optional picture, which is uploaded before the suggestion is sent.
 */
public class SuggestActivity extends BaseActivity<SuggestContract.View, SuggestContract.Presenter> implements SuggestContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.img_upload)
    ImageView img_upload;

    /**
     * Matches the picker result in onActivityResult to the request started from img_upload.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Local path of the picked picture; null while none is picked.
     */
    String img;

    @Override
    public SuggestContract.Presenter createPresenter() {
        return new SuggestPresenter(this);
    }

    @Override
    public SuggestContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest;
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                } else if (action == 3) {
                    // The right text "我的反馈" opens the list of sent suggestions.
                    startActivity(new Intent(SuggestActivity.this, SuggestListActivity.class));
                }
            }
        });
    }

    @OnClick({R.id.img_upload, R.id.bt_post})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_upload:
                // Opens the picker for one picture, with the camera allowed and a preview.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setViewImage(true)
                        .start(this, REQUEST_CODE);
                break;
            case R.id.bt_post:
                // Empty text stops the post before any upload.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    setMsg("请输入内容");
                    break;
                }
                // With a picture, the suggestion is sent from upLoad once its url is back.
                if (TextUtils.isEmpty(img)) {
                    addSuggest(null);
                } else {
                    getPresenter().upLoad(new File(img), true, true);
                }
                break;
        }
    }

    /**
     * Builds the request body. The img key is added only when an upload url is given, so a
     * text-only suggestion carries content alone.
     */
    private void addSuggest(String imgUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", et_content.getText().toString());
        if (imgUrl != null) {
            map.put("img", imgUrl);
        }
        getPresenter().addSuggest(map, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result counts whenever it carries data. img becomes the first path in
        // select_result, and that path is previewed in img_upload with app_p as the placeholder.
        if (requestCode == REQUEST_CODE && data != null) {
            img = data.getStringArrayListExtra("select_result").get(0);
            ImageUtils.loadByUrl(this, img, R.drawable.app_p, img_upload);
        }
    }

    @Override
    public void upLoad(UploadBean uploadBean) {
        // This is the second step of a post with a picture: the uploaded file's url goes into the
        // suggestion.
        addSuggest(uploadBean.getUrl());
    }

    @Override
    public void getAddSuggest(BaseResponse<MessageBean> response) {
        // Closes the page once the send succeeds.
        setMsg("提交成功");
        finish();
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
