/*
 * Shows a grid of sticker thumbnails whose image files sit under the cool/ folder and are read as
 * Base64 text through Xuzhou. Each bind reads and decodes the file into a bitmap for the cell. A
 * tap reads and decodes the same file again and hands that new bitmap to onStickerTap, which
 * forwards it to Xuzhou.AddSticker.
 */
package com.velleren.focusfilter.Tianjin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velleren.focusfilter.Guiyang.Xuzhou;
import com.velleren.focusfilter.R;

import java.util.ArrayList;

public class Jinan extends RecyclerView.Adapter<Jinan.MyViewHolder> {

    ArrayList<String> arrayList;
    Context mContext;
    /**
     * Prefix joined to each list entry to form the path given to Xuzhou.readFileAsBase64String; an
     * entry s1.png reads cool/s1.png.
     */
    String folder = "cool/";

    public Jinan(ArrayList<String> arrayList, Context mcContext) {

        this.arrayList = arrayList;
        this.mContext = mcContext;


    }


    @Override
    public Jinan.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xpro_sticker_card_row, parent, false);
        return new Jinan.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final Jinan.MyViewHolder holder, final int position) {

        Bitmap bitmapFrame = null;

        try {
            byte[] frameStirng = Base64.decode(Xuzhou.readFileAsBase64String(folder + arrayList.get(position)), Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, so such a cell gets no
            // bitmap rather than an exception.
            bitmapFrame = BitmapFactory.decodeByteArray(frameStirng, 0, frameStirng.length);
            holder.imageViewIcon.setImageBitmap(bitmapFrame);

            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    try {
                        // Decoding again on tap gives the sticker its own bitmap instead of
                        // sharing the one shown in the cell.
                        byte[] frameStirng = Base64.decode(Xuzhou.readFileAsBase64String(folder + arrayList.get(position)), Base64.DEFAULT);
                        Bitmap bmpBlend = BitmapFactory.decodeByteArray(frameStirng, 0, frameStirng.length);

                        onStickerTap(bmpBlend);


                    } catch (Exception e) {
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


    /**
     * Protected so a subclass can handle a tapped sticker differently; the default adds it through
     * Xuzhou.
     */
    protected void onStickerTap(Bitmap bitmap) {
        Xuzhou.AddSticker(bitmap);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageViewIcon = (ImageView) itemView.findViewById(R.id.imgStickerIcon);
        }
    }
}
