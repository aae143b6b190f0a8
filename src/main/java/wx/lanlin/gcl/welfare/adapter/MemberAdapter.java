/*
 * setDatas replaces the list and redraws, and getItem lets callers read the package at a tapped
 * position. Selection lives only in thisPosition, and a tap does not change it. The owner must
 * call setThisPosition and then refresh the adapter, for example with notifyDataSetChanged, for a
 * new highlight to appear, because setThisPosition does not redraw.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.entity.MemberListBean;
import wx.lanlin.gcl.welfare.utils.Utils;

/**
 * Membership packages as tiles; the tile at thisPosition is drawn selected.
 */
public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    private List<MemberListBean.ListBean> dataBeans;
    private OnItemClickListener onItemClickLister;
    /**
     * Defaults to 0, so the first tile is drawn selected until it is set. A value outside the list
     * range highlights no tile.
     */
    private int thisPosition;
    private Context context;

    public MemberAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<MemberListBean.ListBean> listBeans) {
        this.dataBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Stores the index only. Tiles already on screen keep their old look until they are rebound.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    /**
     * Fails if setDatas has not been called yet or the position is outside the list.
     */
    public MemberListBean.ListBean getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public MemberAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_member, viewGroup, false);
        return new MemberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MemberAdapter.ViewHolder holder, final int position) {
        MemberListBean.ListBean dataBean = dataBeans.get(position);
        holder.tv_name.setText(dataBean.getName());
        holder.tv_price.setText("￥" + Utils.moneyFormat1(dataBean.getPrice()));
        // The day count is shown as a number followed by the day character.
        holder.tv_days.setText(dataBean.getDays() + "天");
        // Every bind sets both background and text colour, whether the tile is selected or not, so
        // a recycled holder never keeps a stale highlight.
        boolean selected = position == thisPosition;
        // The selected tile gets boder_red with white text, and every other tile gets
        // boder_red_white with colorRed text.
        holder.lay_member.setBackgroundResource(selected ? R.drawable.boder_red : R.drawable.boder_red_white);
        int color = context.getResources().getColor(selected ? R.color.white : R.color.colorRed);
        holder.tv_name.setTextColor(color);
        holder.tv_price.setTextColor(color);
        holder.tv_days.setTextColor(color);
        // The listener only reports the tap and does not move thisPosition itself.
        holder.lay_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickLister(OnItemClickListener onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lay_member)
        LinearLayout lay_member;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_days)
        TextView tv_days;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
