/*
 * Binds a list of MeiziTu items to grid cells. Each cell shows the item's tone resource as the
 * icon's background, its icon image on top, and its title text below. Item ids are simply the
 * positions.
 */
package com.zd.videocut.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zd.videocut.R;
import com.zd.videocut.bean.MeiziTu;

import java.util.List;

/**
 * One cell a tile: the icon on its tone background, the title below.
 */
public class ToneGridAdapter extends BaseAdapter {
    private List<MeiziTu> list;
    private Context context;

    public ToneGridAdapter(List<MeiziTu> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused when given; every view is set again below, so nothing from its
        // old item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tone_grid, parent, false);
        }
        MeiziTu meiziTu = list.get(position);
        ImageView iconIv = convertView.findViewById(R.id.item_icon_iv);
        iconIv.setBackgroundResource(meiziTu.getToneIcon());
        iconIv.setImageResource(meiziTu.getIcon());
        ((TextView) convertView.findViewById(R.id.item_title_tv)).setText(meiziTu.getTitle());
        return convertView;
    }
}
