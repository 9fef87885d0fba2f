package com.callenex.digimonworldnextorder.utils;

public class Constants {

    public static final String EXTRA_SUBMENU = "submenu_extra";

    public static final String SUBCONTENT_KEY = "subcontent";

    public static final String VIDEO_STRING = "video";

    /*
    string is same name html content in assets/webroot

    video is used for video button
     */

    public static final String[] CATAGORIES = {"infopage.html#a", "howto.html#b",
            "controller.html#c", "game.html#d", "problem.html#e", "video"};
}
