/*
 * A fragment listing today's trending apps, each cell showing an icon and a name, read from the
 * AppMaster and TodayTrandingMaster join in Shenyang. Tapping a cell opens that app's store page
 * through Jiangmen.openStore. A "Dialog" argument equal to "onBack" also reveals a hint text.
 */
package com.velleren.focusfilter.Guiyang;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Changchun;
import com.velleren.focusfilter.Tianjin.Shenyang;

public class JilinCity extends Fragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trending, container, false);
        try {
            TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
            txtHeaderName.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf"));
            // getArguments must be non-null here. Putting the constant first means a missing
            // "Dialog" key just leaves the hint hidden.
            if ("onBack".equals(getArguments().getString("Dialog"))) {
                rootView.findViewById(R.id.txtHint).setVisibility(View.VISIBLE);
            }

            GridView gridView = (GridView) rootView.findViewById(R.id.gridView);
            // The list is loaded once, on the UI thread, when the view is created.
            gridView.setAdapter(new ArrayAdapter<Changchun>(getActivity(), R.layout.trending_row, new Shenyang(getActivity()).getTodayTranding()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // trending_row is inflated only when there is no recycled row to reuse.
                    View row = convertView == null ? inflater.inflate(R.layout.trending_row, parent, false) : convertView;
                    Changchun app = getItem(position);
                    // Each bind starts a Picasso load into the row's icon, whether that row is
                    // reused or new.
                    Picasso.with(getContext()).load(app.getIconPath()).into((ImageView) row.findViewById(R.id.imgIcon));
                    ((TextView) row.findViewById(R.id.txtAppName)).setText(app.getAppName());
                    return row;
                }
            });
            gridView.setOnItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked item is the Changchun at that position in the adapter.
        String packageName = ((Changchun) parent.getItemAtPosition(position)).getPackageName();
        // For example, package p gives the market path "details?id=p" and the web fallback
        // "apps/details?id=p".
        Jiangmen.openStore(getActivity(), "details?id=" + packageName, "apps/details?id=" + packageName);
    }
}
