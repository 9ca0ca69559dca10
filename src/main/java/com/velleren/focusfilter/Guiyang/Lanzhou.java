/*
 * Shows a grid of font entries read from a string-array resource and lets the user pick one to
 * open in a Xuzhou fragment. onCreateView calls findControls, which finds the views, loads a
 * banner ad and calls BindData; headerControls then sets up the header. The grid adapter is
 * attached only once the shared static name holds a usable value. Otherwise the user taps the
 * empty-state layout, enters a name in the prompt dialog, and its OK handler stores the name and
 * shows the grid. A grid tap passes the chosen entry and the name to Xuzhou as arguments.
 */
package com.velleren.focusfilter.Guiyang;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Luoyang.Xiangtan;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Wuxi;
import com.velleren.focusfilter.Tianjin.Nanjing;

import java.util.ArrayList;
import java.util.Collections;

public class Lanzhou extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {


    ImageView imgButtonImage;

    /**
     * Static, so the entered name is shared by every instance of this fragment and outlives any
     * one view; BindData and onItemClick both read it.
     */
    static public String name  = "";

    Luoyangayg appPrefs;

    ArrayList<String> fonts;
    Nanjing photoStreamAdapter;

    /**
     * Public and static, so it is replaced each time BindData runs on any instance.
     */
    public static ArrayList<Wuxi> filesModelses;
    ArrayList<Integer> imageName;

    GridView gridView;
    LinearLayout LL_NoDataFound;
    /**
     * Resource id of the string array whose entries set how many grid items are built.
     */
    int fontsArray = R.array.fonts_array;



    /**
     * Needs gridView to be found first, because the adapter may be attached here.
     */
    private void BindData()
    {
        filesModelses = new ArrayList<>();
        fonts = new ArrayList<>();
        imageName = new ArrayList<>();

        filesModelses.clear();

        Collections.addAll(this.fonts, this.getResources().getStringArray(fontsArray));

        // Builds one Wuxi per font, each from the same two list objects; for example, three fonts
        // give three items. imageName is still empty when they are built.
        for (int i = 0; i < fonts.size() ; i++) {

            filesModelses.add(new Wuxi(imageName, fonts));
        }


        // An empty name or a single space leaves the grid without an adapter, so only the
        // empty-state layout can lead on, through the dialog.
        if (!name.equals("") && !name.equals(" ")) {

            photoStreamAdapter = new Nanjing(getActivity(), R.layout.create_own_grid_adapter, filesModelses);
            gridView.setAdapter(photoStreamAdapter);
        }
        Log.e("Size", "" + filesModelses.size());
    }

    /**
     * Opens the prompt that asks for a name; it is reached from onClick.
     */
    public void dialog(){

        final Dialog promptDialog = new Dialog(getActivity());

        promptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promptDialog.setContentView(R.layout.promptlayout);


        final EditText TitleText = (EditText)   promptDialog.findViewById(R.id.titletext);
        FrameLayout FL_Cancel =  (FrameLayout)  promptDialog.findViewById(R.id.FL_Cancel);
        FrameLayout FL_OK     =  (FrameLayout)  promptDialog.findViewById(R.id.FL_OK);

        TextView txtCancel = (TextView) promptDialog.findViewById(R.id.txtCancel);
        TextView txtOk     = (TextView) promptDialog.findViewById(R.id.txtOk);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
        txtCancel.setTypeface(typeface);
        txtOk.setTypeface(typeface);

        FL_OK.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // The dialog closes even when the text is empty, in which case nothing else
                // changes.
                promptDialog.dismiss();
                try {

                    // Any non-empty text is accepted here, including a lone space.
                    if (!TitleText.getText().toString().equals("")) {

                        // Writes the static field, so later BindData calls on any instance attach
                        // the adapter, and saves the name through appPrefs.
                        name = TitleText.getText().toString();
                        appPrefs.setUserName(name);

                        LL_NoDataFound.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);

                        photoStreamAdapter = new Nanjing(getActivity(), R.layout.create_own_grid_adapter, filesModelses);
                        gridView.setAdapter(photoStreamAdapter);

                    }
                }
                catch (Exception e) {
                    e.fillInStackTrace();
                }

            }
        });

        FL_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                promptDialog.dismiss();

            }
        });

        // Back presses and outside touches cannot close the dialog; only the OK and Cancel
        // handlers dismiss it.
        promptDialog.setCancelable(false);
        promptDialog.show();
    }

    @Override
    public void onClick(View v) {
        dialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_create_own, container, false);

        try
        {
            // Must run before the SDK setup below; because every step shares one try block, a
            // failure in any of them skips the steps after it, but the inflated view is still
            // returned.
            findControls(rootView);
            headerControls(rootView);
            com.facebook.FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            AppEventsLogger.activateApp(getActivity());

            AdSettings.addTestDevice(Jiangmen.TestDeviceFB);

            Xiangtan.loadADAudiounce();

        }
        catch (Exception e) {
            e.fillInStackTrace();
        }
        return rootView;
    }

    private void headerControls(View rootView) {

        imgButtonImage = (ImageView) rootView.findViewById(R.id.imgButtonImage);
        imgButtonImage.setImageResource(R.drawable.ic_next);

        // The listener would open the dialog, but the button is hidden just below, so it cannot be
        // tapped unless made visible elsewhere.
        imgButtonImage.setOnClickListener(this);

        imgButtonImage.setVisibility(View.GONE);

        TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
        txtHeaderName.setTypeface(typeface);

    }

    private void findControls(View rootView) {

        appPrefs = new Luoyangayg(getActivity());

        final RelativeLayout RL_BannerAd = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Jiangmen.AM_BANNER_ON_HOME);
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                try {

                    // Clears the container before adding the ad, so the ad view is attached at
                    // most once even if it loads more than once.
                    RL_BannerAd.removeAllViews();
                    RL_BannerAd.addView(adView);


                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        gridView          = (GridView)         rootView. findViewById(R.id.gridView);
        LL_NoDataFound    = (LinearLayout)     rootView. findViewById(R.id.LL_NoDataFound);

        // Runs after gridView and LL_NoDataFound are found, because BindData uses gridView.
        BindData();

        LL_NoDataFound.setOnClickListener(this);
        gridView.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Wuxi imagesBean = (Wuxi) parent.getItemAtPosition(position);

        Xuzhou fragment = new Xuzhou();
        final FragmentManager fragmentManager = getFragmentManager();

        // The back-stack name is the current entry count as text; with two entries already
        // present, this transaction is named "2".
        int count = getFragmentManager().getBackStackEntryCount();


        fragmentManager.beginTransaction().replace(R.id.MainContainer, fragment).addToBackStack("" + count).commit();

        Bundle bundle = new Bundle();
        // Reads the clicked item's getFname() list at the clicked grid position.
        bundle.putString("FName", imagesBean.getFname().get(position));
        bundle.putString("Name", name);
        fragment.setArguments(bundle);


    }


}
