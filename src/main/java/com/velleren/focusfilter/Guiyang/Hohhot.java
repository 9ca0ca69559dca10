/*
 * Shows a filtered version of the bitmap held in Jiangmen.FinalBitmap and lets the user pick a
 * filter from a horizontal strip of previews. Each preview applies one filter from Nanning's local
 * list to a 120-pixel-wide thumbnail. Tapping a preview applies that filter to the full source
 * bitmap and shows the result. The Next button saves the current result as a JPEG under external
 * storage in MFNF/Gallery. On success it stores the result back into Jiangmen, opens Shanghai with
 * the saved path, and finishes the activity.
 */
package com.velleren.focusfilter.Guiyang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Guangzhou.Shanghai;
import com.velleren.focusfilter.Huangshiaalli;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Tangshan.Nanning;
import com.velleren.focusfilter.Tangshan.Nantong;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class Hohhot extends Fragment implements View.OnClickListener {

    /**
     * Large preview; the strip's click handlers write each new result into it.
     */
    ImageView imgFilter;
    RecyclerView FilterRecyclerView;
    /**
     * Current full-size result. It starts as Jiangmen.FinalBitmap itself, is replaced on every
     * filter tap, and is what Next saves.
     */
    Bitmap filtered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter, container, false);
        // If any step throws, for example when Jiangmen.FinalBitmap is null, the stack trace is
        // printed and the view is still returned with the remaining setup skipped.
        try {
            ImageView imgButtonImage = (ImageView) rootView.findViewById(R.id.imgButtonImage);
            imgButtonImage.setImageResource(R.drawable.ic_next);
            imgButtonImage.setOnClickListener(this);

            TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
            Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
            txtHeaderName.setTypeface(typeface);

            filtered = Jiangmen.FinalBitmap;
            imgFilter = (ImageView) rootView.findViewById(R.id.imgFilter);
            imgFilter.setImageBitmap(filtered);

            // Width is fixed at 120 and the height keeps the aspect ratio in integer math,
            // multiplying before dividing. A 600x400 source gives 120*400/600 = 80. A very wide
            // image can round the height to 0, which makes createScaledBitmap throw into the catch
            // below.
            Bitmap thumb = Bitmap.createScaledBitmap(filtered, 120, 120 * filtered.getHeight() / filtered.getWidth(), true);
            FilterRecyclerView = (RecyclerView) rootView.findViewById(R.id.FilterRecyclerView);
            FilterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // The adapter keeps this one thumbnail, and every row previews its filter on it.
            FilterRecyclerView.setAdapter(new FilterAdapter(thumb, Nanning.getInst().getLocalFilters()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * One row per filter in the list. Row order and count follow the list from Nanning.
     */
    public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {

        Bitmap thumb;
        List<Nantong> filters;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imgStickerIcon);
            }
        }

        public FilterAdapter(Bitmap thumb, List<Nantong> filters) {
            this.thumb = thumb;
            this.filters = filters;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xpro_sticker_card_row, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            try {
                // The preview is recomputed from the small thumbnail on each bind, so scrolling
                // rows back in redoes the filtering.
                holder.imageView.setImageBitmap(Huangshiaalli.apply(getActivity(), thumb, filters.get(position)));
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Always filters the untouched source rather than the previous result, so
                        // picking a second filter replaces the first instead of stacking on it.
                        // The row index is the one captured at bind time.
                        filtered = Huangshiaalli.apply(getActivity(), Jiangmen.FinalBitmap, filters.get(position));
                        imgFilter.setImageBitmap(filtered);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the Next button has this fragment as its click listener.
        if (v.getId() == R.id.imgButtonImage) {
            // nextInt(4000001) yields 0 to 4000000, so the name's number lies between 1000000 and
            // 5000000 inclusive.
            String path = saveImageToSD(filtered, "fnf_" + (new Random().nextInt(4000001) + 1000000) + ".jpg");
            // An empty path means the save failed; the screen stays and the shared bitmap is left
            // as it was.
            if (path.equals("")) {
                return;
            }
            // Later readers of Jiangmen.FinalBitmap get the filtered image rather than the
            // unfiltered source.
            Jiangmen.FinalBitmap = filtered;

            Intent intent = new Intent(getActivity(), Shanghai.class);
            intent.putExtra("FinalURI", path);
            startActivity(intent);
            // The transition override applies to the startActivity call just made. finish then
            // removes this activity, so back does not return here.
            getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
            getActivity().finish();
        }
    }

    /**
     * Static, so it reaches the fragment manager through the static Hangzhou.activity. It swaps
     * the container to Haikou without adding a back-stack entry.
     */
    public static void ManageBackPressed() {
        FragmentManager fragmentManager = Hangzhou.activity.getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.MainContainer, new Haikou()).commit();
    }

    /**
     * Compresses to JPEG at quality 100 into memory first, then writes the bytes to the file.
     * Returns the file's path, or "" when an IOException occurs; callers test for "".
     */
    public String saveImageToSD(Bitmap bmp, String filename) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // If a plain file already occupies MFNF or Gallery, mkdirs cannot create the
            // directory. The FileOutputStream below then throws and the method takes the failure
            // branch.
            File dirs = new File(Environment.getExternalStorageDirectory().toString() + "/MFNF/Gallery/");
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            File imageFile = new File(dirs, filename);
            FileOutputStream fos = new FileOutputStream(imageFile);
            // The finally block closes the stream even when the write throws; the exception still
            // reaches the outer catch.
            try {
                fos.write(bytes.toByteArray());
            } finally {
                fos.close();
            }

            // Jiangmen.bitmap is set only after the file has been written.
            Jiangmen.bitmap = bmp;

            // Asks the media scanner to index the new file, without a completion callback.
            MediaScannerConnection.scanFile(getActivity(), new String[]{imageFile.getPath()}, null, null);

            Toast.makeText(getActivity(), "File Save Successfully", Toast.LENGTH_LONG).show();
            return imageFile.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Save Fail", Toast.LENGTH_LONG).show();
        }
        return "";
    }
}
