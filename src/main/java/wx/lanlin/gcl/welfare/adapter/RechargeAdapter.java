/*
 * Lists recharge amounts as selectable tiles with one of them highlighted. setDatas supplies the
 * list; thisPosition marks the highlighted row, and each bind paints that row with the red
 * background and white text and every other row with the outlined style. Taps go to the listener
 * with the row's position. To select a row, a caller uses setThisPosition and then refreshes,
 * since the setter alone redraws nothing.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.annotation.SuppressLint;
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
import wx.lanlin.gcl.welfare.entity.RechargeBean;
import wx.lanlin.gcl.welfare.utils.Utils;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.ViewHolder> {

    private List<RechargeBean.ListBean> dataBeans;
    public OnItemClickListener onItemClickLister;
    /**
     * Starts at 0, so the first tile is highlighted until setThisPosition changes it; -1 or any
     * out-of-range value highlights none.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    private Context context;

    public RechargeAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<RechargeBean.ListBean> listBeans) {
        this.dataBeans = listBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public RechargeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recharge, viewGroup, false);
        return new RechargeAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final RechargeAdapter.ViewHolder holder, final int position) {

        RechargeBean.ListBean dataBean = dataBeans.get(position);
        // A non-zero bonus adds the 送…元 part: money 100 with bonus 20 gives 充值, the formatted 100,
        // 送, the formatted 20 and 元, with both amounts passed through Utils.moneyFormat1. With no
        // bonus, only the formatted amount follows 充值.
        if (dataBean.getActivityMoney()!=0){
            holder.tv_price.setText("充值"+ Utils.moneyFormat1(dataBean.getMoney())+"送"+Utils.moneyFormat1(dataBean.getActivityMoney())+"元");
        }else {
            holder.tv_price.setText("充值"+ Utils.moneyFormat1(dataBean.getMoney()));
        }

        // Both branches set background and text colour, so a recycled holder never keeps the other
        // row's state.
        if (position == getthisPosition()) {
            holder.lay_recharge.setBackgroundResource(R.drawable.boder_red);
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.lay_recharge.setBackgroundResource(R.drawable.boder_red_white);
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.colorRed));
        }

        // Reports the tapped view and position; with no listener set the tap is ignored.
        holder.lay_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(v, position);
                }
            }
        });
    }


    public RechargeAdapter.OnItemClickListener getOnItemClickLister() {
        return onItemClickLister;
    }

    public void setOnItemClickLister(RechargeAdapter.OnItemClickListener onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.lay_recharge)
        LinearLayout lay_recharge;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
