/*
 * Shows one bundled HTML page in a WebView and offers a button that hands control back to the
 * hosting activity. The page name comes from the fragment arguments under SUBCONTENT_KEY and is
 * appended to the asset webroot path. The activity must implement PageBackMenu; onAttach stores it
 * as mCallBack, and the back button calls it. Arguments must be set before the fragment starts,
 * since view lookup and page loading happen in onStart.
 */
package com.callenex.digimonworldnextorder;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.callenex.digimonworldnextorder.utils.Constants;

import callenex.nintendoswitch.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Gameplay extends Fragment {

    private WebView contentWebview;
    private ImageButton backMenuButton;
    private PageBackMenu mCallBack;

    public Gameplay() {
        // Required empty public constructor
    }

    public interface PageBackMenu{
        void onPageBackMenu();
    }

    @Override
    public void onStart() {
        super.onStart();

        String subURL = getArguments().getString(Constants.SUBCONTENT_KEY);

        contentWebview = getView().findViewById(R.id.content_webview);
        String url = "file:///android_asset/webroot/"+subURL;
        contentWebview.loadUrl(url);

        backMenuButton = getView().findViewById(R.id.back_menu_button);
        backMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.onPageBackMenu();
            }
        });
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_gameplay, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast throws ClassCastException when the activity does not implement
            // PageBackMenu; the trace is printed and mCallBack keeps its previous value.
            mCallBack = (PageBackMenu) activity;
        }catch(ClassCastException ex){
            ex.printStackTrace();
        }
    }


}
