/*
 * Builds the app's home menu screen. onCreateView inflates fragment_main and calls findControls,
 * which looks up the icons, labels and clickable rows, makes this fragment their click listener,
 * creates a Luoyangayg and starts a banner ad request. It then calls inflateMenu, which sizes and
 * places those views using fractions of the display width. onClick sends each row to a fragment
 * swap in MainContainer, a switch to another activity, or a language dialog. The dialog saves the
 * chosen language through Luoyangayg and then opens a fragment for that language.
 */
package com.velleren.focusfilter.Guiyang;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.CardView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velleren.focusfilter.Guangzhou.Beijing;
import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Luoyang.Xiangtan;
import com.velleren.focusfilter.R;

/**
 * The fragment is its own click listener, so onClick tells the six rows and the privacy label
 * apart by view id.
 */
public class Haikou extends Fragment implements View.OnClickListener {

    ImageView menu_background,menu_logo,menu_fnf,menu_create,menu_ad,menu_mywork,menu_moreapp,menu_mylatters;
    TextView textad,texteffect,textmywork,textframes,textrateus,textmoreapp, textprivacy;
    LinearLayout llad,llcreate,llfnf,llmoreapp,llmywork,llmylatters;
    /**
     * Pixel width of the default display, read in inflateMenu; every size and position set there
     * is derived from it.
     */
    int DisplayWidth;
    /**
     * Created in findControls; the language dialog's handlers use it to record the chosen
     * language.
     */
    Luoyangayg objPrefs;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Any exception here skips the rest of the setup (for example, if findControls throws,
        // inflateMenu and the SDK calls never run), yet the inflated view is still returned.
        try {
            // Must run before inflateMenu, which reads the view fields this call assigns.
            findControls(rootView);
            inflateMenu();
            // The SDK is initialized before activateApp, which logs the app activation through
            // that SDK.
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            AppEventsLogger.activateApp(getActivity());
            AdSettings.addTestDevice(Jiangmen.TestDeviceFB);
            Xiangtan.loadADAudiounce();

        } catch (Exception e) {
           e.fillInStackTrace();
        }
        return rootView;
    }

