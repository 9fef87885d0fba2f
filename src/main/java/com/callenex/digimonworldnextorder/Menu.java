/*
 * Builds a two-level expandable menu from string resources and sends each child tap either to an
 * external video link or to the host activity as a page name. prepareListData fills six headers
 * and a map from each header to its child titles, and the adapter reads both. On a tap, the group
 * index selects an entry in Constants.CATAGORIES, so the header order here must match that array.
 * The host activity must implement OnMenuTouch, which onAttach casts it to.
 */
package com.callenex.digimonworldnextorder;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.callenex.digimonworldnextorder.adapter.ExpandableListAdapter;
import com.callenex.digimonworldnextorder.utils.Constants;
import com.callenex.digimonworldnextorder.utils.Ultility;

import callenex.nintendoswitch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class Menu extends Fragment {


    ExpandableListAdapter listAdapter;
    private ExpandableListView menuListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;


    public OnMenuTouch mCallBack;

    public Menu() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();

        menuListView = getView().findViewById(R.id.menu_listview);

        // This runs on every onStart, so the lists and the adapter are rebuilt each time the
        // fragment becomes visible.
        prepareListData();

        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
        menuListView.setAdapter(listAdapter);


        /*
        when child item is touched, show gameplay
         */
        menuListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                    /*
                    if Video tab was touch
                     */
                if(Constants.CATAGORIES[groupPosition].compareTo(Constants.VIDEO_STRING)==0){
                    // The child position indexes video_link directly, so that array must list its
                    // links in the same order as the video_sublist titles.
                    String [] urls = getResources().getStringArray(R.array.video_link);
                    Ultility.goURLs(urls[childPosition], getContext());
                }else {
                    // String "childPosition+1" will be part of html content name
                    String outString = Constants.CATAGORIES[groupPosition] + (childPosition + 1);
                    mCallBack.touchedMenu(outString);
                }

                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Unlike Gameplay, a host that does not implement OnMenuTouch makes this cast throw.
        mCallBack = (OnMenuTouch) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    /**
     * Each header string becomes a key in listDataChild, so two headers with the same text would
     * leave only the later child list in the map.
     */
    private void prepareListData() {

        Resources res = this.getResources();

        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        listDataHeader.add(this.getString(R.string.info_tab));
        listDataHeader.add(this.getString(R.string.howto_tab));
        listDataHeader.add(this.getString(R.string.controller_tab));
        listDataHeader.add(this.getString(R.string.switch_game));
        listDataHeader.add(this.getString(R.string.problem));
        listDataHeader.add(this.getString(R.string.video_tab));


        List<String> infoList = new ArrayList<String>();
        String [] infoArray = res.getStringArray(R.array.info_sublist);
        for(int i = 0; i < infoArray.length; i++) {
            infoList.add(infoArray[i]);
        }

        List<String> howToList = new ArrayList<String>();
        String [] howToArray = res.getStringArray(R.array.howto_sublist);
        for(int i = 0; i < howToArray.length; i++) {
            howToList.add(howToArray[i]);
        }

        List<String> controllerList = new ArrayList<String>();
        String [] controllerArray = res.getStringArray(R.array.controller_sublist);
        for(int i = 0; i < controllerArray.length; i++) {
            controllerList.add(controllerArray[i]);
        }

        List<String> gameList = new ArrayList<String>();
        String [] gameArray = res.getStringArray(R.array.game_sublist);
        for(int i = 0; i < gameArray.length; i++) {
            gameList.add(gameArray[i]);
        }

        List<String> problemList = new ArrayList<String>();
        String [] problemArray = res.getStringArray(R.array.troubleshot_sublist);
        for(int i = 0; i < problemArray.length; i++) {
            problemList.add(problemArray[i]);
        }

        List<String> videoList = new ArrayList<String>();
        String [] videoArray = res.getStringArray(R.array.video_sublist);
        for(int i = 0; i < videoArray.length; i++) {
            videoList.add(videoArray[i]);
        }

        // Lists are paired with headers by index, so the order of the header adds and of these
        // puts must agree.
        listDataChild.put(listDataHeader.get(0),infoList);// Header, Child data
        listDataChild.put(listDataHeader.get(1),howToList);
        listDataChild.put(listDataHeader.get(2),controllerList);
        listDataChild.put(listDataHeader.get(3),gameList);
        listDataChild.put(listDataHeader.get(4),problemList);
        listDataChild.put(listDataHeader.get(5),videoList);

    }

    public interface OnMenuTouch{
        void touchedMenu(String menuTitle);
    }

}
