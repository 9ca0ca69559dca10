/*
 * Hosts the fragments shown in R.id.MainContainer, starting with a Haikou in onCreate, and decides
 * what the back key does from whichever fragment currently sits there. From a Haikou, back either
 * replaces the container with a JilinCity whose "Dialog" argument is "onBack", or opens a rating
 * dialog. The string that objPref.getisRatingDialog() returns chooses between those two paths, and
 * the dialog's buttons write it back as "true" or "false". So which button was pressed decides
 * what the next back press from Haikou does. objPref is only created in onCreate, which must run
 * before any back press reaches the Haikou branch.
 */
package com.velleren.focusfilter.Guangzhou;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velleren.focusfilter.Guiyang.Haikou;
import com.velleren.focusfilter.Guiyang.Hohhot;
import com.velleren.focusfilter.Guiyang.JilinCity;
import com.velleren.focusfilter.Guiyang.Xuzhou;
import com.velleren.focusfilter.Guiyang.Yangzhou;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Luoyang.Xiangtan;
import com.velleren.focusfilter.R;

public class Hangzhou extends AppCompatActivity {
    /**
     * Static handle set to the live instance in onCreate; the submit toast uses it as its context.
     */
    public static AppCompatActivity activity;
    /**
     * Last value reported by the rating bar. It starts at 5, so pressing submit without touching
     * the bar counts as a high rating and takes the >= 4 branch.
     */
    float finalratings = 5;
    Luoyangayg objPref;

    @Override
    public void onBackPressed() {
        // The fragment now in MainContainer selects the branch below; types not listed fall
        // through to the default back handling.
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.MainContainer);
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (frag instanceof Haikou) {

            // A stored "true", or a blank value (empty or one space), leads to the rating dialog;
            // any other value, such as the "false" written by submit or never, opens JilinCity.
            // Example: after Cancel stores "true", the next back from Haikou shows the dialog
            // again.
            if (!objPref.getisRatingDialog().equalsIgnoreCase("true") && !objPref.getisRatingDialog().equalsIgnoreCase("")
                    && !objPref.getisRatingDialog().equalsIgnoreCase(" ") && objPref.getisRatingDialog() != null) {
                // Records that JilinCity was reached through back, so the next back from it
                // finishes the activity instead of returning to Haikou.
                flag = true;
                JilinCity settingFragment = new JilinCity();
                Bundle bundle = new Bundle();
                bundle.putString("Dialog", "onBack");
                settingFragment.setArguments(bundle);
                fragmentManager.beginTransaction().replace(R.id.MainContainer, settingFragment).commit();
            } else {
                showRatingDialog();
            }


        } else if (frag instanceof JilinCity) {
            // flag is only ever set to true in this class, so once that has happened every later
            // back from JilinCity finishes the activity.
            if (flag) {
                finish();
            } else {
                Haikou MainFragment = new Haikou();
                fragmentManager.beginTransaction().replace(R.id.MainContainer, MainFragment).commit();
            }
        } else if (frag instanceof Yangzhou) {
            // While Yangzhou.flag is nonzero, back hides RL_Alphabets and ic_text_cross, shows
            // btnSelected and zeroes the flag instead of leaving; a second back then reaches
            // super.onBackPressed.
            if (Yangzhou.flag != 0) {
                Yangzhou.flag = 0;
                Yangzhou.RL_Alphabets.setVisibility(View.GONE);
                Yangzhou.btnSelected.setVisibility(View.VISIBLE);
                Yangzhou.ic_text_cross.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        } else if (frag instanceof Xuzhou) {
            // Xuzhou and Hohhot handle back themselves through their static ManageBackPressed
            // methods.
            Xuzhou.ManageBackPressed();

        }
        else if (frag instanceof Hohhot) {
            Hohhot.ManageBackPressed();

        } else {
            super.onBackPressed();
        }
    }

    boolean flag = false;

    /*---------------------- <<<<< RATING DIALOG >>>>> ---------------------------------*/
    public void showRatingDialog() {
        // Untitled dialog built from rating_dialog. setCancelable(false) below means back and
        // outside touches don't close it, so one of the three buttons must.
        final Dialog alertDialogBuilder = new Dialog(this);
        alertDialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialogBuilder.setContentView(R.layout.rating_dialog);

        TextView btncancel = (TextView) alertDialogBuilder.findViewById(R.id.btncancel);
        TextView btnnaver = (TextView) alertDialogBuilder.findViewById(R.id.btnnaver);
        TextView btnsubmit = (TextView) alertDialogBuilder.findViewById(R.id.btnsubmit);

        RatingBar ratingbar = (RatingBar) alertDialogBuilder.findViewById(R.id.ratingbar);

        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                finalratings = rating;

            }
        });


        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialogBuilder.dismiss();
                alertDialogBuilder.cancel();

                // Cancel stores "true" and closes the activity, so the rating dialog will come up
                // again on a later back from Haikou.
                objPref.setisRatingDialog("true");

                finish();

            }

        });



        btnsubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialogBuilder.dismiss();
                // Submit stores "false" but keeps the activity open. Example: 4.0 stars calls
                // Jiangmen.ratingDialog, while 3.5 only shows the toast.
                objPref.setisRatingDialog("false");

                if (finalratings >= 4) {
                    Jiangmen.ratingDialog(Hangzhou.this);

                } else {
                    Toast.makeText(activity, "Your Rating Submitted Successfully...", Toast.LENGTH_SHORT).show();
                }


            }





        });


        btnnaver.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                alertDialogBuilder.dismiss();
                // Never also stores "false", so later backs from Haikou open JilinCity, and then
                // it closes the activity.
                objPref.setisRatingDialog("false");
                finish();

            }





        });



        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();

    }
    /*---------------------- <<<<< END >>>>> ---------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        activity = this;

        // objPref must exist before onBackPressed runs its Haikou branch.
        objPref = new Luoyangayg(this);
        new Xiangtan(this);

        // Haikou is the starting fragment; replace discards whatever was already in the container.
        Haikou MainFragment = new Haikou();
        FragmentManager mFragmentManager = getSupportFragmentManager();

        mFragmentManager.beginTransaction().replace(R.id.MainContainer, MainFragment).commit();
    }
}
