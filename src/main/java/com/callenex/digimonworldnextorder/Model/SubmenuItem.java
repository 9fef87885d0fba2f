/*
 * Holds a submenu title and its URL, both set once in the constructor and only read through
 * getters.
 */
package com.callenex.digimonworldnextorder.Model;

public class SubmenuItem {
    private String subTitle;
    private String subUrl;

    public String getSub_title() {
        return subTitle;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public SubmenuItem(String title, String url){
        this.subTitle = title;
        this.subUrl = url;
    }
}
