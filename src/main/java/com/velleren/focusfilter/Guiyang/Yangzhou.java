/*
 * Shows a three-column grid of entries for one letter and lets the user switch letters, search, or
 * open a single entry. onCreateView calls findControls, which sets up the grid view, the Shenyang
 * data source and the letter picker, then calls headerControls. It then reads the "Alphabet"
 * argument and passes it to BindData, which loads the matching Ningbo items into a new FNFAdapter.
 * The picker's open or closed state lives in static fields (flag, RL_Alphabets, ic_text_cross,
 * btnSelected), so every instance of this class shares it. Tapping a grid cell replaces
 * MainContainer with Huaian and hands it the item's fields, while the search icon swaps in
 * Hohhotoyy.
 */
package com.velleren.focusfilter.Guiyang;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.velleren.focusfilter.Luoyang.Jiangmen;
import com.velleren.focusfilter.Luoyang.Luoyangayg;
import com.velleren.focusfilter.Luoyang.Xiangtan;
import com.velleren.focusfilter.R;
import com.velleren.focusfilter.Shijiazhuang.Ningbo;
import com.velleren.focusfilter.Tianjin.Shenyang;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The fragment is itself the click listener only for the header search icon; the letter views, the
 * cross and btnSelected use the separate AlphabetsOnClick listener below.
 */
