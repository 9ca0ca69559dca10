/*
 * A fragment that shows one letter image from the app's assets under a title, with a grid of up to
 * twelve images of the same letter group below it. onCreateView runs findControls first, because
 * it binds the views and creates the preferences and database helpers that BindData needs;
 * headerControls runs next and BindData runs last. Tapping a grid image opens a fresh Huaian built
 * from that item's arguments. The drawing cache of FL_ImageFinal supplies the composed bitmap in
 * three cases: saving it to external storage and the media store, sharing it, or handing it to the
 * Hohhot screen through a static field on Jiangmen.
 */
package com.velleren.focusfilter.Guiyang;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Luoyang.Xiangtan;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Ningbo;
import com.velleren.focusfilter.Tianjin.Shenyang;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Huaian extends Fragment implements View.OnClickListener {

    //  global variables
    ImageView imgButtonImage;
    ImageView imageView;
    ImageView ivdownload, ivShare;

    /**
     * Static, so each new Huaian overwrites it in findControls and the last one created owns it.
     */
    static public TextView txtmore;
     TextView txtTitle;

    /**
     * Created in findControls; BindData and the adapter depend on these being set before they run.
     */
    Luoyangayg appPrefs;
    Shenyang databaseAdapter;

    ProgressDialog dia;
    /**
     * The adapter keeps a reference to this same list, so the shuffle in BindData decides which
     * items it shows.
     */
    ArrayList<Ningbo> filesModelses;

    RecyclerView PhotoStreamRecyclerView;

    String imagename;

    /**
     * Display size in pixels, read in findControls; width sets the main image's minimum height.
     */
    int width, height;
    /**
     * Its drawing cache is enabled in findControls, so getDrawingCache gives the rendered layout
     * used by save, share and the filter screen.
     */
    RelativeLayout FL_ImageFinal;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_detail, container, false);


        try
        {
            findControls(rootView);
            headerControls(rootView);

            // Must follow findControls, which assigns databaseAdapter, txtTitle, imageView and the
            // recycler view used here.
            BindData();

            com.facebook.FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            AppEventsLogger.activateApp(getActivity());

            com.facebook.ads.AdSettings.addTestDevice(Jiangmen.TestDeviceFB);

            Xiangtan.loadADAudiounce();

        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return rootView;

    }
    /**
     * Opens the asset at the given path relative to the assets folder, decodes it with
     * BitmapFactory and closes the stream, returning what decodeStream gives.
     */
    public Bitmap getBitmapFromAssets(String filePath) {
        AssetManager assetManager = getActivity().getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            istr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * Reads three arguments: "TabName" uppercased as the database query key (for example "b"
     * becomes "B"), "ImageName" as a file under the MyLetter asset folder, and "Name" as the title
     * text.
     */
    private void BindData()
    {
        filesModelses = new ArrayList<>();
        filesModelses.clear();

        String Alpha = getArguments().getString("TabName").toString().toUpperCase();
        filesModelses.addAll(databaseAdapter.getAllImageByName(Alpha));

        try {

            imagename = getArguments().getString("ImageName");
            String name = getArguments().getString("Name");
            txtTitle.setText(name);
            imageView.setImageBitmap(getBitmapFromAssets("MyLetter/" + imagename));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shuffled before the adapter is built, so the twelve-item cap in getItemCount shows a
        // different random subset each time the screen is created.
        Collections.shuffle(filesModelses);

        // Three columns, so the maximum of twelve items fills four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        PhotoStreamRecyclerView.setLayoutManager(gridLayoutManager);

        PhotoStreamAdapter photoStreamAdapter1 = new PhotoStreamAdapter(getActivity(), filesModelses);
        PhotoStreamRecyclerView.setAdapter(photoStreamAdapter1);

    }

    public class PhotoStreamAdapter extends RecyclerView.Adapter<PhotoStreamAdapter.MyViewHolder> {

        ArrayList<Ningbo> filesModelsArrayList;

        private Context mContext;


        /**
         * Supplies the base URL that each item's image name is appended to.
         */
        Luoyangayg appPrefs;


        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView textView;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.grid_item_image);
                textView = (TextView) view.findViewById(R.id.imgname);


            }
        }

        public PhotoStreamAdapter(Context context, ArrayList<Ningbo> favoriteArrayList) {
            this.mContext = context;
            this.filesModelsArrayList = favoriteArrayList;
            appPrefs = new Luoyangayg(context);


        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_letter_card_row, parent, false);

            return new MyViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            try {


                final Ningbo imagesBean = filesModelsArrayList.get(position);

                holder.textView.setText(imagesBean.getName());


                // The full URL is the preference's base URL followed by the item's image name,
                // loaded asynchronously by Picasso into the cell.
                Picasso.with(mContext).load(appPrefs.getALLDataURL() + imagesBean.getImage_Name()).into(holder.imageView);
                // The position is stored as a string tag so the click handler can find the tapped
                // item again from the view alone.
                holder.imageView.setTag(position + "");
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        try {

                            int pos = Integer.parseInt(v.getTag().toString());
                            Ningbo item = filesModelsArrayList.get(pos);

                            // Each tap builds a new Huaian and replaces the current one;
                            // addToBackStack(null) lets back navigation return to this screen.
                            Huaian fragment = new Huaian();

                            final FragmentManager fragmentManager = getFragmentManager();
                            fragmentManager.beginTransaction().replace(R.id.MainContainer, fragment).addToBackStack(null).commit();

                            Bundle bundle = new Bundle();
                            // These keys match what BindData reads; the item's alpha value becomes
                            // the TabName used for the database query.
                            bundle.putString("ImageName", item.getImage_Name());
                            bundle.putString("TabName", item.getAlpha());
                            bundle.putString("Name", item.getName());


                            fragment.setArguments(bundle);
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }

                    }
                });


            } catch (Exception e) {

                e.printStackTrace();


            }


        }

        @Override
        public int getItemCount() {

            // Caps the grid at twelve cells: 30 matches show 12, 5 show 5, and an empty result
            // shows none.
            return Math.min(12, filesModelsArrayList.size());
        }


    }

    /**
     * Wires the header's next arrow to onClick, where it opens the filter screen, and applies the
     * Oswald font to the header title.
     */
    private void headerControls(View rootView) {

        imgButtonImage = (ImageView) rootView.findViewById(R.id.imgButtonImage);
        imgButtonImage.setImageResource(R.drawable.ic_next);
        imgButtonImage.setOnClickListener(this);

        TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
        txtHeaderName.setTypeface(typeface);

    }

    /**
     * Binds the views, applies fonts, starts the banner ad request and creates appPrefs and
     * databaseAdapter.
     */
    private void findControls(View rootView) {

        txtmore     = (TextView)        rootView.findViewById(R.id.txtmore);
        txtTitle    = (TextView)        rootView.findViewById(R.id.txtTitle);


        PhotoStreamRecyclerView = (RecyclerView)rootView.findViewById(R.id.PhotoStreamRecyclerView);

        FL_ImageFinal = (RelativeLayout) rootView.findViewById(R.id.FL_ImageFinal);
        FL_ImageFinal.setDrawingCacheEnabled(true);
        FL_ImageFinal.buildDrawingCache();


        TextView txtLogo = (TextView) rootView.findViewById(R.id.txtLogo);

        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
        txtTitle.setTypeface(typeface);

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/GreatVibes-Regular_0.ttf");
        txtLogo.setTypeface(tf);


        // The banner is only placed into the placeholder once onAdLoaded fires; removeAllViews
        // first clears whatever the placeholder held before.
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

                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);


                }
                catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        ivdownload      = (ImageView)       rootView.findViewById(R.id.ivdownload);
        ivShare         = (ImageView)       rootView.findViewById(R.id.ivShare);
        imageView       = (ImageView)       rootView.findViewById(R.id.main_image);
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();

        // Uses the older Display width and height getters, which return pixels; for a width of
        // 1080 the main image gets a minimum height of 540.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        this.width = display.getWidth();
        this.height = display.getHeight();

        this.imageView.setMinimumHeight(this.width / 2);


        appPrefs = new Luoyangayg(getActivity());
        databaseAdapter = new Shenyang(getActivity());

        txtmore        .setOnClickListener(this);
        ivdownload      .setOnClickListener(this);
        ivShare         .setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // Separate if checks, one per clickable view id; only the view that was clicked matches.
        if (v.getId() == R.id.txtmore) {


            // Opens Yangzhou with the fixed alphabet "A" and no back stack entry, so back does not
            // return here.
            FragmentManager fragmentManager = getFragmentManager();

            Yangzhou tabFragment = new Yangzhou();

            Bundle bundle = new Bundle();
            bundle.putString("Alphabet", "A");
            tabFragment.setArguments(bundle);


            fragmentManager.beginTransaction()
                    .replace(R.id.MainContainer, tabFragment)
                    .commit();

        }

        if (v.getId() == R.id.imgButtonImage) {

            // The rendered layout is stored in the static Jiangmen.FinalBitmap before this
            // fragment is replaced, which is how the bitmap reaches Hohhot.
            Jiangmen.FinalBitmap = Bitmap.createBitmap(FL_ImageFinal.getDrawingCache());
            FragmentManager fragmentManager = getFragmentManager();

            Hohhot photoFiltersFragment = new Hohhot();

            fragmentManager.beginTransaction()
                    .replace(R.id.MainContainer, photoFiltersFragment)
                    .commit();

        }

        if (v.getId() == R.id.ivdownload) {

            // showProgress must run first because saveImageToSD dismisses dia on both success and
            // failure.
            showProgress();
            mergeAndSave();
        }

        if (v.getId() == R.id.ivShare) {

            // Jiangmen.getUriFromBitmap turns the current rendering into a URI; a null result
            // falls through to the failure toast.
            Uri bmpUri = Jiangmen.getUriFromBitmap(FL_ImageFinal.getDrawingCache());


            if (bmpUri != null) {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Download App From here : https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Image"));

            } else {
                Toast.makeText(getActivity(), "Share Fail", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void mergeAndSave() {
        // Produces names such as fnf_2345678.jpg, with the number drawn between 1000000 and
        // 5000000.
        saveImageToSD(FL_ImageFinal.getDrawingCache(), "fnf_" + generateRandomName(1000000, 5000000) + ".jpg", Bitmap.CompressFormat.JPEG);
        Log.i("TAG", "Image Created");
    }

    /**
     * Inclusive on both ends: with 1000000 and 5000000, nextInt(4000001) gives 0 to 4000000, and
     * adding 1000000 shifts that to 1000000 through 5000000.
     */
    private int generateRandomName(int LowerLimit, int UpperLimit) {

        Random r = new Random();

        return r.nextInt((UpperLimit - LowerLimit) + 1) + LowerLimit;

    }

    /**
     * The dialog cannot be dismissed by the user; it stays up until saveImageToSD closes it.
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
     * Compresses the bitmap in memory, writes it under MFNF/Gallery on external storage, closes
     * the progress dialog, keeps the bitmap in Jiangmen.bitmap, registers the file with MediaStore
     * and returns its path. Returns an empty string if a NullPointerException or IOException
     * occurs.
     */
    public String saveImageToSD(Bitmap bmp, String filename, Bitmap.CompressFormat format) {


        try {
            String stFilePath = Environment.getExternalStorageDirectory().toString();
            FileOutputStream fos = null;

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; the whole encoded image is held in memory
            // before anything is written.
            bmp.compress(format, 100, bytes);
            File file = new File(stFilePath + "/MFNF/Gallery/");
            // mkdirs creates MFNF and Gallery together when neither exists yet.
            if (!file.exists()) {
                file.mkdirs();
            }
            final File filePath = new File(file, filename);
            try {
                filePath.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                fos = new FileOutputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                fos.write(bytes.toByteArray());
                Log.e("Success", "Final Image Saved - " + filename);
            } finally {
                fos.close();
            }

            if (dia.isShowing())
                dia.dismiss();

            Jiangmen.bitmap = bmp;

            ContentValues image = new ContentValues();

            long now = System.currentTimeMillis();

            image.put(MediaStore.Images.Media.TITLE, filename);
            image.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            image.put(MediaStore.Images.Media.DESCRIPTION, filename);
            // DATE_ADDED and DATE_MODIFIED are in seconds and DATE_TAKEN in milliseconds, so now =
            // 5000 gives 5, 5000 and 5.
            image.put(MediaStore.Images.Media.DATE_ADDED, now / 1000);
            image.put(MediaStore.Images.Media.DATE_TAKEN, now);
            image.put(MediaStore.Images.Media.DATE_MODIFIED, now / 1000);
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            image.put(MediaStore.Images.Media.ORIENTATION, 0);

            File parent = filePath.getParentFile();
            String path = parent.toString().toLowerCase();
            String name = parent.getName().toLowerCase();
            // The bucket id is the hash of the lowercased folder path and the bucket name the
            // lowercased folder name, here "gallery", grouping saved files into one album.
            image.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode());
            image.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name);
            // Read after the stream is closed, so it reflects the written file's size.
            image.put(MediaStore.Images.Media.SIZE, filePath.length());

            getActivity().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

            Toast.makeText(getActivity(), "File Save Successfully", Toast.LENGTH_LONG).show();

            return filePath.getPath().toString();
        } catch (NullPointerException | IOException e) {
            Log.e("error", "SAve to disk");
            if (dia.isShowing())
                dia.dismiss();
            Toast.makeText(getActivity(), "Save Fail", Toast.LENGTH_LONG).show();
        }
        return "";
    }
}
