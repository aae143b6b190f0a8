/*
 * Shows products in a RecyclerView, each row with an image, name and price, and forwards taps on a
 * row to one listener. setDatas replaces the list and redraws every row, and a null list shows
 * nothing. onCreateViewHolder inflates a row and ButterKnife fills its holder, then
 * onBindViewHolder fills that holder from the bean at its position.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {
    /**
     * Held by reference and null until setDatas; getItemCount treats null as empty.
     */
    private List<ShopBean.ListBean> dataBeans;
    public OnItemClickListener onItemClickLister;
    private Context context;

    public ShopAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ShopBean.ListBean> listBeans) {
        this.dataBeans = listBeans;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    @Override
    public ShopAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop, viewGroup, false);
        return new ShopAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final ShopAdapter.ViewHolder holder, final int position) {

        ShopBean.ListBean dataBean = dataBeans.get(position);
        // The bean's image path is appended to Api.imgUrl. app_p is the fallback drawable passed
        // to ImageUtils.
        ImageUtils.loadByUrl(context, Api.imgUrl + dataBean.getImg(), R.drawable.app_p, holder.iv_shop);
        holder.tv_name.setText(dataBean.getProductName());
        // The price follows a ￥ sign exactly as the bean returns it, with no formatting; 12.5
        // shows as ￥12.5.
        holder.tv_price.setText("￥" + dataBean.getPrice());

        // The whole rl_shop container is the tap target; the listener gets the view and position,
        // and with no listener set the tap is ignored.
        holder.rl_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onItemClick(v, position);
                }
            }
        });
    }


    public ShopAdapter.OnItemClickListener getOnItemClickLister() {
        return onItemClickLister;
    }

    public void setOnItemClickLister(ShopAdapter.OnItemClickListener onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Fields are package-visible so ShopAdapter$ViewHolder_ViewBinding can write them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_shop)
        ImageView iv_shop;
        @BindView(R.id.rl_shop)
        RelativeLayout rl_shop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
