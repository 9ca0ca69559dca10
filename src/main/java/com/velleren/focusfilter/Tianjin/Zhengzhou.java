/*
 * Binds Ningbo rows to grid cells built from the given layout. Each cell shows the image loaded by
 * Picasso from ALLDataURL plus the row's ImageName, and the row's name as text. The layout must
 * contain grid_item_image and imgname.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Ningbo;

import java.util.ArrayList;

public class Zhengzhou extends ArrayAdapter<Ningbo> {
    private Context mContext;
    private int layoutResourceId;
    /**
     * Read on every bind, so a changed ALLDataURL applies to the next cells drawn.
     */
    Luoyangayg appPrefs;

    public Zhengzhou(Context context, int layoutResourceId, ArrayList<Ningbo> gridImageBeanArrayList) {
        super(context, layoutResourceId, gridImageBeanArrayList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        appPrefs = new Luoyangayg(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled cell when there is one and inflates a new one only otherwise.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(mContext).inflate(layoutResourceId, parent, false);
        }

        try {
            Ningbo item = getItem(position);
            // With ALLDataURL set to ServerUrl + "MyLetter/" and ImageName "x.png", the image
            // loads from ServerUrl + "MyLetter/x.png".
            Picasso.with(mContext).load(appPrefs.getALLDataURL() + item.getImage_Name()).into((ImageView) row.findViewById(R.id.grid_item_image));
            ((TextView) row.findViewById(R.id.imgname)).setText(item.getName());
        } catch (Exception e) {
            // A failing row is printed and its cell is still returned.
            e.printStackTrace();
        }

        return row;
    }
}
