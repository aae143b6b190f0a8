/*
 * Runs the "mine" screen, which switches between a logged-out and a logged-in layout based on the
 * shared static flag Constant.Status. On start, and again on each LoginEvent, the stored "psw"
 * decides the path: if it is empty, Status becomes 0 and getData draws the logged-out view
 * straight away; otherwise the presenter's status check calls back getUserStatus, which sets
 * Status 1 and runs getData. In the logged-in branch, getData requests points and VIP status, and
 * their callbacks fill the views. Changing the avatar takes three steps: the picker result is sent
 * to upLoad, the returned path goes to headImgSave, and that callback stores the path and clears
 * the picker cache. Every click handler first sends a Status 0 user to LoginActivity.
 */
package wx.lanlin.gcl.welfare.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.activity.ChangePwdActivity;
import wx.lanlin.gcl.welfare.activity.LoginActivity;
import wx.lanlin.gcl.welfare.activity.mine.SettingActivity;
import wx.lanlin.gcl.welfare.activity.order.MyOrderActivity;
import wx.lanlin.gcl.welfare.activity.recharge.RechargeActivity;
import wx.lanlin.gcl.welfare.activity.refund.RefundListActivity;
import wx.lanlin.gcl.welfare.activity.suggest.SuggestActivity;
import wx.lanlin.gcl.welfare.activity.vip.VipActivity;
import wx.lanlin.gcl.welfare.adapter.HomePageAdapter;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.base.BaseFragment;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.MineContract;
import wx.lanlin.gcl.welfare.entity.FindUserBean;
import wx.lanlin.gcl.welfare.entity.Home;
import wx.lanlin.gcl.welfare.entity.IntegralBean;
import wx.lanlin.gcl.welfare.entity.IntegralEvent;
import wx.lanlin.gcl.welfare.entity.LoginEvent;
import wx.lanlin.gcl.welfare.entity.MessageBean;
import wx.lanlin.gcl.welfare.entity.UploadBean;
import wx.lanlin.gcl.welfare.entity.VipUserBean;
import wx.lanlin.gcl.welfare.presenter.MinePresenter;
import wx.lanlin.gcl.welfare.utils.Constant;
import wx.lanlin.gcl.welfare.utils.GlideEngine;
import wx.lanlin.gcl.welfare.utils.ImageUtils;
import wx.lanlin.gcl.welfare.utils.LineGridView;
import wx.lanlin.gcl.welfare.utils.MyUtils;
import wx.lanlin.gcl.welfare.utils.PreferencesUtils;
import wx.lanlin.gcl.welfare.utils.ToastUtil;
import wx.lanlin.gcl.welfare.utils.Utils;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<MineContract.View, MineContract.Presenter> implements MineContract.View {
    /**
     * Tag for the log lines in headImgSave, upLoad and the picker branch of onActivityResult.
     */
    private String TAG = MineFragment.class.getSimpleName();
    /**
     * onActivityResult tests this request code first, and reads a "select_result" path list from
     * its result.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.gridview)
    LineGridView gridview;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.img_circle)
    ImageView img_circle;
    @BindView(R.id.lay_log)
    LinearLayout lay_log;
    @BindView(R.id.lay_nolog)
    LinearLayout lay_nolog;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_viptype)
    TextView tv_viptype;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.img_vip)
    ImageView img_vip;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Local file path taken from the request-code-1 result and uploaded from there.
     */
    String url;
    /**
     * Server-side avatar path that is appended to Api.imgUrl. getData loads it from preferences,
     * upLoad replaces it with the upload result, headImgSave persists it, and the settings screen
     * receives it.
     */
    String img_url;
    /**
     * Number shown as the title of the call() dialog and dialled from it.
     */
    String phone;
    /**
     * Stored password, read only to decide whether a login check is worth sending.
     */
    String pwd;

    @Override
    public MineContract.View createView() {
        return this;
    }

    @Override
    public MineContract.Presenter createPresenter() {
        return new MinePresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroyView, so onEvent and onLoginEvent receive events
        // only between init and onDestroyView.
        EventBus.getDefault().register(this);
        initMenu();

        // An empty stored password counts as logged out without a network call; a non-empty one
        // must still be confirmed by the server before getData shows the logged-in layout.
        pwd = PreferencesUtils.getString(mContext, "psw");
        if (TextUtils.isEmpty(pwd)) {
            Constant.Status = 0;
            getData();
        } else {
            HashMap<String, String> map = new HashMap<>();
            getPresenter().getUserStatus(map, true, true);
        }

        phone = "400-0000-000";

        // Only pull-to-refresh is enabled. The spinner is stopped in getData's logged-out branch,
        // or else in getVipUser, which getData requests when Status is not 0.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void getData() {
        Log.e("Mine", "Constant.Status---:" + Constant.Status);
        // Status 0 shows lay_nolog, the bare Api.imgUrl as avatar and "--" for points. Any other
        // value shows lay_log and fetches points and VIP state.
        if (Constant.Status == 0) {
            lay_nolog.setVisibility(View.VISIBLE);
            lay_log.setVisibility(View.GONE);
            ImageUtils.loadImgByPicassoWithRound(mContext, Api.imgUrl, R.mipmap.img_error, img_circle);
            tv_integral.setText("--");
            refreshLayout.finishRefresh();
        } else {
            lay_nolog.setVisibility(View.GONE);
            lay_log.setVisibility(View.VISIBLE);
            // The result lands in integralResult; the nickname and avatar below come from
            // preferences, not from the server.
            getIntegral();
            tv_nickname.setText(PreferencesUtils.getString(mContext, "nickname"));
            img_url = PreferencesUtils.getString(mContext, "headImg");
            // "headImg" is stored as a path that is appended to Api.imgUrl.
            ImageUtils.loadImgByPicassoWithRound(mContext, Api.imgUrl + img_url, R.mipmap.img_error, img_circle);
            getVip();
        }
    }

    /**
     * 获取会员状态
     */
    private void getVip() {
        // The answer arrives in getVipUser, which also stops the refresh spinner.
        getPresenter().getVipUser(true, true);
    }

    /**
     * 获取当前用户积分
     */
    private void getIntegral() {
        HashMap<String, String> map = new HashMap<>();
        // The answer arrives in integralResult; onEvent also calls this when an IntegralEvent is
        // posted.
        getPresenter().getIntegral(map, true, true);
    }

    private void initMenu() {
        // The click listener below switches on position, so the order here must match its cases 0
        // to 4; inserting an entry would shift every later case.
        List<Home> list = new ArrayList<>();
        list.add(new Home(R.mipmap.mine_icon_order, "我的订单"));
        list.add(new Home(R.mipmap.mine_icon_suggest, "投诉/建议"));
        list.add(new Home(R.mipmap.mine_icon_refund, "退款/售后"));
        list.add(new Home(R.mipmap.mine_icon_changepassword, "修改密码"));
        list.add(new Home(R.mipmap.mine_icon_code, "联系客服"));
        gridview.setAdapter(new HomePageAdapter(list));

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While logged out, every grid item opens login instead of its screen.
                if (Constant.Status == 0) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    switch (position) {
                        case 0:
                            //我的订单
                            startActivity(new Intent(mContext, MyOrderActivity.class));
                            break;
                        case 1:
                            startActivity(new Intent(mContext, SuggestActivity.class));
                            break;
                        case 2:
                            startActivity(new Intent(mContext, RefundListActivity.class));
                            break;
                        case 3:
                            startActivity(new Intent(mContext, ChangePwdActivity.class));
                            break;
                        case 4:
                            // Position 4 ("联系客服") asks for confirmation before dialling.
                            call();
                            break;
                    }
                }
            }
        });
    }


    /**
     * 拨打客服电话
     */
    private void call() {
        new AlertDialog.Builder(mContext)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        // Without CALL_PHONE (Main2Activity requests it) the dialog closes and
                        // nothing is dialled.
                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }
                })
                //取消拨打
                .setNegativeButton("取消", null)
                //标题是电话号码
                .setTitle(phone)
                .show();
    }

    @Override
    public void integralResult(BaseResponse<IntegralBean> response) {
        // The same formatted string is displayed and cached under the "integral" preference.
        tv_integral.setText(Utils.moneyFormat(response.getMap().getIntegral()));
        PreferencesUtils.putString(mContext, "integral", Utils.moneyFormat(response.getMap().getIntegral()));
    }

    @Override
    public void headImgSave(BaseResponse<MessageBean> response) {
        // By now upLoad has already replaced img_url with the uploaded path, so this shows the new
        // avatar.
        Log.e(TAG, "Constant.ROOT + img_url:" + Api.imgUrl + img_url);
        ImageUtils.loadImgByPicassoWithRound(mContext, Api.imgUrl + img_url, R.mipmap.img_error, img_circle);

        // Persisting the path lets getData reload the new avatar on later refreshes.
        PreferencesUtils.putString(mContext, "headImg", img_url);
        // Deletes the picker's cache files once the path is saved; if storage permission is
        // missing, it only requests permission, and nothing is deleted this time.
        clearCache();
    }

    @Override
    public void setMsg(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void upLoad(UploadBean bean) {
        // Logs the previous path before it is overwritten.
        Log.i(TAG, "img_url:" + img_url);
        // Second step of the avatar change: the uploaded path is sent to headImgSave, and the
        // headImgSave callback finishes the change.
        img_url = bean.getUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("headImg", img_url);
        getPresenter().headImgSave(map, true, true);
    }

    @Override
    public void getUserStatus(BaseResponse<FindUserBean> response) {
        // A successful status check marks the user logged in through the shared flag, which every
        // click handler here reads.
        Constant.Status = 1;
        getData();
    }

    @Override
    public void getVipUser(BaseResponse<VipUserBean> response) {
        refreshLayout.finishRefresh();
        VipUserBean bean = response.getMap();
        // A due time of 0 means no membership: the screen shows the join prompt and the
        // plain-member label and hides the date. Any other value shows "续费", the member label and
        // the formatted expiry.
        if (bean.getUser().getDueTime() == 0) {
            tv_vip.setText("成为福星会员");
            tv_viptype.setText("普通会员");
            tv_date.setVisibility(View.GONE);
            img_vip.setImageResource(R.mipmap.img_vip);
        } else {
            tv_vip.setText("续费");
            tv_viptype.setText("福星会员");
            tv_date.setVisibility(View.VISIBLE);
            tv_date.setText("到期时间:" + MyUtils.getStandardTime(bean.getUser().getDueTime()));
            img_vip.setImageResource(R.mipmap.img_svip);
        }

    }

    /**
     * lay_nolog has no case in the switch, so it only does something while logged out, when it
     * opens login like every other id here.
     */
    @OnClick({R.id.tv_recharge, R.id.img_set, R.id.img_invitation, R.id.lay_openvip, R.id.img_circle, R.id.lay_nolog})
    public void onClick(View view) {
        if (Constant.Status == 0) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            switch (view.getId()) {
                case R.id.tv_recharge:
                    //余额充值
                    startActivity(new Intent(mContext, RechargeActivity.class));
                    break;
                case R.id.img_set:
                    //设置
                    Intent intent = new Intent(mContext, SettingActivity.class);
                    // Passes the current avatar path on to the settings screen.
                    intent.putExtra("url", img_url);
                    startActivity(intent);
                    break;
                case R.id.img_invitation:
                    //邀请好友
                    setMsg("敬请期待...");
                    break;
                case R.id.lay_openvip:
                    //开通福星
                    startActivityForResult(new Intent(mContext, VipActivity.class), 88);
                    break;
                case R.id.img_circle:
                    //更换头像
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks run in order. Request code 1 is tested first, then resultCode 88 for any
        // other request, then the picker's CHOOSE_REQUEST.
        if (requestCode == REQUEST_CODE) {

            // Only the first path in "select_result" is uploaded, and it is kept in url.
            if (data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                url = pathList.get(0);//获得图片路径
                getPresenter().upLoad(new File(url), true, true);
            }
        } else if (resultCode == 88 && data != null) {
            getData();
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // With the picker limited to one image, this loop makes a single upload.
            for (LocalMedia media : selectList) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                // The upload result comes back through upLoad.
                getPresenter().upLoad(new File(media.getCompressPath()), true, true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntegralEvent event) {
        getIntegral();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Repeats init's check. For example, if "psw" has been cleared, Status becomes 0 and the
        // logged-out layout appears without a request.
        pwd = PreferencesUtils.getString(mContext, "psw");
        if (TextUtils.isEmpty(pwd)) {
            Constant.Status = 0;
            getData();
        } else {
            HashMap<String, String> map = new HashMap<>();
            getPresenter().getUserStatus(map, true, true);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Streams composed with this transformer end at onPause, so their results stop reaching
        // the view callbacks once the fragment pauses.
        return this.bindUntilEvent(FragmentEvent.PAUSE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 清理缓存
     */
    private void clearCache() {
        // This checker returns a boolean, true when the permission is granted.
        if (PermissionChecker.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(getActivity());
        } else {
            // Uses request code 1 for the permission prompt; the fragment does not handle the
            // answer.
            PermissionChecker.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
}