    private void findControls(View rootView) {
        menu_background = (ImageView) rootView.findViewById(R.id.menu_background);
        menu_logo = (ImageView) rootView.findViewById(R.id.menu_logo);
        menu_fnf = (ImageView) rootView.findViewById(R.id.menu_fnf);
        menu_create = (ImageView) rootView.findViewById(R.id.menu_create);
        menu_ad = (ImageView) rootView.findViewById(R.id.menu_ad);
        menu_mywork = (ImageView) rootView.findViewById(R.id.menu_mywork);
        menu_moreapp = (ImageView) rootView.findViewById(R.id.menu_moreapp);
        menu_mylatters = (ImageView) rootView.findViewById(R.id.menu_mylatters);
        textad = (TextView) rootView.findViewById(R.id.textad);
        texteffect = (TextView) rootView.findViewById(R.id.texteffect);
        textmywork = (TextView) rootView.findViewById(R.id.textmywork);
        textframes = (TextView) rootView.findViewById(R.id.textframes);
        textrateus = (TextView) rootView.findViewById(R.id.textrateus);
        textmoreapp = (TextView) rootView.findViewById(R.id.textmoreapp);
        textprivacy = (TextView) rootView.findViewById(R.id.textprivacy);
        llfnf= (LinearLayout) rootView.findViewById(R.id.llfnf);
        llcreate= (LinearLayout) rootView.findViewById(R.id.llcreate);
        llmylatters= (LinearLayout) rootView.findViewById(R.id.llmylatters);
        llmywork= (LinearLayout) rootView.findViewById(R.id.llmywork);
        llad= (LinearLayout) rootView.findViewById(R.id.llad);
        llmoreapp = (LinearLayout) rootView.findViewById(R.id.llmoreapp);


        llfnf.setOnClickListener(this);
        llcreate.setOnClickListener(this);
        llmylatters.setOnClickListener(this);
        llad.setOnClickListener(this);
        llmywork.setOnClickListener(this);
        llmoreapp.setOnClickListener(this);
        textprivacy.setOnClickListener(this);

        objPrefs = new Luoyangayg(getActivity());

        // The new AdView is not placed in the layout here; it is only attached to this container
        // once onAdLoaded fires.
        final RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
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

                    // Clearing the container first means a repeated onAdLoaded call detaches
                    // adView before adding it again, so the container holds just the one banner.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void inflateMenu() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Width in pixels, so the threshold below compares against physical pixels, not
        // density-independent units.
        DisplayWidth = display.getWidth();

        // Narrower screens get smaller labels (11 sp, privacy 15 sp) than 1080 px and wider ones
        // (15 sp, privacy 18 sp); logo and icon sizing match in both branches, and four rows shift
        // by about one percent of width.
        if (DisplayWidth < 1080) {
            textad.setTextSize(11);
            texteffect.setTextSize(11);
            textmywork.setTextSize(11);
            textframes.setTextSize(11);
            textrateus.setTextSize(11);
            textmoreapp.setTextSize(11);
            textprivacy.setTextSize(15);

            // Integer math truncates. At a width of 720 the logo is 612 px wide and offset by 50
            // (5040/100 = 50.4), and each icon is 57 px (5760/100 = 57.6).
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayWidth * 85 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menu_logo.setLayoutParams(params);
            menu_logo.setX(DisplayWidth*7/100);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(DisplayWidth * 8 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            menu_fnf.setLayoutParams(p);
            menu_create.setLayoutParams(p);
            menu_ad.setLayoutParams(p);
            menu_mywork.setLayoutParams(p);
            menu_moreapp.setLayoutParams(p);
            menu_mylatters.setLayoutParams(p);
            // Both X and Y are fractions of the width, so row placement keeps its shape only as
            // far as the screen's height allows. At 720, llfnf lands at (331, 396), and llmywork's
            // Y of 118 percent is 849.
            llfnf.setX(DisplayWidth * 46 / 100);
            llfnf.setY(DisplayWidth * 55 / 100);
            llmywork.setX(DisplayWidth * 44 / 100);
            llmywork.setY(DisplayWidth * 118 / 100);
            llmoreapp.setX(DisplayWidth * 15 / 100);
            llmoreapp.setY(DisplayWidth * 70 / 100);
            llcreate.setX(DisplayWidth * 74 / 100);
            llcreate.setY(DisplayWidth * 70 / 100);
            llad.setX(DisplayWidth * 19 / 100);
            llad.setY(DisplayWidth * 102 / 100);
            llmylatters.setX(DisplayWidth * 70 / 100);
            llmylatters.setY(DisplayWidth * 102 / 100);

        } else  {

            textad.setTextSize(15);
            texteffect.setTextSize(15);
            textmywork.setTextSize(15);
            textframes.setTextSize(15);
            textrateus.setTextSize(15);
            textmoreapp.setTextSize(15);
            textprivacy.setTextSize(18);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DisplayWidth * 85 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menu_logo.setLayoutParams(params);
            menu_logo.setX(DisplayWidth*7/100);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(DisplayWidth * 8 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            menu_fnf.setLayoutParams(p);
            menu_create.setLayoutParams(p);
            menu_ad.setLayoutParams(p);
            menu_mywork.setLayoutParams(p);
            menu_moreapp.setLayoutParams(p);
            menu_mylatters.setLayoutParams(p);
            llfnf.setX(DisplayWidth * 46 / 100);
            llfnf.setY(DisplayWidth * 55 / 100);
            llmywork.setX(DisplayWidth * 45 / 100);
            llmywork.setY(DisplayWidth * 118 / 100);
            llmoreapp.setX(DisplayWidth * 16 / 100);
            llmoreapp.setY(DisplayWidth * 70 / 100);
            llcreate.setX(DisplayWidth * 74 / 100);
            llcreate.setY(DisplayWidth * 70 / 100);
            // Only this position adds a fixed pixel offset. At 1080 it gives 194 + 5 = 199 for X
            // and 1112 for Y (111240/100 = 1112.4).
            llad.setX((DisplayWidth * 18 / 100)+5);
            llad.setY(DisplayWidth * 103 / 100);
            llmylatters.setX(DisplayWidth * 71 / 100);
            llmylatters.setY(DisplayWidth * 103 / 100);

        }


    }

    @Override
    public void onClick(View v) {

        // One manager and bundle serve every case, but only the llfnf and llad branches put
        // arguments in the bundle.
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.llfnf:
                Yangzhou fragment = new Yangzhou();
                bundle.putString("Alphabet", "A");
                fragment.setArguments(bundle);
                // Adding to the back stack lets Back return to this menu. The llad and privacy
                // branches replace without it, so they leave no entry to pop.
                fragmentManager.beginTransaction().replace(R.id.MainContainer, fragment).addToBackStack(null).commit();
                break;

            case R.id.llmylatters:
                Huaibei myLettersFragment = new Huaibei();
                fragmentManager.beginTransaction().replace(R.id.MainContainer, myLettersFragment).addToBackStack(null).commit();

                break;
            case R.id.llcreate:
                    dialog();
                break;

            case R.id.llad:
                JilinCity settingFragment = new JilinCity();
                // Passes "onClick" under the key "Dialog" so JilinCity receives a marker through
                // its arguments.
                bundle.putString("Dialog", "onClick");
                settingFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.MainContainer, settingFragment).commit();
                break;
            case R.id.llmywork:
                // Finishes the activity held in Hangzhou's static field before starting Beijing,
                // then applies the right-in/left-out slide animation.
                Hangzhou.activity.finish();
                Intent myworkintent = new Intent(getActivity(), Beijing.class);
                startActivity(myworkintent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.llmoreapp:
                // The whole action is delegated to Jiangmen.moreApps, using the host activity.
                Jiangmen.moreApps(getActivity());
                break;
            case R.id.textprivacy:
                Baotou fragment2 = new Baotou();
                fragmentManager.beginTransaction().replace(R.id.MainContainer, fragment2).commit();
                break;
        }

    }


    /**
     * Shows a title-less language picker. Each language row stores its name through objPrefs,
     * replaces MainContainer with that language's fragment on the back stack, and then dismisses
     * the dialog; the cancel card only dismisses.
     */
    public void dialog() {

        final  Dialog alertDialogBuilder = new Dialog(getActivity());
        alertDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogBuilder.setContentView(R.layout.language_dialog);
        final RelativeLayout textVieweng= (RelativeLayout) alertDialogBuilder.findViewById(R.id.RL_Eng);
        final RelativeLayout textViewguj= (RelativeLayout) alertDialogBuilder.findViewById(R.id.RL_Guj);
        final CardView cardCancel = (CardView)alertDialogBuilder.findViewById(R.id.cardCancel);
        TextView textView= (TextView)alertDialogBuilder.findViewById(R.id.textView);

        // The Oswald font is loaded from assets each time the dialog opens and is applied only to
        // the dialog's heading text.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Oswald-Regular.ttf");
        textView.setTypeface(typeface);

        textVieweng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language string is saved before the fragment swap, so the language is
                // recorded before the new fragment is created and committed.
                objPrefs.setlanguage("English");
                FragmentManager fragmentManager = getFragmentManager();
                Lanzhou frag = new Lanzhou();
                fragmentManager.beginTransaction().replace(R.id.MainContainer, frag).addToBackStack(null).commit();
                alertDialogBuilder.dismiss();
            }
        });

        textViewguj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objPrefs.setlanguage("Gujarati");
                FragmentManager fragmentManager = getFragmentManager();
                Anshan frag = new Anshan();
                fragmentManager.beginTransaction().replace(R.id.MainContainer, frag).addToBackStack(null).commit();
                alertDialogBuilder.dismiss();
            }
        });

        cardCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogBuilder.dismiss();
            }
        });
        // With cancel disabled, neither Back nor an outside tap closes the dialog, so one of the
        // three cards is the only way out.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }


}
