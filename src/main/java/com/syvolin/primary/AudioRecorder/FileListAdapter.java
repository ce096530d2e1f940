/*
 * Lists files in a ListView, with one row per file showing its name and its length formatted by
 * FormatFileSize. The adapter holds the given list by reference and reads it in getCount and
 * getView, so the row count follows that list. Rows reuse recycled views through a ViewHolder
 * stored as the view's tag.
 */
package com.syvolin.primary.AudioRecorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvolin.primary.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

public class FileListAdapter extends BaseAdapter {
    Context context;
    List<File> list;

    public FileListAdapter(Context context, List<File> list) {
        this.context = context;
        this.list = list;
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
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is passed in; its holder caches the two
        // TextViews so later bindings skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_file_list, null);
            convertView.setTag(viewHolder);
            viewHolder.name = convertView.findViewById(R.id.adapter_file_list_name);
            viewHolder.size = convertView.findViewById(R.id.adapter_file_list_create_size);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(list.get(position).getName());
        viewHolder.size.setText(FormatFileSize(list.get(position).length()));
        return convertView;
    }

    /**
     * Picks the largest 1024-based unit that the size reaches and keeps two decimals: 1536 gives
     * 1.50K and 3145728 gives 3.00M. The decimal separator follows the default locale.
     */
    public String FormatFileSize(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String fileSizeString = "";

        if (size < 1024) {
            fileSizeString = decimalFormat.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeString = decimalFormat.format((double) size / 1024) + "K";
        } else if (size < 1073741824) {
            fileSizeString = decimalFormat.format((double) size / 1048576) + "M";
        } else {
            fileSizeString = decimalFormat.format((double) size / 1073741824) + "G";
        }
        return fileSizeString;
    }


    static class ViewHolder {
        TextView name, size;
    }
}
