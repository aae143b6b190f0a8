/*
 * Displays a read-only list of suggestions, one row per item showing its time, name and content.
 * setDatas swaps in a list and redraws everything, and the rows have no click handling.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.entity.SuggestListBean;
import wx.lanlin.gcl.welfare.utils.MyUtils;

public class SuggestListAdapter extends RecyclerView.Adapter<SuggestListAdapter.ViewHolder> {
    /**
     * Null until setDatas; getItemCount treats null as zero rows, so onBindViewHolder is reached
     * only when a list is held.
     */
    List<SuggestListBean.ListBean> dataBeans;
    private Context context;

    public SuggestListAdapter(Context context) {
        this.context = context;
    }


    public void setDatas(List<SuggestListBean.ListBean> listBeans) {
        this.dataBeans = listBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public SuggestListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggest, viewGroup, false);
        return new SuggestListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SuggestListAdapter.ViewHolder holder, final int position) {
        SuggestListBean.ListBean dataBean = dataBeans.get(position);
        // MyUtils.getTimeAll turns the raw ctime value into display text before it is shown.
        holder.tv_time.setText(MyUtils.getTimeAll(dataBean.getCtime()));
        holder.tv_name.setText(dataBean.getName());
        holder.tv_content.setText(dataBean.getContent());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
