/*
 * Data arrives through setDatas, which replaces the whole list and redraws. Until then the adapter
 * reports zero items. Each bound cell loads its image from Api.imgUrl joined with the item's path,
 * showing a placeholder drawable meanwhile. Its click listener sends the bound position to
 * whatever listener is set when the tap happens.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.entity.ShopBean;
import wx.lanlin.gcl.welfare.utils.ImageUtils;

/**
 * The machine's hot products in one row. Each cell shows image, name and price, and reports taps
 * with its position.
 */
public class HotShopAdapter extends RecyclerView.Adapter<HotShopAdapter.ViewHolder> {
    /**
     * Null until setDatas is called. getItemCount treats null as empty, so onBindViewHolder only
     * sees positions below the list size.
     */
    private List<ShopBean.ListBean> dataBeans;
    /**
     * May be null, and taps are then dropped. It is read at tap time, so a listener set after
     * binding still receives clicks.
     */
    public OnItemClickListener onItemClickLister;
    private Context context;

    public HotShopAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ShopBean.ListBean> listBeans) {
        this.dataBeans = listBeans;
        // Full refresh with no diffing, so every visible cell is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public HotShopAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_shop, viewGroup, false);
        return new HotShopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HotShopAdapter.ViewHolder holder, final int position) {
        ShopBean.ListBean dataBean = dataBeans.get(position);
        ImageUtils.loadByUrl(context, Api.imgUrl + dataBean.getImg(), R.drawable.app_p, holder.iv_shop);
        holder.tv_name.setText(dataBean.getProductName());
        // The price is shown as the bean returns it, prefixed by the yuan sign, without the money
        // formatting that MemberAdapter applies.
        holder.tv_price.setText("￥" + dataBean.getPrice());
        holder.lay_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    // Reports the position captured when this cell was last bound.
                    onItemClickLister.onItemClick(v, position);
                }
            }
        });
    }

    public void setOnItemClickLister(HotShopAdapter.OnItemClickListener onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Fields are package-private so the generated ViewBinding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_shop)
        ImageView iv_shop;
        @BindView(R.id.lay_hot)
        LinearLayout lay_hot;

        public ViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept, so these fields stay set for the holder's life.
            ButterKnife.bind(this, itemView);
        }
    }
}
