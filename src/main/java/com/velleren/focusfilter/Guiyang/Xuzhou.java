/*
 * Shows one line of styled text inside a frame and lets the user restyle it. The font file name
 * and text come from the fragment arguments, and the text is drawn at a random tilt. Buttons let
 * the user change the font, recolor the text, resize it with a seek bar and add tinted stickers.
 * Bottom-menu buttons toggle horizontal picker panels one at a time: the static secondView holds
 * the open panel and the fly helpers animate it, and each toggle rebinds that panel's adapter from
 * a string array resource. The drawing cache of the LL_MainText frame is the single output: the
 * header button hands it to the next fragment, share writes it as a PNG, and download saves it as
 * a JPEG and registers it with the media store. Most views and the context are static so the
 * static methods can be called without an instance, which means onCreateView must run first to
 * fill them.
 */
package com.velleren.focusfilter.Guiyang;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velleren.focusfilter.Guangzhou.Hangzhou;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Luoyang.Xiangtan;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Wuxi;
import com.velleren.focusfilter.Tianjin.Dalian;
import com.velleren.focusfilter.Tianjin.Dongguan;
import com.velleren.focusfilter.Tianjin.Fuzhou;
import com.velleren.focusfilter.Tianjin.Harbin;
import com.velleren.focusfilter.Tianjin.Jinan;
import com.velleren.focusfilter.Tianjin.Nanchang;
import com.velleren.focusfilter.Tianjin.Quanzhou;
import com.velleren.focusfilter.Tianjin.Shantou;
import com.velleren.focusfilter.Tianjin.Shenyang;
import com.velleren.focusfilter.Tianjin.Shenzhen;
import com.velleren.focusfilter.Tianjin.Suzhou;
import com.velleren.focusfilter.Tianjin.Wenzhou;
import com.velleren.focusfilter.Tianjin.Xian;
import com.velleren.focusfilter.multiTouchLib.MultiTouchListener;
import com.velleren.focusfilter.stickerView.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Registered as the click listener for every menu button and header icon, and as the seek bar
 * listener, so all user input here arrives in onClick and onProgressChanged.
 */
