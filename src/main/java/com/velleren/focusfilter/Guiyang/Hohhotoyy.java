/*
 * Builds a search screen that lists stored image records in a grid and narrows them as the user
 * types. onCreateView inflates the layout, sets up the header through headerControls, attaches a
 * banner ad once it loads and fills the grid from the database helper. onQueryTextChange reloads
 * the same list field on every change, either from all records or from a search on the typed text,
 * and sets a fresh adapter. Tapping a grid cell opens a detail fragment that gets the tapped
 * record's fields as arguments.
 */
package com.velleren.focusfilter.Guiyang;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Ningbo;
import com.velleren.focusfilter.Tianjin.Shenyang;
import com.velleren.focusfilter.Tianjin.Zhengzhou;

import java.util.ArrayList;

public class Hohhotoyy extends Fragment implements SearchView.OnQueryTextListener, AdapterView.OnItemClickListener, View.OnClickListener {

    ImageView imgButtonImage, imgSearch;
    SearchView searchView;
    GridView gridView;
    ArrayList<Ningbo> filesModelses;
    Shenyang databaseAdapter;
    Zhengzhou photoStreamAdapter;
    ArrayList<Ningbo> SearchData;

    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        getActivity().setTitle("Search");
        headerControls(rootView);

        // The banner is only put into the container after a successful load, so nothing takes up
        // space while no ad is available.
        final RelativeLayout RL_BannerAd = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Jiangmen.AM_BANNER_ON_HOME);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {

                    // Clearing the container first means a later onAdLoaded call, such as a
                    // refresh, re-adds the same AdView instead of failing because it already has a
                    // parent.
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        gridView = (GridView) rootView.findViewById(R.id.gridView);
        databaseAdapter = new Shenyang(getActivity());
        filesModelses = new ArrayList<>();
        filesModelses.clear();
        // The grid is only given an adapter when at least one record exists; with zero records it
        // keeps whatever adapter it had, which on first creation is none.
        filesModelses.addAll(databaseAdapter.getAllImage());

        if (filesModelses.size() > 0) {
            photoStreamAdapter = new Zhengzhou(getActivity(), R.layout.my_letter_card_row, filesModelses);
            gridView.setAdapter(photoStreamAdapter);
        } else {
            TextView textView = new TextView(getActivity());
            textView.setTextColor(Color.BLACK);
            textView.setText("No Record Found");
        }
        gridView.setOnItemClickListener(this);
        return rootView;
    }


    /**
     * Switches the shared header into search mode: the main header and the next button are hidden
     * while the search icon and field are shown, and this fragment starts receiving query changes.
     */
    private void headerControls(View rootView) {
        imgButtonImage = (ImageView) rootView.findViewById(R.id.imgButtonImage);
        RelativeLayout RL_MainHeader = (RelativeLayout) rootView.findViewById(R.id.RL_MainHeader);
        searchView = (SearchView) rootView.findViewById(R.id.SearchView);
        imgSearch = (ImageView) rootView.findViewById(R.id.imgSearch);

        imgButtonImage.setImageResource(R.drawable.ic_next);
        imgButtonImage.setOnClickListener(this);
        imgButtonImage.setVisibility(View.GONE);

        RL_MainHeader.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.VISIBLE);

        TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Oswald-Regular.ttf");
        txtHeaderName.setTypeface(typeface);
        searchView.setOnQueryTextListener(this);

    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets the SearchView carry out its default submit handling; filtering
        // happens only in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // An empty query, for example after the user erases the text, restores the full record
        // list instead of searching for an empty string.
        if (s.equals("")) {

            // The same list instance is cleared and refilled on every change, so it always holds
            // only the latest result set.
            filesModelses.clear();
            filesModelses.addAll(databaseAdapter.getAllImage());

            if(filesModelses.size()>0) {

                photoStreamAdapter = new Zhengzhou(getActivity(), R.layout.my_letter_card_row, filesModelses);
                gridView.setAdapter(photoStreamAdapter);

            }else{
                TextView textView=new TextView(getActivity());
                textView.setTextColor(Color.BLACK);
                textView.setText("No Record Found");
            }

        }else {
            filesModelses.clear();
            filesModelses.addAll(databaseAdapter.searchData(s));
            if(filesModelses.size()>0) {
                photoStreamAdapter = new Zhengzhou(getActivity(), R.layout.my_letter_card_row, filesModelses);
                gridView.setAdapter(photoStreamAdapter);

            }else{
                // On a search with no matches an adapter over the now empty list is still set, so
                // the grid shows nothing rather than keeping the previous results.
                gridView.setAdapter(new Zhengzhou(getActivity(), R.layout.my_letter_card_row, filesModelses));
                TextView textView=new TextView(getActivity());
                textView.setTextColor(Color.BLACK);
                textView.setText("No Record Found");
            }
        }
        return false;

    }

    @Override
    public void onClick(View v) {


    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item comes from the grid's adapter, so the position maps to the record shown in that
        // cell.
        Ningbo imagesBean = (Ningbo) parent.getItemAtPosition(position);

        Huaian fragment = new Huaian();
        int count=getFragmentManager().getBackStackEntryCount();
        // The back stack entry is named after the number of entries before it, so with 2 entries
        // already on the stack this one is named "2".
        getFragmentManager().beginTransaction().replace(R.id.MainContainer, fragment).addToBackStack("" + count).commit();
        Bundle bundle = new Bundle();
        // Three keys, ImageName, TabName and Name, are passed to the detail fragment from the
        // tapped record.
        bundle.putString("ImageName", imagesBean.getImage_Name());
        bundle.putString("TabName", imagesBean.getAlpha());
        bundle.putString("Name", imagesBean.getName());
        fragment.setArguments(bundle);
    }


}
