/*
 * Shows whether the signed-in user is bound to a device and lets them bind one by QR scan or by a
 * 4-digit number, or unbind it. getUserDevice starts a chain: with no stored password it shows the
 * bind layout at once, otherwise getUserStatus and then userDevice fetch the state. Each result
 * that changes the binding writes "machineCode" to preferences and posts a sticky MachineEvent on
 * EventBus. The status field, set by this chain, gates onClick, and a LoginEvent reruns the chain.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.tuo.customview.VerificationCodeView;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.LoginActivity;
import wx.lanlin.gcl.welfare.activity.qrcode.CustomCaptureActivity;
import wx.lanlin.gcl.welfare.base.BaseFragment;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.IndexContract;
import wx.lanlin.gcl.welfare.entity.BindingDeviceBean;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.FinishBean;
import wx.lanlin.gcl.welfare.entity.LoginEvent;
import wx.lanlin.gcl.welfare.entity.MachineEvent;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UserDeviceBean;
import wx.lanlin.gcl.welfare.presenter.IndexPresenter;
import wx.lanlin.gcl.welfare.utils.CommomDialog;
import wx.lanlin.gcl.welfare.utils.MyDialog;
import wx.lanlin.gcl.welfare.utils.MyUtils;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class IndexFragment extends BaseFragment<IndexContract.View, IndexContract.Presenter> implements IndexContract.View {

    @BindView(R.id.lay_bindingDevice)
    LinearLayout lay_bindingDevice;
    @BindView(R.id.lay_unbindingDevice)
    LinearLayout lay_unbindingDevice;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_num)
    TextView tv_num;
    /**
     * 0 until getUserStatus confirms the user, then 1; while it is 0, every click in onClick opens
     * the login screen instead of its action.
     */
    int status = 0;
    MyDialog mMyDialog;
    /**
     * The 4-digit input of the number popup, reassigned each time the popup opens.
     */
    private VerificationCodeView icv;
    /**
     * Set only in userDevice, from the value it has just stored.
     */
    String machineCode;
    String pwd;

    @Override
    public IndexContract.Presenter createPresenter() {
        return new IndexPresenter(mContext);
    }


    @Override
    public void init() {
        // Registration lets onLoginEvent run; it pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.colorOrange)
                .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
                .init();


        getUserDevice();

    }

    /**
     * An empty stored password is taken as signed out, so the bind layout shows and nothing is
     * requested. Otherwise getUserStatus is sent with an empty map, and its callback continues the
     * chain.
     */
    private void getUserDevice() {
         Log.e("Index", "status--:" + status);
            pwd = PreferencesUtils.getString(mContext, "psw");
            if (TextUtils.isEmpty(pwd)) {
                status = 0;
                lay_unbindingDevice.setVisibility(View.GONE);
                lay_bindingDevice.setVisibility(View.VISIBLE);
            } else {
                HashMap<String, String> map = new HashMap<>();
                getPresenter().getUserStatus(map, true, true);
            }
    }


    //绑定设备
    @Override
    public void bindingDevice(BaseResponse<BindingDeviceBean> data) {
        getBindingDeviceData(data);

    }

    //获取绑定设备的数据
    private void getBindingDeviceData(BaseResponse<BindingDeviceBean> data) {
        PreferencesUtils.putString(mContext, "machineCode", data.getMap().getItem().getMachineCode());
        Log.e("Index", "machineCode--11-:" + machineCode);

        // Sticky posting keeps this event in EventBus so subscribers that register later still
        // receive the latest one.
        EventBus.getDefault().postSticky(new MachineEvent(""));

        tv_name.setText("名称：" + data.getMap().getItem().getName());
        tv_num.setText("编号：" + data.getMap().getItem().getRegionId());
        lay_unbindingDevice.setVisibility(View.VISIBLE);
        lay_bindingDevice.setVisibility(View.GONE);
    }

    //解绑设备
    @Override
    public void unbindingDevice(BaseResponse<MessageBean> data) {
        // Clearing the stored code keeps later reads of "machineCode", such as the delete
        // dialog's, in step after unbinding.
        PreferencesUtils.putString(mContext, "machineCode", "");
        EventBus.getDefault().postSticky(new MachineEvent(""));

        lay_unbindingDevice.setVisibility(View.GONE);
        lay_bindingDevice.setVisibility(View.VISIBLE);
    }

    //查询用户设备是否存在
    @Override
    public void userDevice(BaseResponse<UserDeviceBean> data) {
        Log.e("Index", "UserDeviceBean--22-:");
        // The code is stored first and read back, so the layout choice below follows what is now
        // in preferences: an empty code shows the bind layout, any other the unbind one.
        PreferencesUtils.putString(mContext, "machineCode", data.getMap().getItem().getMachineCode());

        machineCode = PreferencesUtils.getString(mContext, "machineCode");
        EventBus.getDefault().postSticky(new MachineEvent(""));
        Log.e("Index", "machineCode--22-:" + machineCode);
        tv_name.setText("名称：" + data.getMap().getItem().getName());
        tv_num.setText("编号：" + data.getMap().getItem().getRegionId());
        Log.e("Index", "machineCode--" + machineCode);
        if (TextUtils.isEmpty(machineCode)) {
            lay_unbindingDevice.setVisibility(View.GONE);
            lay_bindingDevice.setVisibility(View.VISIBLE);
        } else {
            lay_unbindingDevice.setVisibility(View.VISIBLE);
            lay_bindingDevice.setVisibility(View.GONE);
        }


    }

    //查询用户是否存在
    @Override
    public void getUserStatus(BaseResponse<FindUserBean> data) {
        Log.e("Index", "data.getStatus()--" + data.getStatus());

        // Status "1" sets status to 0 so clicks lead to login. Any other status sets 1 and asks
        // for the user's device, whose answer arrives in userDevice.
        if ("1".equals(data.getStatus())) {
            status = 0;
            lay_unbindingDevice.setVisibility(View.GONE);
            lay_bindingDevice.setVisibility(View.VISIBLE);
        } else {
            Log.e("Index", "getUserStatus.getStatus()--1111111");
            status = 1;
            HashMap<String, String> map = new HashMap<>();
            getPresenter().userDevice(map, true, true);
        }

    }

    @Override
    public void bindingDevicenum(BaseResponse<BindingDeviceBean> data) {
        getBindingDeviceData(data);

    }


    @Override
    public void setMsg(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @OnClick({R.id.tv_mac, R.id.lay_addcode, R.id.lay_addnum, R.id.tv_detel, R.id.tv_number, R.id.tv_money})
    public void onClick(View view) {
        // For status 0, each listed view, whatever its id, opens LoginActivity.
        if (status == 0) {
            startActivity(new Intent(mContext, LoginActivity.class));
            lay_bindingDevice.setVisibility(View.VISIBLE);


        } else {
            switch (view.getId()) {
                case R.id.tv_mac:
                    // Posted as a normal, non-sticky event, so only subscribers registered at this
                    // moment get it.
                    EventBus.getDefault().post(new FinishBean(1));
                    break;
                case R.id.lay_addcode:
                    IntentIntegrator zxingScan = IntentIntegrator.forSupportFragment(IndexFragment.this);
                    zxingScan.setCaptureActivity(CustomCaptureActivity.class);
                    zxingScan.initiateScan();
                    break;
                case R.id.lay_addnum:

                    View headerView1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_code, null);
                    // Created focusable so the code view can take keyboard input; the popup is
                    // rebuilt on every tap.
                    final PopupWindow mPopWindow = new PopupWindow(headerView1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                    icv = headerView1.findViewById(R.id.icv);


                    // The 100 ms delay lets the popup appear first, so the input field is in a
                    // shown window when showSoftInput is called.
                    icv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager inputManager =
                                    (InputMethodManager) icv.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(icv.getEditText(), 0);
                        }

                    }, 100);
                    icv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
                        @Override
                        public void inputComplete() {
                            Log.e("icv_input", icv.getInputContent());
                            // Only a full 4-character entry is used; e.g. entering 1234 closes the
                            // popup and sends number=1234 to bindingDevicenum.
                            if (icv.getInputContent().length() == 4) {
                                getClose(mPopWindow);
                                HashMap<String, String> map = new HashMap<>();
                                map.put("number", icv.getInputContent());
                                getPresenter().bindingDevicenum(map, true, true);

                            }

                        }

                        @Override
                        public void deleteContent() {
                            Log.e("icv_delete", icv.getInputContent());
                        }
                    });

                    //关闭事件
                    ImageView img_close = headerView1.findViewById(R.id.img_close);
                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getClose(mPopWindow);
                        }
                    });
                    //软键盘不会挡着popupwindow
                    mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    //设置焦点
                    mPopWindow.setFocusable(true);
                    //设置可以触摸弹出框以外的区域
                    mPopWindow.setOutsideTouchable(true);

                    mPopWindow.setContentView(headerView1);

                    mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The window is dimmed to half opacity while the popup shows; the dismiss
                    // listener below restores full opacity on every way of closing it, including
                    // getClose and outside touches.
                    backgroundAlpha(0.5f);// 设置屏幕透明度
                    mPopWindow.showAtLocation(headerView1, Gravity.CENTER, 0, 0);
                    // 关闭事件
                    mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                            backgroundAlpha(1f);
                        }
                    });

                    break;
                case R.id.tv_detel:
                    new CommomDialog(mContext, R.style.dialog, "确定删除此设备", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only a confirmed dialog sends the stored code to unbindingDevice;
                            // both answers close the dialog.
                            if (confirm) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("machineCode", PreferencesUtils.getString(mContext, "machineCode"));
                                getPresenter().unbindingDevice(map, true, true);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();


                    break;
                default:
                    break;

            }
        }


    }

    /**
     * Closes the popup, then hides the keyboard 50 ms later on a one-shot Timer. The activity is
     * captured before scheduling because the task runs on the Timer's own thread, and
     * timer.cancel() ends that thread after this single run.
     */
    private void getClose(PopupWindow mPopWindow) {
        mPopWindow.dismiss();
        final Activity activity = getActivity();
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                             // 延迟50毫秒收起键盘
                               timer.cancel();
                               MyUtils.KeyBoardCancle(activity);
                           }
                       },50);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Observables composed with this transformer stop at onPause, so later results skip these
        // callbacks.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Resets to the bind layout before rerunning the status chain, so the old device is not
        // shown while the new user's state loads.
        lay_unbindingDevice.setVisibility(View.GONE);
        lay_bindingDevice.setVisibility(View.VISIBLE);
        getUserDevice();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                Log.e("HomeFragment", "result.getContents():" + result.getContents());
                // Only texts exactly 36 characters long are accepted and sent whole as
                // machineCode; any other length shows a format-error toast. A null result means
                // the request was not the scanner's, and null contents mean the scan was
                // cancelled.
                if (result.getContents().length() == 36) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("machineCode", result.getContents());
                    getPresenter().bindingDevice(map, true, true);
                } else {
                    ToastUtil.showShortToast("二维码格式错误！");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops LoginEvent delivery once the views that onLoginEvent changes are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public IndexContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_fragment;
    }




    /**
     * Sets the host activity window's alpha, e.g. 0.5f for half-dimmed and 1f for normal; it uses
     * getActivity(), so the fragment must be attached.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
