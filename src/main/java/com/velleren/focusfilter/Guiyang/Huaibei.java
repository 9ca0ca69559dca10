/*
 * A Hohhotoyy fragment that fills a grid with every ImageMaster row through the Zhengzhou adapter,
 * after setting the header font. Taps go to the inherited onItemClick, so Hohhotoyy must implement
 * AdapterView.OnItemClickListener.
 */
package com.velleren.focusfilter.Guiyang;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Tianjin.Shenyang;
import com.velleren.focusfilter.Tianjin.Zhengzhou;

public class Huaibei extends Hohhotoyy {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_letters, container, false);
        try {
            TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
            txtHeaderName.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf"));

            GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
            // The rows are read synchronously from SQLite when the view is created. Rows that
            // Yantai inserts later appear only after the view is rebuilt.
            gridView.setAdapter(new Zhengzhou(getActivity(), R.layout.my_letter_card_row, new Shenyang(getActivity()).getAllImage()));
            gridView.setOnItemClickListener(this);
        } catch (Exception e) {
            // A failure is printed; the root view is still returned, possibly with no adapter on
            // the grid.
            e.printStackTrace();
        }
        return rootView;
    }
}
