/*
 * Drives MainActivity under Robolectric through its menu. It checks the six headers and their
 * entries against resources, and taps a guide entry and goes back. It checks that each guide
 * page's HTML holds an anchor per entry, and taps a video entry with and without an app that views
 * its link. Taps go through the real ExpandableListView so the menu's own click handling runs. The
 * main looper is idled after each step so fragment transactions finish before the asserts.
 */
package com.callenex.digimonworldnextorder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.callenex.digimonworldnextorder.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

import callenex.nintendoswitch.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Index g of TITLES and SUBLISTS stands for menu group g, so both must follow the menu's group
     * order.
     */
    private static final int[] TITLES = {R.string.info_tab, R.string.howto_tab, R.string.controller_tab,
            R.string.switch_game, R.string.problem, R.string.video_tab};
    private static final int[] SUBLISTS = {R.array.info_sublist, R.array.howto_sublist,
            R.array.controller_sublist, R.array.game_sublist, R.array.troubleshot_sublist, R.array.video_sublist};

    /**
     * JUnit makes a new test instance per method, so each test gets a freshly created, started and
     * resumed activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private Object shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Expands the group and clicks the entry's row, as a tap on it does. */
    private void tap(int group, int child) {
        ExpandableListView list = activity.findViewById(R.id.menu_listview);
        list.expandGroup(group);
        // Idling first lays out the newly expanded child rows before their positions are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        // Turns (group, child) into a flat row index; with only group 1 expanded, child 1 of group
        // 1 is flat 3 (header 0, header 1, child 0, child 1).
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildAt counts only attached rows, hence the subtraction of the first visible
        // position; the id passed is the child index.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, child);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsSixTabsEachWithItsSublist() {
        assertTrue(shown() instanceof Menu);
        ExpandableListView list = activity.findViewById(R.id.menu_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(6, adapter.getGroupCount());
        for (int g = 0; g < 6; g++) {
            // A null convertView makes the adapter inflate a fresh row each time.
            TextView header = (TextView) adapter.getGroupView(g, false, null, list);
            assertEquals(activity.getString(TITLES[g]), header.getText().toString());
            String[] entries = activity.getResources().getStringArray(SUBLISTS[g]);
            assertEquals(entries.length, adapter.getChildrenCount(g));
            for (int c = 0; c < entries.length; c++) {
                TextView row = (TextView) adapter.getChildView(g, c, false, null, list);
                assertEquals(entries[c], row.getText().toString());
            }
        }
    }

    @Test
    public void guideEntryShowsItsPageAndBackReturnsToMenu() {
        tap(1, 1);
        assertTrue(shown() instanceof Gameplay);
        // Entry 1 of group 1 carries a page name and an anchor, and the WebView loads that from
        // the webroot asset folder.
        assertEquals("howto.html#b2", ((Gameplay) shown()).getArguments().getString(Constants.SUBCONTENT_KEY));
        assertEquals("file:///android_asset/webroot/howto.html#b2",
                shadowOf((WebView) activity.findViewById(R.id.content_webview)).getLastLoadedUrl());

        activity.findViewById(R.id.back_menu_button).performClick();
        // The pop runs on the main looper, so it must be idled before checking which fragment is
        // shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof Menu);
        assertNotNull(activity.findViewById(R.id.menu_listview));
    }

    @Test
    public void everyPageHoldsTheIdOfEachEntry() throws Exception {
        // Only the first five groups are checked. Each CATAGORIES entry splits into a page file
        // and an anchor prefix, and entry n, counting from 1, needs id prefix+n; "page.html#p"
        // with three entries needs ids p1, p2 and p3.
        for (int g = 0; g < 5; g++) {
            String[] page = Constants.CATAGORIES[g].split("#");
            InputStream in = activity.getAssets().open("webroot/" + page[0]);
            // The \A delimiter makes next() return the whole stream as one token.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            int entries = activity.getResources().getStringArray(SUBLISTS[g]).length;
            for (int n = 1; n <= entries; n++) {
                assertTrue(page[0] + " lacks " + page[1] + n, html.contains("id=\"" + page[1] + n + "\""));
            }
        }
    }

    @Test
    public void videoEntryOpensItsLinkOnlyWhereAnAppHandlesIt() {
        // With no activity able to view the link, the tap starts nothing and the menu stays shown.
        tap(5, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown() instanceof Menu);

        String link = activity.getResources().getStringArray(R.array.video_link)[1];
        // Registers a fake handler for a VIEW intent on exactly this link, so the same tap now
        // resolves and starts it.
        ResolveInfo player = new ResolveInfo();
        player.activityInfo = new ActivityInfo();
        player.activityInfo.applicationInfo = new ApplicationInfo();
        player.activityInfo.packageName = player.activityInfo.applicationInfo.packageName = "video.player";
        player.activityInfo.name = "video.player.Play";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), player);
        tap(5, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(link, started.getDataString());
    }
}
