/*
 * Backs an AdapterView with a list of Home entries. It reuses recycled rows and fills each row
 * with the entry's icon resource and name. The list is kept by reference, so changes to it show
 * only after the owner asks the view to refresh.
 */
package wx.lanlin.gcl.welfare.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import wx.lanlin.gcl.welfare.R;
import wx.lanlin.gcl.welfare.entity.Home;

/**
 * Menu grid: one icon and label per item.
 */
public class HomePageAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount reads its size with no null check.
     */
    private List<Home> list;

    public HomePageAdapter(List<Home> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Home getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no recycled row is offered. A recycled row is fully overwritten below,
        // so none of its old icon or text remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page, parent, false);
        }
        Home home = list.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(home.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(home.getName());
        return convertView;
    }
}
