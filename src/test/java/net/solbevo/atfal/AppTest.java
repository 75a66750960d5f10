/*
 * Robolectric tests drive the app's screens: startList builds the list activity and drains the
 * main looper, openItem taps a row and builds the item activity from the intent that tap started,
 * and click taps a card and returns what it started. Results come back through shadows: started
 * intents, the VideoView's URI, toasts and the copied video file. install fakes an app resolving
 * one intent, which matters once openItem turns on activity checking.
 */
package net.solbevo.atfal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import net.solbevo.atfal.Model.Video;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static HalatlistActivity startList() {
        HalatlistActivity list = Robolectric.buildActivity(HalatlistActivity.class).setup().get();
        // Ad loads answer through the main looper, so this idle lets banner visibility reflect the
        // network.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static ItemActivity openItem(int position) {
        HalatlistActivity list = startList();
        // Robolectric records the started intent without launching it, so the item activity is
        // built from that intent by hand.
        rows(list).getChildAt(position).performClick();
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // From here on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, so tests must install() a handler before a card's intent can
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        return item;
    }

    private static Intent click(ItemActivity item, int card) {
        item.findViewById(card).performClick();
        // Returns and removes the oldest unread started intent, or null when the click started
        // nothing.
        return shadowOf(item).getNextStartedActivity();
    }

    /** Makes an app that handles exactly this intent. */
    private static void install(Intent handled) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = info.activityInfo.name = "handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(handled, info);
    }

    private static RecyclerView rows(HalatlistActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    @Test
    public void listShowsTheVideosInOneColumnOnAPhone() {
        RecyclerView rows = rows(startList());
        assertEquals(59, rows.getAdapter().getItemCount());
        // Titles are numbered from 1: row 0 reads 1, and row 2 below reads 3.
        assertEquals("حالة واتساب  1", ((TextView) rows.getChildAt(0)).getText().toString());
        assertEquals(1, ((StaggeredGridLayoutManager) rows.getLayoutManager()).getSpanCount());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void listHasTwoColumnsOnATablet() {
        assertEquals(2, ((StaggeredGridLayoutManager) rows(startList()).getLayoutManager()).getSpanCount());
    }

    @Test
    public void tappingARowOpensItsVideoWhichPlaysAndIsCopied() throws Exception {
        HalatlistActivity list = startList();
        rows(list).getChildAt(2).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("pos", -1));
        assertEquals("حالة واتساب  3", ((Video) opened.getSerializableExtra("contentId")).getTitleVideo());

        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, opened).setup().get();
        // Row 2 plays raw resource a3, named with the 1-based number, and row 4 below shares a5.
        assertEquals("android.resource://net.solbevo.atfal/" + R.raw.a3,
                shadowOf((VideoView) item.findViewById(R.id.videoview)).getVideoURIString());
        // The copy is named by 0-based position under the app_name folder, here 2.mp4, and must
        // equal a3 byte for byte.
        File copy = new File(item.getExternalFilesDir(null), item.getString(R.string.app_name) + "/2.mp4");
        try (InputStream raw = item.getResources().openRawResource(R.raw.a3)) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
    }

    @Test
    public void shareSendsTheCopyToWhatsAppOrSaysItIsMissing() throws Exception {
        ItemActivity item = openItem(4);
        // No handler for the WhatsApp send intent yet, so nothing starts and the missing-app toast
        // must be the latest one.
        assertNull(click(item, R.id.lsharewtsp));
        assertEquals("الواتساب غير متوفر ", ShadowToast.getTextOfLatestToast());

        install(new Intent(Intent.ACTION_SEND).setType("*/*").setPackage("com.whatsapp"));
        Intent sent = click(item, R.id.lsharewtsp);
        assertEquals("http://play.google.com/store/apps/details?id=net.solbevo.atfal", sent.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video goes out as a content URI, and reading it back must give row 4's a5 bytes.
        assertEquals("content", stream.getScheme());
        try (InputStream shared = item.getContentResolver().openInputStream(stream);
             InputStream raw = item.getResources().openRawResource(R.raw.a5)) {
            assertArrayEquals(raw.readAllBytes(), shared.readAllBytes());
        }
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        ItemActivity item = openItem(0);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=net.solbevo.atfal"));
        install(web);
        assertEquals(web.getData(), click(item, R.id.lRate).getData());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.solbevo.atfal"));
        install(store);
        assertEquals(store.getData(), click(item, R.id.lRate).getData());
    }

    @Test
    public void moreOpensTheDevelopersPage() {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=solbevo"));
        install(page);
        assertEquals(page.getData(), click(openItem(0), R.id.lMore).getData());
    }

    @Test
    public void bannerShowsWithANetworkAndIsGoneWithout() {
        assertEquals(View.VISIBLE, startList().findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, openItem(0).findViewById(R.id.adView).getVisibility());
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes each ad load report failure, and a freshly started list must
        // then hide its banner.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, startList().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backLoadsAndShowsTheInterstitial() {
        HalatlistActivity list = startList();
        list.onBackPressed();
        // Lets the interstitial's load answer run; the test expects exactly one toast, which its
        // show() makes here.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
