/*
 * Shows a list of order rows in a RecyclerView and passes taps back to one listener. The list
 * comes from setDatas, which replaces it, or addDatas, which appends to it; both ask RecyclerView
 * to rebind every row. onCreateViewHolder inflates a row and ButterKnife fills its ViewHolder,
 * then onBindViewHolder maps one OrderBean.ListBean onto it: order number, product image, name,
 * quantity, amount paid, a status label with an optional action button, and a pay-type label. Taps
 * on the row body and on the action button reach the listener's onClick and type methods with the
 * row's position.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.api.Api;
import wx.lanlin.gcl.welfare.entity.OrderBean;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {
    /**
     * Kept by reference, so addDatas appends into the caller's own list; null until setDatas runs.
     */
    List<OrderBean.ListBean> dataBeans;
    public MyOrderAdapter.OnItemClickListener onItemClickLister;
    private Context context;

    public MyOrderAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<OrderBean.ListBean> listBeans) {
        this.dataBeans = listBeans;
        notifyDataSetChanged();
    }

    /**
     * Appends only when a list is already held; before the first setDatas the items are dropped
     * and no refresh is posted.
     */
    public void addDatas(List<OrderBean.ListBean> listBeans) {
        if (dataBeans != null) {
            dataBeans.addAll(listBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before data arrives.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    public OrderBean.ListBean getItem(int position) {
        // Reads the held list directly; position must be within 0 to getItemCount() - 1.
        return dataBeans.get(position);
    }

    @Override
    public MyOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row layout params from viewGroup
        // while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_myorder, viewGroup, false);
        return new MyOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyOrderAdapter.ViewHolder holder, final int position) {
        OrderBean.ListBean dataBean = dataBeans.get(position);
        holder.tv_ordernum.setText("订单：" + dataBean.getOrderNumber());

        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.app_p);
        // The product image path is appended to Api.imgUrl to form the load address; if loading
        // fails, app_p is drawn in iv_shop instead.
        Glide.with(context)
                .load(Api.imgUrl + dataBean.getProductImg())
                .apply(requestOptions)
                .into(holder.iv_shop);
        holder.tv_name.setText(dataBean.getProductName());
        holder.tv_num.setText("数量：x" + dataBean.getSize());
        holder.tv_realPay.setText("实付：" + dataBean.getRealPay());
        // Status codes are compared as strings with the literal on the left, so a null status
        // matches no branch without throwing.
        String status = dataBean.getSTATUS();
        //订单状态：1:待付款/待支付，2：待发货，3：配送中，4：交易成功，5：交易关闭，6, 完成退款，7，退款中，8，退款失败
        if ("4".equals(status)) {
            // Only codes 4, 8 and 1 show lay_bottom, and each sets bt_type's text first; for
            // example code "8" gives the label 退款失败, the button 查看原因 and a visible bar. Codes 2,
            // 3, 5, 6 and 7 hide the bar, and a code outside 1 to 8 changes none of these views.
            holder.tv_status.setText("交易成功");
            holder.bt_type.setText("申请退款");
            holder.lay_bottom.setVisibility(View.VISIBLE);
        } else if ("7".equals(status)) {
            holder.tv_status.setText("退款中");
            holder.lay_bottom.setVisibility(View.GONE);
        } else if ("6".equals(status)) {
            holder.tv_status.setText("已退款");
            holder.lay_bottom.setVisibility(View.GONE);
        } else if ("8".equals(status)) {
            holder.tv_status.setText("退款失败");
            holder.bt_type.setText("查看原因");
            holder.lay_bottom.setVisibility(View.VISIBLE);
        } else if ("5".equals(status)) {
            holder.tv_status.setText("交易关闭");
            holder.lay_bottom.setVisibility(View.GONE);
        } else if ("1".equals(status)) {
            holder.tv_status.setText("待支付");
            holder.bt_type.setText("立即支付");
            holder.lay_bottom.setVisibility(View.VISIBLE);
        } else if ("2".equals(status)) {
            holder.tv_status.setText("待发货");
            holder.lay_bottom.setVisibility(View.GONE);
        } else if ("3".equals(status)) {
            holder.tv_status.setText("配送中");
            holder.lay_bottom.setVisibility(View.GONE);
        }
        // Pay-type codes 1 to 4 each pick a label; anything else, null included, falls to the 无
        // text, so tv_paytype is set on every bind.
        String payType = dataBean.getPayType();
        if ("1".equals(payType)) {
            holder.tv_paytype.setText("支付方式：积分");
        } else if ("2".equals(payType)) {
            holder.tv_paytype.setText("支付方式：支付宝");
        } else if ("3".equals(payType)) {
            holder.tv_paytype.setText("支付方式：微信");
        } else if ("4".equals(payType)) {
            holder.tv_paytype.setText("支付方式：支付宝刷脸");
        } else {
            holder.tv_paytype.setText("支付方式：无");
        }


        // The row body reports the bound position through onClick; with no listener set the tap
        // does nothing.
        holder.lay_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.onClick(position);
                }
            }
        });
        // The action button reports the same position through type, so the listener can tell a
        // button press from a row tap and look up the order with getItem.
        holder.bt_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLister != null) {
                    onItemClickLister.type(position);
                }
            }
        });

    }


    public MyOrderAdapter.OnItemClickListener getOnItemClickLister() {
        return onItemClickLister;
    }

    public void setOnItemClickLister(MyOrderAdapter.OnItemClickListener onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    /**
     * Two callbacks share one position argument: onClick for the whole row, type for the status
     * button.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void type(int position);
    }

    /**
     * Fields are package-visible so the ButterKnife binding class can assign them directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_ordernum)
        TextView tv_ordernum;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_paytype)
        TextView tv_paytype;
        @BindView(R.id.tv_totalPrice)
        TextView tv_totalPrice;
        @BindView(R.id.tv_realPay)
        TextView tv_realPay;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.iv_shop)
        ImageView iv_shop;
        @BindView(R.id.lay_all)
        LinearLayout lay_all;
        @BindView(R.id.bt_type)
        Button bt_type;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.lay_bottom)
        RelativeLayout lay_bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView; a missing id throws here, when the row is
            // created, rather than when it is bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
