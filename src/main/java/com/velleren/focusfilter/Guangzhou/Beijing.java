/*
 * Shows the images saved in the MFNF/Gallery folder of external storage as a grid of square
 * thumbnails, newest first. The files list is filled and sorted once in onCreate, and the adapter
 * wraps that same list, so a grid position indexes it directly. Tapping a thumbnail decodes that
 * file into the static Jiangmen.FinalBitmap, passes its path to Shanghai as the "FinalURI" extra
 * and closes this screen. Back also closes it, but opens Hangzhou instead.
 */
package com.velleren.focusfilter.Guangzhou;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Beijing extends AppCompatActivity implements AdapterView.OnItemClickListener {

    ArrayList<File> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        try {
            TextView txtHeaderName = (TextView) findViewById(R.id.txtHeaderName);
            txtHeaderName.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Oswald-Regular.ttf"));

            // listFiles returns null when the folder is missing or unreadable. The list then stays
            // empty and the grid shows txtNoData.
            File[] saved = new File(Environment.getExternalStorageDirectory(), "MFNF/Gallery").listFiles();
            if (saved != null) {
                Collections.addAll(files, saved);
            }
            // Arguments are compared in reverse so larger timestamps come first. With a at 100 and
            // b at 200 the result is positive, so b is placed before a.
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });

            // A cell is one third of the screen width, so 1080 px gives 360 px cells. Picasso also
            // resizes each image to this size, so no cell holds a full-size bitmap.
            final int size = getResources().getDisplayMetrics().widthPixels / 3;
            GridView gridView = (GridView) findViewById(R.id.gridView);
            gridView.setEmptyView(findViewById(R.id.txtNoData));
            gridView.setAdapter(new ArrayAdapter<File>(this, 0, files) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    ImageView imageView = (ImageView) convertView;
                    // Layout params are set only on a newly built view; a recycled view keeps the
                    // ones it already has.
                    if (imageView == null) {
                        imageView = new ImageView(Beijing.this);
                        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    }
                    Picasso.with(Beijing.this).load(getItem(position)).resize(size, size).centerCrop().into(imageView);
                    return imageView;
                }
            });
            gridView.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = files.get(position).getAbsolutePath();
        // The decoded bitmap reaches the next screen through this static field; the path extra
        // goes along with it.
        Jiangmen.FinalBitmap = BitmapFactory.decodeFile(path);
        Intent intent = new Intent(this, Shanghai.class);
        intent.putExtra("FinalURI", path);
        startActivity(intent);
        // Finishing here keeps this screen off the back stack once Shanghai is open.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is replaced: this screen closes and Hangzhou starts with a slide transition.
        finish();
        startActivity(new Intent(Beijing.this, Hangzhou.class));
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
