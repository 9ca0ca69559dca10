/*
 * Supplies the fixed catalogue of filters the app offers, through one shared instance reached by
 * getInst. getLocalFilters builds a new list on each call, so a caller may change the returned
 * list without affecting later calls. Each entry is a Nantong carrying a numeric title, a
 * Huangshiaalli.FilterType, a degree of 0 and an Android raw resource ID. This keeps each filter
 * type and the resource it loads side by side in one place.
 */
package com.velleren.focusfilter.Tangshan;

import com.velleren.focusfilter.Huangshiaalli;
import com.velleren.focusfilter.R;

import java.util.ArrayList;
import java.util.List;

public class Nanning {

    /**
     * Private so that getInst is the only way to obtain an instance.
     */
    private Nanning() {
    }

    /**
     * Creates the instance on the first call. The outer null check skips locking once the instance
     * exists, and the second check inside the lock keeps a thread that waited on the lock from
     * creating another instance.
     */
    public static Nanning getInst() {
        if (mInstance == null) {
            synchronized (Nanning.class) {
                if (mInstance == null) {
                    mInstance = new Nanning();
                }
            }
        }
        return mInstance;
    }

    /**
     * Null until the first getInst call; after that, every call returns this same object.
     */
    private static Nanning mInstance;


    /**
     * Returns 46 entries in a fixed order, titled "1" to "46" as strings. Each title is the list
     * position plus one: index 0 has title "1" and index 45 has title "46".
     */
    public List<Nantong> getLocalFilters() {
        List<Nantong> filters = new ArrayList<>();
        // The NORMAL entry comes first and uses the afterglow resource, the same resource ID as
        // entry "2", so only the type tells these two apart.
        filters.add(new Nantong("1", Huangshiaalli.FilterType.NORMAL, 0, R.raw.afterglow));

        // Every ACV entry from here on pairs its type with the raw resource of the matching name,
        // and every entry passes 0 as the degree.
        filters.add(new Nantong("2", Huangshiaalli.FilterType.ACV_afterglow, 0, R.raw.afterglow));
        filters.add(new Nantong("3", Huangshiaalli.FilterType.ACV_alice_in_wonderland, 0, R.raw.alice_in_wonderland));
        filters.add(new Nantong("4", Huangshiaalli.FilterType.ACV_ambers, 0, R.raw.ambers));
        filters.add(new Nantong("5", Huangshiaalli.FilterType.ACV_august_march, 0, R.raw.august_march));
        filters.add(new Nantong("6", Huangshiaalli.FilterType.ACV_aurora, 0, R.raw.aurora));
        filters.add(new Nantong("7", Huangshiaalli.FilterType.ACV_blood_orange, 0, R.raw.blood_orange));
        filters.add(new Nantong("8", Huangshiaalli.FilterType.ACV_blue_poppies, 0, R.raw.blue_poppies));

        filters.add(new Nantong("9", Huangshiaalli.FilterType.ACV_carousel, 0, R.raw.carousel));
        filters.add(new Nantong("10", Huangshiaalli.FilterType.ACV_cold_desert, 0, R.raw.cold_desert));
        filters.add(new Nantong("11", Huangshiaalli.FilterType.ACV_cold_heart, 0, R.raw.cold_heart));
        filters.add(new Nantong("12", Huangshiaalli.FilterType.ACV_digital_film, 0, R.raw.digital_film));
        filters.add(new Nantong("13", Huangshiaalli.FilterType.ACV_documentary, 0, R.raw.documentary));
        filters.add(new Nantong("14", Huangshiaalli.FilterType.ACV_electric, 0, R.raw.electric));
        filters.add(new Nantong("15", Huangshiaalli.FilterType.ACV_ghosts_in_your_head, 0, R.raw.ghosts_in_your_head));
        filters.add(new Nantong("16", Huangshiaalli.FilterType.ACV_good_luck_charm, 0, R.raw.good_luck_charm));

        filters.add(new Nantong("17", Huangshiaalli.FilterType.ACV_green_envy, 0, R.raw.green_envy));
        filters.add(new Nantong("18", Huangshiaalli.FilterType.ACV_humming_bees, 0, R.raw.humming_bees));
        filters.add(new Nantong("19", Huangshiaalli.FilterType.ACV_hummingbirds, 0, R.raw.hummingbirds));
        filters.add(new Nantong("20", Huangshiaalli.FilterType.ACV_kiss_kiss, 0, R.raw.kiss_kiss));
        filters.add(new Nantong("21", Huangshiaalli.FilterType.ACV_left_hand_blues, 0, R.raw.left_hand_blues));
        filters.add(new Nantong("22", Huangshiaalli.FilterType.ACV_light_parades, 0, R.raw.light_parades));

        filters.add(new Nantong("23", Huangshiaalli.FilterType.ACV_lullabye, 0, R.raw.lullabye));
        filters.add(new Nantong("24", Huangshiaalli.FilterType.ACV_midnight_hour, 0, R.raw.midnight_hour));
        filters.add(new Nantong("25", Huangshiaalli.FilterType.ACV_moth_wings, 0, R.raw.moth_wings));
        filters.add(new Nantong("26", Huangshiaalli.FilterType.ACV_old_postcards, 0, R.raw.old_postcards));
        filters.add(new Nantong("27", Huangshiaalli.FilterType.ACV_old_postcards_ii, 0, R.raw.old_postcards_ii));
        filters.add(new Nantong("28", Huangshiaalli.FilterType.ACV_peacock_feathers, 0, R.raw.peacock_feathers));
        filters.add(new Nantong("29", Huangshiaalli.FilterType.ACV_pistol, 0, R.raw.pistol));
        filters.add(new Nantong("30", Huangshiaalli.FilterType.ACV_ragdoll, 0, R.raw.ragdoll));

        filters.add(new Nantong("31", Huangshiaalli.FilterType.ACV_rivers_and_rain, 0, R.raw.rivers_and_rain));
        filters.add(new Nantong("32", Huangshiaalli.FilterType.ACV_rose_thorns_one, 0, R.raw.rose_thorns_one));
        filters.add(new Nantong("33", Huangshiaalli.FilterType.ACV_rose_thorns_two, 0, R.raw.rose_thorns_two));
        filters.add(new Nantong("34", Huangshiaalli.FilterType.ACV_set_you_free, 0, R.raw.set_you_free));
        filters.add(new Nantong("35", Huangshiaalli.FilterType.ACV_snow_white, 0, R.raw.snow_white));
        filters.add(new Nantong("36", Huangshiaalli.FilterType.ACV_sparks, 0, R.raw.sparks));
        filters.add(new Nantong("37", Huangshiaalli.FilterType.ACV_toes_in_the_ocean, 0, R.raw.toes_in_the_ocean));
        filters.add(new Nantong("38", Huangshiaalli.FilterType.ACV_twin_lungs, 0, R.raw.twin_lungs));

        filters.add(new Nantong("39", Huangshiaalli.FilterType.ACV_tz_curves_s, 0, R.raw.tz_curves_s));
        filters.add(new Nantong("40", Huangshiaalli.FilterType.ACV_wild_at_heart, 0, R.raw.wild_at_heart));
        filters.add(new Nantong("41", Huangshiaalli.FilterType.ACV_window_warmth, 0, R.raw.window_warmth));
        filters.add(new Nantong("42", Huangshiaalli.FilterType.ACV_daisyspell, 0, R.raw.daisyspell));
        filters.add(new Nantong("43", Huangshiaalli.FilterType.ACV_goldvase, 0, R.raw.goldvase));
        filters.add(new Nantong("44", Huangshiaalli.FilterType.ACV_lemonpell, 0, R.raw.lemonpell));

        // Nothing checks that titles are unique, so a new entry needs a title not already used,
        // such as "47" after these.
        filters.add(new Nantong("45", Huangshiaalli.FilterType.ACV_oldpoppy, 0, R.raw.oldpoppy));
        filters.add(new Nantong("46", Huangshiaalli.FilterType.ACV_ivorybow, 0, R.raw.ivorybow));

        // The list is not cached, so each call allocates 46 new Nantong objects.
        return filters;
    }
}
