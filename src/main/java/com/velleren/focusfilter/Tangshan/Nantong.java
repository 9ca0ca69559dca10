/*
 * Describes one filter as a title, a filter type, a degree and a raw resource ID. All four are set
 * once in the constructor, and the class offers only getters, so a built instance cannot be
 * changed.
 */
package com.velleren.focusfilter.Tangshan;

import com.velleren.focusfilter.Huangshiaalli;

public class Nantong {

    private Huangshiaalli.FilterType type;
    private int degree;
    private String title;
    private int FilterfileRaw;

    public Nantong(String title, Huangshiaalli.FilterType type, int degree ,int FilterFileRaw) {
        this.type = type;
        this.degree = degree;
        this.title = title;
        this.FilterfileRaw = FilterFileRaw;
    }

    public int getFilterfileRaw() {
        return FilterfileRaw;
    }

    public Huangshiaalli.FilterType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getDegree() {
        return degree;
    }
}
