/*
 * Swaps the menu and a guide page in one container. The menu is added on first start, and a
 * touched entry replaces it with a Gameplay page that takes the entry's string as its argument.
 * The back action pops that replace so the menu shows again.
 */
package com.callenex.digimonworldnextorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.callenex.digimonworldnextorder.utils.Constants;

import callenex.nintendoswitch.R;

/**
 * Hosts the menu, and the guide page that a menu entry opens.
 */
public class MainActivity extends FragmentActivity implements Menu.OnMenuTouch, Gameplay.PageBackMenu {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the shown
        // fragment, so adding here would stack a second Menu.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new Menu()).commit();
        }
    }

    @Override
    public void touchedMenu(String menuTitle) {
        Bundle args = new Bundle();
        args.putString(Constants.SUBCONTENT_KEY, menuTitle);
        Fragment gameplay = new Gameplay();
        gameplay.setArguments(args);
        // addToBackStack is what lets popBackStack in onPageBackMenu, or the system back key, undo
        // this replace.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, gameplay)
                .addToBackStack(null).commit();
    }

    @Override
    public void onPageBackMenu() {
        getSupportFragmentManager().popBackStack();
    }
}