public class Yangzhou extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fnf, container, false);
        try {
            findControls(rootView);
            headerControls(rootView);
            // The value is used unchanged as the query key, in the same form the picker passes,
            // for example "A"; if getArguments() returns null, the call throws and the SDK steps
            // below are skipped.
            String letter = getArguments().getString("Alphabet");
            BindData(letter);
            // These SDK calls come after binding, so they run only when findControls,
            // headerControls and BindData all succeed.
            FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
            AppEventsLogger.activateApp(getActivity());
            AdSettings.addTestDevice(Jiangmen.TestDeviceFB);
            // Xiangtan.loadADAudiounce is called statically with no arguments; it runs last, so
            // any earlier exception skips it.
            Xiangtan.loadADAudiounce();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * The header's other image is hidden and the search icon is shown. Only imgSearch is given
     * this fragment as its listener, which is why onClick handles just that one id.
     */
    private void headerControls(View rootView) {
        imgButtonImage = (ImageView) rootView.findViewById(R.id.imgButtonImage);
        imgSearch = (ImageView) rootView.findViewById(R.id.imgSearch);
        imgSearch.setOnClickListener(this);
        imgButtonImage.setVisibility(View.GONE);
        imgSearch.setVisibility(View.VISIBLE);
        TextView txtHeaderName = (TextView) rootView.findViewById(R.id.txtHeaderName);
        // The font is read from the app assets each time the view is created; if the asset is
        // missing, the exception propagates to the try block in onCreateView.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Oswald-Regular.ttf");
        txtHeaderName.setTypeface(typeface);
    }

    /**
     * Each call builds a new layout manager, a new list and a new adapter, so choosing a letter
     * replaces the whole grid instead of updating the old adapter. For example, a query that
     * returns 7 items fills three columns as rows of 3, 3 and 1.
     */
    private void BindData(String name) {
        // The span count of 3 fixes the number of columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        FNFRecyclerView.setLayoutManager(gridLayoutManager);
        arrayList = new ArrayList<Ningbo>();
        // The query result is copied into a fresh list with addAll; a null result would throw
        // here, and the old adapter would stay on screen.
        arrayList.addAll(databaseAdapter.getAllImageByName(name));
        // The adapter holds the same list object as arrayList, so changing arrayList later without
        // notifying the adapter would leave the grid out of step with the list.
        FNFAdapter myLetterAdapter = new FNFAdapter(getActivity(), arrayList);

        FNFRecyclerView.setAdapter(myLetterAdapter);

    }

    /**
     * Assigned in findControls and reused by every BindData call for the life of the view.
     */
    RecyclerView FNFRecyclerView;
    /**
     * The data source behind getAllImageByName, created once per view with the activity context.
     */
    Shenyang databaseAdapter;
    /**
     * Replaced by a new list on each BindData call.
     */
    ArrayList<Ningbo> arrayList;

    ImageView imgButtonImage;
    ImageView imgSearch;
    /**
     * Creates the data source before the picker is wired, so a letter tap that reaches BindData
     * always finds databaseAdapter set.
     */
    private void findControls(View rootView) {
        FNFRecyclerView = (RecyclerView) rootView.findViewById(R.id.FNFRecyclerView);
        databaseAdapter = new Shenyang(getActivity());

        findAlphabets(rootView);
    }

    /**
     * This field is static, so it is shared by all instances; each new view overwrites it with its
     * own overlay.
     */
    public static RelativeLayout RL_Alphabets;

    LinearLayout llfifth;
    LinearLayout llfirst;
    LinearLayout llsecond;
    LinearLayout llthird;
    LinearLayout llfourth;
    /**
     * This field is static, like RL_Alphabets, so the latest view to run findAlphabets owns it.
     */
    public static ImageView ic_text_cross;
    ImageView ic_text_a;

    ImageView ic_text_b;

    ImageView ic_text_c;

    ImageView ic_text_d;

    ImageView ic_text_e;

    ImageView ic_text_f;

    ImageView ic_text_g;

    ImageView ic_text_h;

    ImageView ic_text_i;

    ImageView ic_text_j;

    ImageView ic_text_k;

    ImageView ic_text_l;

    ImageView ic_text_m;

    ImageView ic_text_n;

    ImageView ic_text_o;

    ImageView ic_text_p;

    ImageView ic_text_q;

    ImageView ic_text_r;

    ImageView ic_text_s;

    ImageView ic_text_t;

    ImageView ic_text_u;

    ImageView ic_text_v;

    ImageView ic_text_w;

    ImageView ic_text_x;

    ImageView ic_text_y;

    ImageView ic_text_z;

    /**
     * Also static. It shows the current letter's drawable and, when tapped, reopens the picker.
     */
    public static ImageView btnSelected;
    // 1 while the alphabet picker is open, 0 when closed
    public static int flag=0;
    /**
     * Resets flag to 0 each time a view is built, then looks up the overlay, its rows and every
     * letter view. All letter views, the cross and btnSelected share the single AlphabetsOnClick
     * listener, which tells them apart by view id.
     */
    private void findAlphabets(View rootView) {
        flag = 0;

        RL_Alphabets=(RelativeLayout)rootView.findViewById(R.id.RL_Alphabets);
        llfifth=(LinearLayout)rootView.findViewById(R.id.llfifth);
        llfirst=(LinearLayout)rootView.findViewById(R.id.llfirst);
        llsecond=(LinearLayout)rootView.findViewById(R.id.llsecond);
        llthird=(LinearLayout)rootView.findViewById(R.id.llthird);
        llfourth=(LinearLayout)rootView.findViewById(R.id.llfourth);
        ic_text_cross=(ImageView) rootView.findViewById(R.id.ic_text_cross);
        ic_text_a=(ImageView) rootView.findViewById(R.id.ic_text_a);

        ic_text_b=(ImageView) rootView.findViewById(R.id.ic_text_b);

        ic_text_c=(ImageView) rootView.findViewById(R.id.ic_text_c);

        ic_text_d=(ImageView) rootView.findViewById(R.id.ic_text_d);

        ic_text_e=(ImageView) rootView.findViewById(R.id.ic_text_e);

        ic_text_f=(ImageView) rootView.findViewById(R.id.ic_text_f);

        ic_text_g=(ImageView) rootView.findViewById(R.id.ic_text_g);

        ic_text_h=(ImageView) rootView.findViewById(R.id.ic_text_h);

        ic_text_i=(ImageView) rootView.findViewById(R.id.ic_text_i);

        ic_text_j=(ImageView) rootView.findViewById(R.id.ic_text_j);

        ic_text_k=(ImageView) rootView.findViewById(R.id.ic_text_k);

        ic_text_l=(ImageView) rootView.findViewById(R.id.ic_text_l);

        ic_text_m=(ImageView) rootView.findViewById(R.id.ic_text_m);

        ic_text_n=(ImageView) rootView.findViewById(R.id.ic_text_n);

        ic_text_o=(ImageView) rootView.findViewById(R.id.ic_text_o);

        ic_text_p=(ImageView) rootView.findViewById(R.id.ic_text_p);

        ic_text_q=(ImageView) rootView.findViewById(R.id.ic_text_q);

        ic_text_r=(ImageView) rootView.findViewById(R.id.ic_text_r);

        ic_text_s=(ImageView) rootView.findViewById(R.id.ic_text_s);

        ic_text_t=(ImageView) rootView.findViewById(R.id.ic_text_t);

        ic_text_u=(ImageView) rootView.findViewById(R.id.ic_text_u);

        ic_text_v=(ImageView) rootView.findViewById(R.id.ic_text_v);

        ic_text_w=(ImageView) rootView.findViewById(R.id.ic_text_w);

        ic_text_x=(ImageView) rootView.findViewById(R.id.ic_text_x);

        ic_text_y=(ImageView) rootView.findViewById(R.id.ic_text_y);

        ic_text_z=(ImageView) rootView.findViewById(R.id.ic_text_z);

        btnSelected=(ImageView) rootView.findViewById(R.id.btnSelected);

        // A view left out of these registrations would not respond to taps, even if its id has a
        // case in AlphabetsOnClick.
        ic_text_cross.setOnClickListener(AlphabetsOnClick);
        ic_text_a.setOnClickListener(AlphabetsOnClick);
        ic_text_b.setOnClickListener(AlphabetsOnClick);
        ic_text_c.setOnClickListener(AlphabetsOnClick);
        ic_text_d.setOnClickListener(AlphabetsOnClick);
        ic_text_e.setOnClickListener(AlphabetsOnClick);
        ic_text_f.setOnClickListener(AlphabetsOnClick);
        ic_text_g.setOnClickListener(AlphabetsOnClick);
        ic_text_h.setOnClickListener(AlphabetsOnClick);
        ic_text_i.setOnClickListener(AlphabetsOnClick);
        ic_text_j.setOnClickListener(AlphabetsOnClick);
        ic_text_k.setOnClickListener(AlphabetsOnClick);
        ic_text_l.setOnClickListener(AlphabetsOnClick);
        ic_text_m.setOnClickListener(AlphabetsOnClick);
        ic_text_n.setOnClickListener(AlphabetsOnClick);
        ic_text_o.setOnClickListener(AlphabetsOnClick);
        ic_text_p.setOnClickListener(AlphabetsOnClick);
        ic_text_q.setOnClickListener(AlphabetsOnClick);
        ic_text_r.setOnClickListener(AlphabetsOnClick);
        ic_text_s.setOnClickListener(AlphabetsOnClick);
        ic_text_t.setOnClickListener(AlphabetsOnClick);
        ic_text_u.setOnClickListener(AlphabetsOnClick);
        ic_text_v.setOnClickListener(AlphabetsOnClick);
        ic_text_w.setOnClickListener(AlphabetsOnClick);
        ic_text_x.setOnClickListener(AlphabetsOnClick);
        ic_text_y.setOnClickListener(AlphabetsOnClick);
        ic_text_z.setOnClickListener(AlphabetsOnClick);
        btnSelected.setOnClickListener(AlphabetsOnClick);

    }

    /**
     * Only the search icon reaches this listener; any other id falls through the switch and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgSearch:
                FragmentManager fragmentManager = getFragmentManager();
                Hohhotoyy searchFragment = new Hohhotoyy();
                // The search fragment replaces MainContainer and the transaction is added to the
                // back stack, so Back pops the search fragment and shows this grid again.
                fragmentManager.beginTransaction().replace(R.id.MainContainer, searchFragment).addToBackStack(null).commit();
                break;
        }
    }

    /**
     * An inner, non-static class, so its click handler can call the enclosing fragment's
     * getFragmentManager. It keeps the list it was given by reference and reads the image base URL
     * from a Luoyangayg instance.
     */
    public class FNFAdapter extends RecyclerView.Adapter<FNFAdapter.MyViewHolder> {
        private Context mContext;
        ArrayList<Ningbo> filesModelsArrayList;
        Luoyangayg appPrefs;
        public FNFAdapter(Context context, ArrayList<Ningbo> _FolderPhotosArrayList) {
            mContext = context;
            this.filesModelsArrayList = _FolderPhotosArrayList;
            appPrefs = new Luoyangayg(mContext);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is inflated from my_letter_card_row without attaching it, which leaves
            // attaching to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_letter_card_row, parent, false);

            return new MyViewHolder(view);
        }

        /**
         * Loads the cell's image, sets its label and attaches a new click listener on every bind.
         * Any exception while binding is printed, and the cell is left as it was.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            try {

                final Ningbo item = filesModelsArrayList.get(position);
                // The image URL is the prefix from getALLDataURL() joined directly to the item's
                // image name, with no separator added; for example, prefix "P/" and name "n.png"
                // give "P/n.png".
                Picasso.with(mContext).load(appPrefs.getALLDataURL() + item.getImage_Name()).into(holder.grid_item_image);
                holder.imgname.setText(item.getName());
                // The adapter position is stored as a string tag so the handler reads the position
                // bound to this cell; for example, position 4 is stored as "4" and parsed back to
                // 4.
                holder.grid_item_image.setTag(position + "");
                holder.grid_item_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // The tag is read when the click happens, not captured when the cell
                            // is bound; a recycled cell that is bound again gets a new tag, so the
                            // click reaches the item now shown.
                            int pos = Integer.parseInt(v.getTag().toString());
                            Ningbo item = filesModelsArrayList.get(pos);
                            Huaian detailFragment = new Huaian();
                            Bundle bundle = new Bundle();
                            // Huaian receives three string keys: "ImageName", "TabName" (taken
                            // from getAlpha) and "Name".
                            bundle.putString("ImageName", item.getImage_Name());
                            bundle.putString("TabName", item.getAlpha());
                            bundle.putString("Name", item.getName());
                            FragmentManager fragmentManager = getFragmentManager();
                            // This transaction is not added to the back stack, unlike the search
                            // transaction, so Back does not return to this grid through the
                            // fragment back stack.
                            fragmentManager.beginTransaction().replace(R.id.MainContainer, detailFragment).commit();
                            // commit only schedules the transaction, so the arguments are attached
                            // before the scheduled transaction creates Huaian's view.
                            detailFragment.setArguments(bundle);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the list the adapter holds, so it matches the result of the
            // last BindData call that built this adapter.
            return filesModelsArrayList.size();
        }

        /**
         * Looks up the image and label views once for each cell, so binding does not search the
         * layout again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView grid_item_image;
            TextView imgname;

            public MyViewHolder(View itemView) {
                super(itemView);
                grid_item_image = (ImageView) itemView.findViewById(R.id.grid_item_image);
                imgname =(TextView)itemView.findViewById(R.id.imgname);
            }
        }

    }
    /**
     * Handles the 26 letters, the cross and btnSelected. It loads both animations on every tap and
     * sets flag to 0 first, so every branch except btnSelected leaves the picker marked closed.
     */
    View.OnClickListener AlphabetsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Animation animationFadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
            Animation animationFadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);
            flag = 0;
            switch (v.getId()) {

                // Each letter case follows the same steps: hide the overlay and the cross, show
                // btnSelected with that letter's drawable, and rebind the grid with the uppercase
                // letter. For example, tapping ic_text_c shows R.drawable.ic_text_c and calls
                // BindData("C").
                case R.id.ic_text_a:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_a);
                    BindData("A");
                    break;

                case R.id.ic_text_b:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_b);
                    BindData("B");

                    break;

                case R.id.ic_text_c:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_c);
                    BindData("C");


                    break;

                case R.id.ic_text_d:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_d);
                    BindData("D");


                    break;

                case R.id.ic_text_e:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_e);
                    BindData("E");


                    break;

                case R.id.ic_text_f:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_f);
                    BindData("F");

                    break;

                case R.id.ic_text_g:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_g);
                    BindData("G");

                    break;

                case R.id.ic_text_h:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_h);
                    BindData("H");

                    break;

                case R.id.ic_text_i:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_i);
                    BindData("I");

                    break;

                case R.id.ic_text_j:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_j);
                    BindData("J");

                    break;

                case R.id.ic_text_k:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_k);
                    BindData("K");

                    break;

                case R.id.ic_text_l:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_l);
                    BindData("L");

                    break;

                case R.id.ic_text_m:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_m);
                    BindData("M");

                    break;

                case R.id.ic_text_n:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_n);
                    BindData("N");

                    break;

                case R.id.ic_text_o:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_o);
                    BindData("O");

                    break;

                case R.id.ic_text_p:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_p);
                    BindData("P");

                    break;

                case R.id.ic_text_q:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_q);
                    BindData("Q");

                    break;

                case R.id.ic_text_r:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_r);
                    BindData("R");

                    break;

                case R.id.ic_text_s:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_s);
                    BindData("S");

                    break;

                case R.id.ic_text_t:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_t);
                    BindData("T");

                    break;

                case R.id.ic_text_u:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_u);
                    BindData("U");

                    break;

                case R.id.ic_text_v:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_v);
                    BindData("V");

                    break;

                case R.id.ic_text_w:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_w);
                    BindData("W");

                    break;

                case R.id.ic_text_x:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_x);
                    BindData("X");

                    break;

                case R.id.ic_text_y:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_y);
                    BindData("Y");

                    break;

                case R.id.ic_text_z:
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    btnSelected.setImageResource(R.drawable.ic_text_z);
                    BindData("Z");

                    break;

                // Closes the picker without rebinding, so the grid keeps its current letter. The
                // letters start a fade-out while the overlay is hidden.
                case R.id.ic_text_cross:
                    flag = 0;
                    RL_Alphabets.setVisibility(View.GONE);
                    btnSelected.setVisibility(View.VISIBLE);
                    ic_text_cross.setVisibility(View.GONE);
                    ic_text_a.startAnimation(animationFadeOut);
                    ic_text_b.startAnimation(animationFadeOut);
                    ic_text_c.startAnimation(animationFadeOut);
                    ic_text_d.startAnimation(animationFadeOut);
                    ic_text_e.startAnimation(animationFadeOut);
                    ic_text_f.startAnimation(animationFadeOut);
                    ic_text_g.startAnimation(animationFadeOut);
                    ic_text_h.startAnimation(animationFadeOut);
                    ic_text_i.startAnimation(animationFadeOut);
                    ic_text_j.startAnimation(animationFadeOut);
                    ic_text_k.startAnimation(animationFadeOut);
                    ic_text_l.startAnimation(animationFadeOut);
                    ic_text_m.startAnimation(animationFadeOut);
                    ic_text_n.startAnimation(animationFadeOut);
                    ic_text_o.startAnimation(animationFadeOut);
                    ic_text_p.startAnimation(animationFadeOut);
                    ic_text_q.startAnimation(animationFadeOut);
                    ic_text_r.startAnimation(animationFadeOut);
                    ic_text_s.startAnimation(animationFadeOut);
                    ic_text_t.startAnimation(animationFadeOut);
                    ic_text_u.startAnimation(animationFadeOut);
                    ic_text_v.startAnimation(animationFadeOut);
                    ic_text_w.startAnimation(animationFadeOut);
                    ic_text_x.startAnimation(animationFadeOut);
                    ic_text_y.startAnimation(animationFadeOut);
                    ic_text_z.startAnimation(animationFadeOut);
                    break;
                // The only branch that sets flag to 1. It hides btnSelected, shows the cross and
                // the overlay, and fades in each letter.
                case R.id.btnSelected:
                    flag = 1;
                    btnSelected.setVisibility(View.GONE);
                    ic_text_cross.setVisibility(View.VISIBLE);
                    RL_Alphabets.setVisibility(View.VISIBLE);
                    ic_text_a.startAnimation(animationFadeIn);

                    ic_text_b.startAnimation(animationFadeIn);

                    ic_text_c.startAnimation(animationFadeIn);

                    ic_text_d.startAnimation(animationFadeIn);

                    ic_text_e.startAnimation(animationFadeIn);

                    ic_text_f.startAnimation(animationFadeIn);

                    ic_text_g.startAnimation(animationFadeIn);

                    ic_text_h.startAnimation(animationFadeIn);

                    ic_text_i.startAnimation(animationFadeIn);

                    ic_text_j.startAnimation(animationFadeIn);

                    ic_text_k.startAnimation(animationFadeIn);

                    ic_text_l.startAnimation(animationFadeIn);

                    ic_text_m.startAnimation(animationFadeIn);

                    ic_text_n.startAnimation(animationFadeIn);

                    ic_text_o.startAnimation(animationFadeIn);

                    ic_text_p.startAnimation(animationFadeIn);

                    ic_text_q.startAnimation(animationFadeIn);

                    ic_text_r.startAnimation(animationFadeIn);

                    ic_text_s.startAnimation(animationFadeIn);

                    ic_text_t.startAnimation(animationFadeIn);

                    ic_text_u.startAnimation(animationFadeIn);

                    ic_text_v.startAnimation(animationFadeIn);

                    ic_text_w.startAnimation(animationFadeIn);

                    ic_text_x.startAnimation(animationFadeIn);

                    ic_text_y.startAnimation(animationFadeIn);

                    ic_text_z.startAnimation(animationFadeIn);
                    break;
                // Ids not listed above are ignored, after flag has already been reset to 0.
                default:
                    break;
            }
        }
    };
}
