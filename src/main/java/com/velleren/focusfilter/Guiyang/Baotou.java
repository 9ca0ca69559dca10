/*
 * A fragment that inflates the fragment_privacy layout and sets the Oswald font on its header. If
 * the font asset or the header view is missing, the exception is printed and the view is still
 * returned without the font.
 */
package com.velleren.focusfilter.Guiyang;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velleren.focusfilter.R;

public class Baotou extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_privacy, container, false);
        try {
            TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
            txtHeaderName.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }
}
