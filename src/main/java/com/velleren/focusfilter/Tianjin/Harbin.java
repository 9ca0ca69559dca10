/*
 * Binds a list of Wuxi items into RecyclerView cells that each show a text label in a font loaded
 * from the app's assets. onBindViewHolder picks the font folder and label text from the language
 * stored in the Luoyangayg preferences. It also tilts the label container by a random angle.
 * Tapping a label passes that item's font file name and the stored user name to
 * Xuzhou.ChangeDesign.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velleren.focusfilter.Guiyang.Anshan;
import com.velleren.focusfilter.Guiyang.Lanzhou;
import com.velleren.focusfilter.Guiyang.Xuzhou;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Wuxi;

import java.util.ArrayList;
import java.util.Random;

public class Harbin extends RecyclerView.Adapter<Harbin.MyViewHolder> {
    ArrayList<Wuxi> arrayList;
    Context mContext;
    Luoyangayg appPrefs;
    Random random;

    public Harbin(ArrayList<Wuxi> imagesBeans, Context context) {
        arrayList = imagesBeans;
        mContext  = context;
        // The language is read from these preferences on every bind, so a change shows once cells
        // are rebound.
        appPrefs = new Luoyangayg(mContext);


    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.design_grid_adapter, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        Bitmap bitmapFrame = null;
        try {

            random = new Random();
            // nextInt(26) yields 0 to 25, so rand is 20 to 45 and the rotation below is 335 to 360
            // degrees; rand 30 gives 345, a 15 degree tilt anticlockwise.
            int rand = random.nextInt(26) + 20;
            Wuxi item = arrayList.get(position);

            try {
                // Only English and Gujarati are handled; for any other language no font, text or
                // rotation is set, so a recycled holder keeps its earlier look. A missing font
                // asset makes createFromAsset throw, and the catch below only logs it.
                if (appPrefs.getlanguage().equals("English")){

                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + item.getFname().get(position));
                    holder.imgname.setTypeface(typeface);
                    holder.imgname.setText(Lanzhou.name);
                    holder.LL_MainText.setRotation(rand + 315);

                }else if (appPrefs.getlanguage().equals("Gujarati")){

                    Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/gujarati/" + item.getFname().get(position));
                    holder.imgname.setTypeface(typeface);
                    holder.imgname.setText(Anshan.name);
                    holder.LL_MainText.setRotation(rand + 315);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            holder.LL_MainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The item is looked up again, when the tap happens, from the position
                        // captured at bind time.
                        Wuxi item = arrayList.get(position);
                        Xuzhou.ChangeDesign(item.getFname().get(position), appPrefs.getUserName());
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmapFrame != null) {
                if (!bitmapFrame.isRecycled()) {
                    bitmapFrame = null;
                }
            }
        }

    }




    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView imgname;
        LinearLayout LL_MainText;


        public MyViewHolder(View itemView) {
            super(itemView);


            // Views are found once per holder so later binds reuse them.
            imageView = (ImageView) itemView.findViewById(R.id.grid_item);
            imgname = (TextView) itemView.findViewById(R.id.imgname);
            LL_MainText = (LinearLayout) itemView.findViewById(R.id.LL_MainText);

        }
    }
}
