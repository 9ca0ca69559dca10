/*
 * Fills a list-style adapter view with rows for Wuxi items, each showing a text label in an asset
 * font chosen by the stored language and tilted at a random angle. getView inflates a row only
 * when no recycled view is passed in. It keeps the row's child views in a ViewHolder stored as the
 * row's tag, so reused rows skip the lookups.
 */
package com.velleren.focusfilter.Tianjin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velleren.focusfilter.Guiyang.Anshan;
import com.velleren.focusfilter.Guiyang.Lanzhou;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Wuxi;

import java.util.ArrayList;
import java.util.Random;

public class Nanjing extends ArrayAdapter<Wuxi> {
    private Context mContext;
    private int layoutResourceId;
    ArrayList<Wuxi> filesModelsArrayList;
    Luoyangayg appPrefs;
    Random random;

    /**
     * The context must be an Activity, since getView casts it to get its layout inflater.
     */
    public Nanjing(Context context, int layoutResourceId, ArrayList<Wuxi> gridImageBeanArrayList) {
        super(context, layoutResourceId,gridImageBeanArrayList);
        this.layoutResourceId = layoutResourceId;
        this.mContext = context;
        this.filesModelsArrayList = gridImageBeanArrayList;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.grid_item);
            holder.imgname = (TextView) row.findViewById(R.id.imgname);
            // The preferences object is made here, when a row is first inflated, and reused from
            // the field for later rows.
            appPrefs = new Luoyangayg(mContext);
            holder.LL_MainText = (LinearLayout) row.findViewById(R.id.LL_MainText);
            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        random = new Random();
        // nextInt(26) gives 0 to 25, so rand is 20 to 45 and the rotation is 335 to 360 degrees;
        // rand 20 gives 335.
        int rand = random.nextInt(26) + 20;
        Wuxi item = filesModelsArrayList.get(position);

        try {
            // Other languages leave font, text and rotation untouched, so a recycled row keeps its
            // previous look; a missing font asset throws and is only logged.
            if (appPrefs.getlanguage().equals("English")) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + item.getFname().get(position));
                holder.imgname.setTypeface(typeface);
                holder.imgname.setText(Lanzhou.name);
                holder.LL_MainText.setRotation(rand + 315);
            } else if (appPrefs.getlanguage().equals("Gujarati")) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/gujarati/" + item.getFname().get(position));
                holder.imgname.setTypeface(typeface);
                holder.imgname.setText(Anshan.name);
                holder.LL_MainText.setRotation(rand + 315);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return row;
    }

    static class ViewHolder {

        LinearLayout LL_MainText;
        ImageView imageView;
        TextView imgname;
    }
}
