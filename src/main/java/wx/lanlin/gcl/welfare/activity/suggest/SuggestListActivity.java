/*
 * Shows a pull-to-refresh list of suggestion entries and a button that opens the suggestion form.
 * init() wires up the title bar and the list, then calls onRefresh() once, so the first page loads
 * as the screen opens; each later pull repeats that request through the presenter. The presenter
 * answers through getSuggestList(), which swaps the adapter data and stops the refresh spinner, or
 * through setMsg(), which shows a toast. bindLifecycle() gives the presenter a transformer tied to
 * this activity's lifecycle.
 */
package wx.lanlin.gcl.welfare.activity.suggest;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.adapter.SuggestListAdapter;
import wx.lanlin.gcl.welfare.base.BaseActivity;
import wx.lanlin.gcl.welfare.base.BaseResponse;
import wx.lanlin.gcl.welfare.contract.SuggestListContract;
import wx.lanlin.gcl.welfare.entity.SuggestListBean;
import wx.lanlin.gcl.welfare.presenter.SuggestListPresenter;
import wx.lanlin.gcl.welfare.utils.ToastUtil;

public class SuggestListActivity extends BaseActivity<SuggestListContract.View, SuggestListContract.Presenter> implements SuggestListContract.View, SuperRecyclerView.LoadingListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.recycleview)
    SuperRecyclerView recycleview;

    SuggestListAdapter suggestAdapter;
    /**
     * Sent as the "index" parameter; nothing in this class changes it, so each refresh asks for
     * index 1.
     */
    private int page = 1;

    @Override
    public SuggestListContract.Presenter createPresenter() {
        return new SuggestListPresenter(this);
    }

    @Override
    public SuggestListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggest_list;
    }

    @Override
    public void init() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action value 1 closes the screen; every other title bar action is ignored.
                if (action == 1) {
                    finish();
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        recycleview.setLayoutManager(layoutManager);
        recycleview.setHasFixedSize(true);
        recycleview.setRefreshEnabled(true);
        // Load-more stays off, so the list is driven only by onRefresh().
        recycleview.setLoadMoreEnabled(false);
        recycleview.setLoadingListener(this);
        recycleview.setRefreshProgressStyle(22);
        recycleview.setLoadingMoreProgressStyle(22);
        recycleview.setArrowImageView(R.mipmap.default_ptr_flip);
        suggestAdapter = new SuggestListAdapter(getApplication());
        recycleview.setAdapter(suggestAdapter);
        // Starts the first load directly, without waiting for a pull gesture.
        onRefresh();

    }


    @OnClick({R.id.tv_suggest})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_suggest) {
            // Opens SuggestActivity. This list is loaded in init() and on a pull to refresh.
            startActivity(new Intent(getApplication(), SuggestActivity.class));
        }

    }

    @Override
    public void onRefresh() {
        HashMap<String, String> params = new HashMap<>();
        params.put("index", String.valueOf(page));
        // The count of 10 goes under the key "page", while the current page number goes under
        // "index".
        params.put("page", "10");
        getPresenter().getSuggestList(params,true,true);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getSuggestList(BaseResponse<SuggestListBean> result) {
            // Replaces the whole adapter list with the response list rather than appending, then
            // ends the refresh indicator so a new pull can start.
            suggestAdapter.setDatas(result.getMap().getList());
            recycleview.completeRefresh();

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
