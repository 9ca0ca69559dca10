/*
 * Stores a category name together with a second string, ABCs; the constructor sets both, and each
 * has a getter and a setter.
 */
package com.velleren.focusfilter.Shijiazhuang;

public class Xiamen {

    String CategoryName;
    String ABCs;

    public Xiamen(String categoryName, String ABCs) {
        CategoryName = categoryName;
        this.ABCs = ABCs;

    }

    public String getABCs() {
        return ABCs;
    }

    public void setABCs(String ABCs) {
        this.ABCs = ABCs;
    }
    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }
}