public class Xuzhou extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    TextView txtTitle;
    /**
     * Picker panels shown one at a time above the bottom menu; each gets a new horizontal layout
     * manager and adapter whenever its button is tapped.
     */
    RecyclerView rcy_ll_Stickers, rcy_ll_Extra, rcy_ll_Wedding, rcy_ll_Couple, rcy_ll_Festival, rcy_ll_Sport, rcy_Dots, rcy_ll_Cool, rcy_ll_Stroke;
    /**
     * Static like most views here, so each new view creation replaces these references and they
     * always point at the latest fragment's views.
     */
    static LinearLayout LL_Stickers, LL_Feather, LL_Extra, LL_Wedding, LL_Couple, LL_Festival, LL_Sport, LL_Dots, LL_Cool, LL_Stroke;
    RecyclerView rcy_design, rcy_feather, rcy_Hearts, rcy_TextColor;
    static LinearLayout LL_Color, LL_TextColor;
    static LinearLayout LL_Design, LL_Heart;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rcy_Background, rcy_ll_TextSize;
    /**
     * fragment_Blur is the panel toggled by the stickers button; unlike the other panels,
     * BindDataOfStickers binds no adapter to it.
     */
    static LinearLayout LL_Background, fragment_Blur;
    LinearLayout LL_Feed;
    /**
     * Frame whose drawing cache is used for the next screen, for sharing and for saving; its
     * minimum height is set to half the screen width.
     */
    static FrameLayout LL_MainText;
    ImageView ivShare, ivdownload;
    /**
     * Receives bitmaps through AddSticker and a color through the sticker color picker.
     */
    static StickerView sticker_view;
    /**
     * One shared slot for whichever panel animation started last; every fly helper overwrites it.
     */
    private static Animation animation;
    /**
     * Rebuilt on each Design binding; public and static so it can be reached outside this
     * fragment.
     */
    public static ArrayList<Wuxi> filesModelses;
    public static ImageView imgBack;
    /**
     * The decorated text itself: its typeface, text, rotation, color and size are all set on this
     * view, and MultiTouchListener lets it be dragged.
     */
    static TextView imgname;
    /**
     * Set to the activity in findControls; the static helpers use it for assets, animations and
     * dialogs.
     */
    static Context mContext;
    /**
     * The picker panel currently open, or null when none is; onClick, ManageBackPressed and flyOut
     * keep it in step with what is on screen.
     */
    public static View secondView;
    /**
     * Header action icon; after any panel toggle it shows ic_true, and after the other actions it
     * shows ic_next.
     */
    static ImageView imgButtonImage;
    ArrayList<String> arrayListString;
    /**
     * Static so that ChangeDesign can size LL_MainText; findControls sets it from the default
     * display.
     */
    static int screenWidth;
    int screenHeight;
    SeekBar seekbar;
    ProgressDialog dia;
    /**
     * Latest seek bar progress, used as the text size in sp when it is above 14.
     */
    int size = 50;
    Shenyang databaseAdapter;
    ArrayList<Integer> imageName;
    /**
     * Supplies the selected language, checked against "English" and "Gujarati", and the pattern
     * that readFileAsBase64String removes.
     */
    static Luoyangayg appPrefs;
    ArrayList<String> fonts;

    /**
     * findControls must run first, because it sets mContext, imgname, LL_MainText, screenWidth and
     * appPrefs, which BindData then reads. The Facebook and ad setup comes after the views are
     * bound.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_on_detail, container, false);

        try {
            findControls(rootView);
            headerControls(rootView);
            BindData();

            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            AppEventsLogger.activateApp(getActivity());
            AdSettings.addTestDevice(Jiangmen.TestDeviceFB);
            Xiangtan.loadADAudiounce();
        } catch (Exception e) {

            // Any exception is swallowed here: fillInStackTrace records the trace but prints
            // nothing, and the root view is returned however far setup got.
            e.fillInStackTrace();

        }

        return rootView;

    }

    /**
     * Only looks up the panel views; layout managers and adapters are attached later by
     * BindDataOfStickers when a button is tapped.
     */
    private void FindRecyclerView(View rootView) {

        rcy_design = (RecyclerView) rootView.findViewById(R.id.rcy_design);
        rcy_feather = (RecyclerView) rootView.findViewById(R.id.rcy_feather);
        rcy_Hearts = (RecyclerView) rootView.findViewById(R.id.rcy_Hearts);
        rcy_Dots = (RecyclerView) rootView.findViewById(R.id.rcy_Dots);
        rcy_Background = (RecyclerView) rootView.findViewById(R.id.rcy_Background);
        rcy_ll_TextSize = (RecyclerView) rootView.findViewById(R.id.rcy_ll_TextSize);
        rcy_ll_Stickers = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Stickers);
        rcy_ll_Extra = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Extra);
        rcy_ll_Couple = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Couple);
        rcy_ll_Wedding = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Wedding);
        rcy_ll_Festival = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Festival);
        rcy_ll_Sport = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Sport);
        rcy_ll_Cool = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Cool);
        rcy_ll_Stroke = (RecyclerView) rootView.findViewById(R.id.rcy_ll_Stroke);
        rcy_TextColor = (RecyclerView) rootView.findViewById(R.id.rcy_TextColor);

    }

    /**
     * Must run after imgname is assigned, because it attaches the touch listener to it; that is
     * why findControls calls it last.
     */
    private void FindButtomMenuControls(View rootView) {

        LL_Design = (LinearLayout) rootView.findViewById(R.id.LL_Design);
        LL_Feather = (LinearLayout) rootView.findViewById(R.id.LL_Feather);
        LL_Heart = (LinearLayout) rootView.findViewById(R.id.LL_Heart);
        LL_Dots = (LinearLayout) rootView.findViewById(R.id.LL_Dots);
        LL_Stroke = (LinearLayout) rootView.findViewById(R.id.LL_Stroke);
        LL_Color = (LinearLayout) rootView.findViewById(R.id.LL_Color);
        LL_Stickers = (LinearLayout) rootView.findViewById(R.id.LL_Stickers);
        LL_Background = (LinearLayout) rootView.findViewById(R.id.LL_Background);
        LL_TextColor = (LinearLayout) rootView.findViewById(R.id.LL_TextColor);
        LL_Extra = (LinearLayout) rootView.findViewById(R.id.LL_Extra);
        LL_Couple = (LinearLayout) rootView.findViewById(R.id.LL_Couple);
        LL_Wedding = (LinearLayout) rootView.findViewById(R.id.LL_Wedding);
        LL_Festival = (LinearLayout) rootView.findViewById(R.id.LL_Festival);
        LL_Sport = (LinearLayout) rootView.findViewById(R.id.LL_Sport);
        LL_Cool = (LinearLayout) rootView.findViewById(R.id.LL_Cool);

        fragment_Blur = (LinearLayout) rootView.findViewById(R.id.fragment_Blur);

        seekbar = (SeekBar) rootView.findViewById(R.id.seekbar);
        seekbar.setOnSeekBarChangeListener(this);
        // With a maximum of 100, onProgressChanged sees values from 0 to 100.
        seekbar.setMax(100);

        LL_Design.setOnClickListener(this);
        LL_Feather.setOnClickListener(this);
        LL_Heart.setOnClickListener(this);
        LL_Dots.setOnClickListener(this);
        LL_Color.setOnClickListener(this);
        LL_Background.setOnClickListener(this);
        LL_Stroke.setOnClickListener(this);
        LL_TextColor.setOnClickListener(this);
        LL_Stickers.setOnClickListener(this);
        LL_Extra.setOnClickListener(this);
        LL_Wedding.setOnClickListener(this);
        LL_Festival.setOnClickListener(this);
        LL_Sport.setOnClickListener(this);
        LL_Couple.setOnClickListener(this);
        LL_Cool.setOnClickListener(this);

        // Lets the user move the text over the frame by touch.
        imgname.setOnTouchListener(new MultiTouchListener());

    }

    /**
     * Static way to switch the font and text without recreating the fragment. It repeats
     * BindData's steps but loads assets through mContext, because a static method has no instance
     * to call getActivity on. fname is a file under fonts/ for English or under fonts/gujarati/
     * for Gujarati. Any other language value leaves the font and text unchanged.
     */
    public static void ChangeDesign(String fname, String name) {
        try {
            // On a screen 1080 pixels wide, the frame is at least 540 pixels tall.
            LL_MainText.setMinimumHeight(screenWidth / 2);

            Random rand = new Random();

            // nextInt(26) gives 0 to 25, so value is 20 to 45 and the rotation is 335 to 360
            // degrees, a counterclockwise tilt of 0 to 25 degrees. For example, a draw of 10 gives
            // 30 and a rotation of 345, which is 15 degrees counterclockwise.
            int value = rand.nextInt(26);
            value += 20;
            imgname.setRotation(value + 315);


            // The two language checks are separate ifs, so a value that matches neither skips
            // both.
            if (appPrefs.getlanguage().equals("English")) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fname);
                imgname.setTypeface(typeface);
                imgname.setText(name);

            }

            if (appPrefs.getlanguage().equals("Gujarati")) {
                Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/gujarati/" + fname);
                imgname.setTypeface(typeface);
                imgname.setText(name);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from the text color picker both while the wheel is dragged and when OK is pressed.
     */
    public static void AddTextColor(int color) {
        imgname.setTextColor(color);
    }

    /**
     * Reads FName and Name from the fragment arguments. If there is no arguments bundle, the call
     * throws, the exception is caught here, and the text stays empty.
     */
    private void BindData() {
        try {

            String fname = getArguments().getString("FName");
            String name = getArguments().getString("Name");

            LL_MainText.setMinimumHeight(screenWidth / 2);

            // Enabling the drawing cache here is what lets the later getDrawingCache calls in
            // onClick, share and mergeAndSave return an image of the frame.
            LL_MainText.setDrawingCacheEnabled(true);
            LL_MainText.buildDrawingCache();


            Random rand = new Random();

            // Same random tilt as in ChangeDesign: a rotation of 335 to 360 degrees.
            int value = rand.nextInt(26);
            value += 20;
            imgname.setRotation(value + 315);

            if (appPrefs.getlanguage().equals("English")) {
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/" + fname);
                imgname.setTypeface(typeface);
                imgname.setText(name);

            }

            if (appPrefs.getlanguage().equals("Gujarati")) {
                Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gujarati/" + fname);
                imgname.setTypeface(typeface);
                imgname.setText(name);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The header button starts as ic_next; onClick changes the icon as panels are toggled.
     */
    private void headerControls(View rootView) {

        imgButtonImage = (ImageView) rootView.findViewById(R.id.imgButtonImage);
        imgButtonImage.setImageResource(R.drawable.ic_next);
        imgButtonImage.setOnClickListener(this);


        TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
        txtHeaderName.setTypeface(typeface);

    }

    private void findControls(View rootView) {

        // Set before anything else so that the static helpers and BindData can use the context.
        mContext = getActivity();

        imgname = (TextView) rootView.findViewById(R.id.imgname);
        sticker_view = (StickerView) rootView.findViewById(R.id.sticker_view);
        LL_Feed = (LinearLayout) rootView.findViewById(R.id.LL_Feed);
        LL_MainText = (FrameLayout) rootView.findViewById(R.id.LL_MainText);

        imgBack = (ImageView) rootView.findViewById(R.id.imgBack);

        txtTitle = (TextView) rootView.findViewById(R.id.txtTitle);
        TextView txtLogo = (TextView) rootView.findViewById(R.id.txtLogo);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
        txtTitle.setTypeface(typeface);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/GreatVibes-Regular_0.ttf");
        txtLogo.setTypeface(tf);

        // The banner is added to the placeholder only once it has loaded, so if loading fails the
        // placeholder keeps its layout content.
        final FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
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
                    // Removes any earlier child first, so a second load event does not try to add
                    // the same banner twice.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        ivdownload = (ImageView) rootView.findViewById(R.id.ivdownload);
        ivShare = (ImageView) rootView.findViewById(R.id.ivShare);

        // getWidth and getHeight report the default display size in pixels; screenWidth sets the
        // frame's minimum height.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // appPrefs is static and is replaced each time a view is created.
        appPrefs = new Luoyangayg(getActivity());
        databaseAdapter = new Shenyang(getActivity());

        ivShare.setOnClickListener(this);
        ivdownload.setOnClickListener(this);

        // Called last because FindButtomMenuControls attaches a listener to imgname, which is set
        // above.
        FindButtomMenuControls(rootView);
        FindRecyclerView(rootView);


    }

    /**
     * Opens the text color picker, starting from white. Each wheel selection recolors the text at
     * once through AddTextColor, and OK applies the final choice again. Cancel does nothing, so
     * the last previewed color stays on the text.
     */
    private void viewColorPicker() {

        ColorPickerDialogBuilder
                .with(getActivity())
                .setTitle("Border Color")
                .initialColor(Color.parseColor("#ffffff"))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        AddTextColor(selectedColor);
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        AddTextColor(selectedColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }

                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Same dialog as viewColorPicker, but the chosen color goes to sticker_view.setColorFilter
     * instead of the text. It is also applied live while the wheel is dragged and again on OK.
     */
    private void viewColorStickers() {
        ColorPickerDialogBuilder.with(getActivity())
                .setTitle("Border Color")
                .initialColor(Color.parseColor("#ffffff"))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                        sticker_view.setColorFilter(selectedColor);
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        sticker_view.setColorFilter(selectedColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }

                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(ContextCompat.getColor(getActivity(), android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Static so callers outside the fragment can add a sticker; sticker_view must already have
     * been set by findControls.
     */
    public static void AddSticker(Bitmap bitmap) {
        sticker_view.addSticker(bitmap);
    }

    /**
     * Writes bmp as a PNG to the fixed path .share/share.png under external storage and returns a
     * file Uri for it, or null if writing fails. Each call replaces the previous file, so only one
     * shared image exists at a time.
     */
    public Uri getUriFromBitmap(Bitmap bmp) {

        File shareDir = new File(Environment.getExternalStorageDirectory() + "/.share/");
        // The result of mkdirs is not checked; if the folder is missing, FileOutputStream throws
        // an IOException, which is caught, and the method returns null.
        if (!shareDir.exists()) shareDir.mkdirs();
        Uri bmpUri = null;
        File shareFile = new File(shareDir, "share.png");
        try {
            // An existing file is deleted first; either branch then writes a new PNG at the same
            // path.
            if (shareFile.exists()) {
                shareFile.delete();
                try {

                    File file = new File(Environment.getExternalStorageDirectory() + "/.share/share.png");
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless and ignores the quality argument.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    bmpUri = Uri.fromFile(file);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {

                    File file = new File(Environment.getExternalStorageDirectory() + "/.share/share.png");
                    FileOutputStream out = new FileOutputStream(file);
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    bmpUri = Uri.fromFile(file);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmpUri;
    }

    /**
     * Handles every registered button. The header icon is first set to ic_true; the cases that
     * open dialogs, share, save or navigate set it back to ic_next. After a panel toggle it
     * therefore stays ic_true.
     */
    @Override
    public void onClick(View v) {

        imgButtonImage.setImageResource(R.drawable.ic_true);

        switch (v.getId()) {
            // Header button: if a panel is open, it only closes that panel; otherwise it saves the
            // frame's image in Jiangmen.FinalBitmap and replaces MainContainer with Hohhot.
            case R.id.imgButtonImage:
                imgButtonImage.setImageResource(R.drawable.ic_next);

                if (secondView != null) {
                    SingleflyOut(secondView);
                    secondView = null;
                } else {

                    // The image goes through a static field because Hohhot is created here without
                    // arguments.
                    Jiangmen.FinalBitmap = Bitmap.createBitmap(LL_MainText.getDrawingCache());

                    FragmentManager fragmentManager = getFragmentManager();
                    Hohhot photoFiltersFragment = new Hohhot();
                    fragmentManager.beginTransaction()
                            .replace(R.id.MainContainer,
                                    photoFiltersFragment).commit();
                }

                break;

            // Toggle pattern shared by every panel button. With no panel open, this one flies in.
            // With another panel open, that one flies out and this one flies in. With this panel
            // open, it flies out and secondView is cleared.
            case R.id.LL_Design:

                if (secondView == null) {
                    secondView = rcy_design;
                    SingleflyIn(rcy_design);
                } else {

                    if (secondView != rcy_design) {
                        // secondView is set here and again in flyOut's end callback, so a tap
                        // during the animation already treats the new panel as current.
                        flyOut(secondView, rcy_design);
                        secondView = rcy_design;
                    } else {
                        SingleflyOut(rcy_design);
                        secondView = null;
                    }

                }

                // Rebinds the panel even when this tap closed it; the label must match a case in
                // BindDataOfStickers.
                BindDataOfStickers("Design");
                break;

            // The stickers panel uses the same toggle but has nothing to bind.
            case R.id.LL_Stickers:

                if (secondView == null) {
                    secondView = fragment_Blur;
                    SingleflyIn(fragment_Blur);
                } else {

                    if (secondView != fragment_Blur) {
                        flyOut(secondView, fragment_Blur);
                        secondView = fragment_Blur;
                    } else {
                        SingleflyOut(fragment_Blur);
                        secondView = null;
                    }
                }

                break;

            // Opens the text color dialog without touching secondView, so any open panel stays
            // open.
            case R.id.LL_TextColor:

                imgButtonImage.setImageResource(R.drawable.ic_next);


                viewColorPicker();
                break;

            case R.id.LL_Background:

                if (secondView == null) {
                    secondView = rcy_Background;
                    SingleflyIn(rcy_Background);
                } else {

                    if (secondView != rcy_Background) {
                        flyOut(secondView, rcy_Background);
                        secondView = rcy_Background;
                    } else {
                        // Here secondView is cleared before the fly-out starts; SingleflyOut does
                        // not read it, so this order behaves the same as in the other cases.
                        secondView = null;
                        SingleflyOut(rcy_Background);
                    }

                }
                BindDataOfStickers("Background");
                break;

            case R.id.LL_Stroke:

                if (secondView == null) {
                    secondView = rcy_ll_Stroke;
                    SingleflyIn(rcy_ll_Stroke);
                } else {

                    if (secondView != rcy_ll_Stroke) {
                        flyOut(secondView, rcy_ll_Stroke);
                        secondView = rcy_ll_Stroke;
                    } else {
                        SingleflyOut(rcy_ll_Stroke);
                        secondView = null;
                    }

                }
                // "Strokes", in the plural, is the label that BindDataOfStickers expects for this
                // panel.
                BindDataOfStickers("Strokes");
                break;

            case R.id.LL_Feather:

                if (secondView == null) {
                    secondView = rcy_feather;
                    SingleflyIn(rcy_feather);
                } else {

                    if (secondView != rcy_feather) {
                        flyOut(secondView, rcy_feather);
                        secondView = rcy_feather;
                    } else {
                        SingleflyOut(rcy_feather);
                        secondView = null;
                    }

                }

                BindDataOfStickers("Feather");
                break;

            case R.id.LL_Heart:

                if (secondView == null) {
                    secondView = rcy_Hearts;
                    SingleflyIn(rcy_Hearts);
                } else {

                    if (secondView != rcy_Hearts) {
                        flyOut(secondView, rcy_Hearts);
                        secondView = rcy_Hearts;
                    } else {
                        SingleflyOut(rcy_Hearts);
                        secondView = null;
                    }

                }


                BindDataOfStickers("Hearts");

                break;
            case R.id.LL_Dots:

                if (secondView == null) {
                    secondView = rcy_Dots;
                    SingleflyIn(rcy_Dots);
                } else {

                    if (secondView != rcy_Dots) {
                        flyOut(secondView, rcy_Dots);
                        secondView = rcy_Dots;
                    } else {
                        SingleflyOut(rcy_Dots);
                        secondView = null;
                    }

                }

                BindDataOfStickers("Dots");
                break;
            // Opens the sticker tint dialog; like the text color case, it leaves the panel state
            // alone.
            case R.id.LL_Color:
                viewColorStickers();
                imgButtonImage.setImageResource(R.drawable.ic_next);
                break;


            case R.id.LL_Couple:

                if (secondView == null) {
                    secondView = rcy_ll_Couple;
                    SingleflyIn(rcy_ll_Couple);
                } else {

                    if (secondView != rcy_ll_Couple) {
                        flyOut(secondView, rcy_ll_Couple);
                        secondView = rcy_ll_Couple;
                    } else {
                        SingleflyOut(rcy_ll_Couple);
                        secondView = null;
                    }

                }

                BindDataOfStickers("Couple");
                break;

            case R.id.LL_Wedding:

                if (secondView == null) {
                    secondView = rcy_ll_Wedding;
                    SingleflyIn(rcy_ll_Wedding);
                } else {

                    if (secondView != rcy_ll_Wedding) {
                        flyOut(secondView, rcy_ll_Wedding);
                        secondView = rcy_ll_Wedding;
                    } else {
                        SingleflyOut(rcy_ll_Wedding);
                        secondView = null;
                    }

                }

                BindDataOfStickers("Wedding");
                break;

            case R.id.LL_Festival:

                if (secondView == null) {
                    secondView = rcy_ll_Festival;
                    SingleflyIn(rcy_ll_Festival);
                } else {

                    if (secondView != rcy_ll_Festival) {
                        flyOut(secondView, rcy_ll_Festival);
                        secondView = rcy_ll_Festival;
                    } else {
                        SingleflyOut(rcy_ll_Festival);
                        secondView = null;
                    }

                }

                BindDataOfStickers("Festival");
                break;

            case R.id.LL_Sport:


                if (secondView == null) {
                    secondView = rcy_ll_Sport;
                    SingleflyIn(rcy_ll_Sport);
                } else {

                    if (secondView != rcy_ll_Sport) {
                        flyOut(secondView, rcy_ll_Sport);
                        secondView = rcy_ll_Sport;
                    } else {
                        SingleflyOut(rcy_ll_Sport);
                        secondView = null;
                    }

                }

                // "Sports" here and "Extras" below are the plural labels that BindDataOfStickers
                // matches.
                BindDataOfStickers("Sports");
                break;

            case R.id.LL_Cool:

                if (secondView == null) {
                    secondView = rcy_ll_Cool;
                    SingleflyIn(rcy_ll_Cool);
                } else {

                    if (secondView != rcy_ll_Cool) {
                        flyOut(secondView, rcy_ll_Cool);
                        secondView = rcy_ll_Cool;
                    } else {
                        SingleflyOut(rcy_ll_Cool);
                        secondView = null;
                    }

                }

                BindDataOfStickers("Cool");

                break;

            case R.id.LL_Extra:

                if (secondView == null) {
                    secondView = rcy_ll_Extra;
                    SingleflyIn(rcy_ll_Extra);
                } else {

                    if (secondView != rcy_ll_Extra) {
                        flyOut(secondView, rcy_ll_Extra);
                        secondView = rcy_ll_Extra;
                    } else {
                        SingleflyOut(rcy_ll_Extra);
                        secondView = null;
                    }

                }

                BindDataOfStickers("Extras");
                break;


            // Shares the current frame as a PNG through a chooser, with EXTRA_TEXT adding a store
            // link built from the package name. If getUriFromBitmap returns null, a failure toast
            // is shown instead.
            case R.id.ivShare:

                imgButtonImage.setImageResource(R.drawable.ic_next);

                Uri bmpUri = getUriFromBitmap(LL_MainText.getDrawingCache());
                if (bmpUri != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } else {
                    Toast.makeText(getActivity(), "Share Fail",Toast.LENGTH_LONG).show();
                }


                break;

            case R.id.ivdownload:
                imgButtonImage.setImageResource(R.drawable.ic_next);
                Toast.makeText(getActivity(), "Image Saved Successfully ... ",Toast.LENGTH_LONG).show();
                // showProgress must run before mergeAndSave, because saveImageToSD dismisses dia
                // and dia is only created there.
                showProgress();

                mergeAndSave();
                break;

            default:
                break;

        }
    }

    /**
     * Static back-press handler. With a panel open, it only closes that panel. Otherwise it asks
     * for confirmation, and Yes replaces MainContainer with Haikou, dropping the current design.
     * It uses mContext for the dialog and Hangzhou.activity for the fragment manager, so both must
     * be set beforehand.
     */
    public static void ManageBackPressed() {

        imgButtonImage.setImageResource(R.drawable.ic_next);

        if (secondView != null) {
            SingleflyOut(secondView);
            secondView = null;
        } else {

            new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setContentText("You want to Reset All Changes ...!")
                    .setCancelText("No")
                    .setConfirmText("Yes")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // No only closes the dialog and leaves everything as it is.
                            sDialog.cancel();
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.cancel();

                            Haikou mainFragment = new Haikou();

                            FragmentManager fragmentManager = Hangzhou.activity.getSupportFragmentManager();
                            fragmentManager.beginTransaction()
                                    .replace(R.id.MainContainer,
                                            mainFragment).commit();

                        }
                    })
                    .show();
        }
    }

    /**
     * Saves the frame's current drawing cache as a JPEG named fnf_ plus a random number, for
     * example fnf_2345678.jpg.
     */
    public void mergeAndSave() {
        saveImageToSD(LL_MainText.getDrawingCache(), "fnf_" + generateRandomName(1000000, 5000000) + ".jpg", Bitmap.CompressFormat.JPEG);
        Log.i("TAG", "Image Created");

    }

    /**
     * Returns a uniform value in the inclusive range LowerLimit to UpperLimit. nextInt(UpperLimit
     * - LowerLimit + 1) covers 0 to the width of the range, and adding LowerLimit shifts it. For
     * 1000000 and 5000000 this is nextInt(4000001) + 1000000. UpperLimit must be at least
     * LowerLimit, or nextInt throws.
     */
    private int generateRandomName(int LowerLimit, int UpperLimit) {
        Random r = new Random();
        return r.nextInt(UpperLimit - LowerLimit + 1) + LowerLimit;
    }

    /**
     * Not cancelable, not even by a touch outside, so only code can close it; saveImageToSD
     * dismisses it on success and on the failures it catches.
     */
    public void showProgress() {
        dia = new ProgressDialog(getActivity());
        dia.setMessage("Loading ...");
        dia.setIndeterminate(false);
        dia.setCancelable(false);
        dia.setCanceledOnTouchOutside(false);
        dia.show();
    }

    /**
     * Compresses bmp at quality 100 into memory and writes the bytes to MFNF/Gallery/filename
     * under external storage. It then keeps bmp in Jiangmen.bitmap and inserts a MediaStore row so
     * galleries list the file. Returns the file path on success. A NullPointerException or
     * IOException instead dismisses the progress dialog, shows a failure toast and leads to an
     * empty string.
     */
    public String saveImageToSD(Bitmap bmp, String filename, Bitmap.CompressFormat format) {
        try {
            String path = Environment.getExternalStorageDirectory().toString();
            FileOutputStream fos = null;
            File imageFile = null;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole encoded image is held in memory before the file is opened.
            bmp.compress(format, 100, bytes);

            File dirs = new File(path + "/MFNF/Gallery/");
            if (!dirs.exists())
                dirs.mkdirs();

            imageFile = new File(dirs, filename);
            try {
                // If createNewFile fails, the error is only printed; the FileOutputStream below
                // still tries to open the path.
                imageFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            try {
                // If opening fails, fos stays null, so the write below throws a
                // NullPointerException, which the outer catch turns into the failure path.
                fos = new FileOutputStream(imageFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                fos.write(bytes.toByteArray());
                Log.e("Success", "Final Image Saved - " + filename);
            } finally {
                // Closed in finally so the stream is released even when the write throws.
                fos.close();
            }

            // dia must already exist here, so showProgress has to be called before this method.
            if (dia.isShowing()) {
                dia.dismiss();
            }

            // The saved bitmap is kept in Jiangmen.bitmap only after the file write has succeeded.
            Jiangmen.bitmap = bmp;

            ContentValues image = new ContentValues();

            long now = System.currentTimeMillis();


            image.put(MediaStore.Images.Media.TITLE, filename);
            image.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            image.put(MediaStore.Images.Media.DESCRIPTION, filename);
            // DATE_ADDED and DATE_MODIFIED are in seconds, hence now / 1000, while DATE_TAKEN is
            // in milliseconds.
            image.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
            image.put(MediaStore.Images.Media.DATE_TAKEN, now);
            image.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000);

            // The MIME type is fixed to JPEG, which matches the format that mergeAndSave passes.
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            image.put(MediaStore.Images.Media.ORIENTATION, 0);
            File parent = imageFile.getParentFile();
            String path1 = parent.toString().toLowerCase();
            String name = parent.getName().toLowerCase();
            // BUCKET_ID is the hash of the lowercased folder path and BUCKET_DISPLAY_NAME is the
            // lowercased folder name, here gallery, so every saved image falls into one album.
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, path1.hashCode());
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
            // Read after fos.close, so the length counts every byte written.
            image.put(MediaStore.Images.Media.SIZE, imageFile.length());

            getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

            Toast.makeText(getActivity(), "File Save Successfully",Toast.LENGTH_LONG).show();
            return imageFile.getPath().toString();
        } catch (NullPointerException | IOException e) {
            Log.e("error", "SAve to disk");
            if (dia.isShowing()) {
                dia.dismiss();
            }
            Toast.makeText(getActivity(), "Save Fail", Toast.LENGTH_LONG).show();
        }
        return "";
    }

    /**
     * Reads the asset named path plus .txt into a UTF-8 string and removes every match of
     * appPrefs.getBIT128() from it. replaceAll treats that preference value as a regular
     * expression, so any special characters in it act as pattern syntax. If the asset cannot be
     * read, json stays null and replaceAll throws a NullPointerException to the caller.
     */
    public static String readFileAsBase64String(String path) {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open(path + ".txt");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();

        }

        String co = appPrefs.getBIT128().toString().trim();

        return json.replaceAll(co.toString(), "");
    }

    /**
     * Attaches a new horizontal LinearLayoutManager and a new adapter, built from a string array
     * resource, to the panel that matches Type. Type must be one of the exact labels onClick
     * passes; any other value, such as one for the stickers panel, does nothing.
     */
    public void BindDataOfStickers(String Type) {


        switch (Type) {
            case "Design":
                try {
                    // For Design, English adds one Wuxi built from imageName and fonts per font
                    // name, and Gujarati adds one built from fonts alone. Every entry receives the
                    // same whole lists, and imageName stays empty here. With a 12-font array, the
                    // adapter gets 12 entries.
                    filesModelses = new ArrayList<>();
                    fonts = new ArrayList<>();
                    imageName = new ArrayList<>();
                    linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    rcy_design.setLayoutManager(linearLayoutManager);

                    filesModelses.clear();

                    if (appPrefs.getlanguage().equals("English")) {
                        Collections.addAll(fonts, mContext.getResources().getStringArray(R.array.fonts_array));
                        for (int i = 0; i < fonts.size(); i++) {
                            filesModelses.add(
                                    new Wuxi(imageName, fonts));
                        }
                    }

                    // Any language other than English or Gujarati leaves filesModelses empty, so
                    // the Design panel shows nothing.
                    if (appPrefs.getlanguage().equals("Gujarati")) {
                        Collections.addAll(fonts, mContext.getResources().getStringArray(R.array.fonts_array_guj));
                        for (int i = 0; i < fonts.size(); i++) {
                            filesModelses.add(
                                    new Wuxi(fonts));
                        }
                    }

                    Harbin designAdapter = new Harbin(filesModelses, getActivity());
                    rcy_design.setAdapter(designAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Each case below repeats the same steps with a different array and adapter class;
            // arrayListString and linearLayoutManager are shared fields that every call
            // overwrites.
            case "Background":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_Background.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.Background));
                Xian backgroundAdapter = new Xian(arrayListString, getActivity());
                rcy_Background.setAdapter(backgroundAdapter);

                break;
            case "Feather":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_feather.setLayoutManager(linearLayoutManager);
                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.feather));
                Wenzhou featherAdapter = new Wenzhou(arrayListString, getActivity());
                rcy_feather.setAdapter(featherAdapter);
                break;

            case "Hearts":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_Hearts.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.heart));
                Dongguan heartsAdapter = new Dongguan(arrayListString, getActivity());
                rcy_Hearts.setAdapter(heartsAdapter);
                break;

            case "Dots":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_Dots.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.dots));
                Shantou dotsAdapter = new Shantou(arrayListString, getActivity());
                rcy_Dots.setAdapter(dotsAdapter);
                break;

            case "Strokes":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_ll_Stroke.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.strokes));
                Nanchang strokesAdapter = new Nanchang(arrayListString, getActivity());
                rcy_ll_Stroke.setAdapter(strokesAdapter);
                break;

            case "Extras":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_ll_Extra.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.extra));
                Suzhou extrasAdapter = new Suzhou(arrayListString, getActivity());
                rcy_ll_Extra.setAdapter(extrasAdapter);

                break;

            case "Couple":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_ll_Couple.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.Couple));
                Shenzhen coupleAdapter = new Shenzhen(arrayListString, getActivity());
                rcy_ll_Couple.setAdapter(coupleAdapter);
                break;

            case "Wedding":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_ll_Wedding.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.wedding));
                Dalian weddingAdapter = new Dalian(arrayListString, getActivity());
                rcy_ll_Wedding.setAdapter(weddingAdapter);

                break;
            case "Festival":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_ll_Festival.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.festival));
                Quanzhou festivalAdapter = new Quanzhou(arrayListString, getActivity());
                rcy_ll_Festival.setAdapter(festivalAdapter);

                break;

            case "Sports":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_ll_Sport.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.sports));
                Fuzhou sportsAdapter = new Fuzhou(arrayListString, getActivity());
                rcy_ll_Sport.setAdapter(sportsAdapter);

                break;
            case "Cool":
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                rcy_ll_Cool.setLayoutManager(linearLayoutManager);

                arrayListString = new ArrayList<String>();

                Collections.addAll(arrayListString, getResources().getStringArray(R.array.Cool));
                Jinan coolAdapter = new Jinan(arrayListString, getActivity());
                rcy_ll_Cool.setAdapter(coolAdapter);

                break;

            default:
                break;
        }
    }

    /**
     * Plays the slide-back animation on view. Only when it ends is view hidden, flyIn started on
     * viewFlyIn, viewFlyIn recorded in secondView and made visible. The panel swap therefore
     * happens after the outgoing animation, not at the moment of the tap.
     */
    public static void flyOut(View view, View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {


            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Detaches the listener so this end callback runs only once, before flyIn
                // overwrites the shared animation field.
                animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.GONE);
                flyIn(viewFlyIn);
                secondView = viewFlyIn;
                // Visibility is set here because flyIn, unlike SingleflyIn, does not change it
                // itself.
                viewFlyIn.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Plays the slide-in animation without changing visibility; the caller must make the view
     * visible, as flyOut does.
     */
    public static void flyIn(View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Detaches the listener so the callback runs only once, then clears the finished
                // animation from the view.
                animation.setAnimationListener(null);
                view.clearAnimation();

            }
        });
    }

    /**
     * Slides view back and sets it to GONE only when the animation ends, so it stays visible while
     * it moves. Updating secondView is left to the caller.
     */
    public static void SingleflyOut(View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {


            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animation.setAnimationListener(null);
                view.clearAnimation();
                view.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Makes view visible before starting the slide-in, so the animation is seen from its first
     * frame; it is private and only onClick uses it.
     */
    private static void SingleflyIn(View view) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);

        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                animation.setAnimationListener(null);
                view.clearAnimation();

            }
        });
    }

    /**
     * Maps seek bar progress, 0 to 100, to the text size in sp: above 14 the size is the progress
     * itself, otherwise it is a fixed 16. For example, 50 gives 50sp, 15 gives 15sp and 14 gives
     * 16sp.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        try {
            size = progress;

            if (progress > 14) {
                imgname.setTextSize(size);
            } else {
                imgname.setTextSize(16);
            }


        } catch (Exception e) {
            // fillInStackTrace only records the trace; nothing is logged.
            e.fillInStackTrace();
        }

    }

    /**
     * Starting and stopping a drag need no action, because the size is applied on every progress
     * change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
