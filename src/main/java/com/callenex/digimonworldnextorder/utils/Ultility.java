/*
 * Opens a web address in whichever app handles ACTION_VIEW for it, and does nothing when no app on
 * the device can resolve the intent.
 */
package com.callenex.digimonworldnextorder.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Ultility {

    /**
     * go to web url
     * @param url
     * @param context
     */
    public static void goURLs(String url, Context context){
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }

    }
}
