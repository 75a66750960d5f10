/*
 * Shows a scrollable list of bundled raw video clips and opens the tapped clip in ItemActivity.
 * onCreate sets up the consent helper and the banner first. It then picks one or two columns from
 * the isTablet resource flag, fills a list with 59 Video entries that each pair a raw resource id
 * with a numbered title, and hands that list to RecycleVideosAdapter. A click listener attached
 * through ItemClickSupport sends the clicked position and its Video to ItemActivity. Leaving with
 * the back button requests an interstitial ad, which shows itself once it has loaded.
 */
package net.solbevo.atfal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import net.solbevo.atfal.Adapters.RecycleVideosAdapter;
import net.solbevo.atfal.Model.Video;
import net.solbevo.atfal.Utils.ItemClickSupport;

public class HalatlistActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private RecycleVideosAdapter adapter;
    private RecyclerView.LayoutManager manager;
    /**
     * Backing list shared by the adapter and the click listener. The position a click reports
     * indexes straight into it, so its order must match the order the adapter displays.
     */
    private ArrayList<Video> data;
    private ConsentSDK consentSDK = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_halatlist);

        // Consent setup runs before loadBanner builds the first ad request of this screen.
        initConsentSDK(this);
        loadBanner();
        // The column count comes from a boolean resource, so a tablet-qualified values folder can
        // change it. True gives two staggered vertical columns and false gives one.
        if(getResources().getBoolean(R.bool.isTablet))
            manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        else
            manager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(manager);
        data = new ArrayList<>();

        // Each entry pairs a raw resource id with its title, and list order is display order.
        // Index 0 holds a1, so a click at position 4 passes the Video for a5. Adding a clip means
        // placing the file in res/raw and appending an entry here.
        data.add(new Video(R.raw.a1,"حالة واتساب  1"));
        data.add(new Video(R.raw.a2,"حالة واتساب  2"));
        data.add(new Video(R.raw.a3, "حالة واتساب  3"));
        data.add(new Video(R.raw.a4, "حالة واتساب  4"));
        data.add(new Video(R.raw.a5, "حالة واتساب  5"));
        data.add(new Video(R.raw.a6, "حالة واتساب  6"));
        data.add(new Video(R.raw.a7, "حالة واتساب  7"));
        data.add(new Video(R.raw.a8, "حالة واتساب  8"));
        data.add(new Video(R.raw.a9, "حالة واتساب  9"));
        data.add(new Video(R.raw.a10, "حالة واتساب  10"));
        data.add(new Video(R.raw.a11, "حالة واتساب  11"));
        data.add(new Video(R.raw.a12, "حالة واتساب  12"));
        data.add(new Video(R.raw.a13, "حالة واتساب  13"));
        data.add(new Video(R.raw.a14, "حالة واتساب  14"));
        data.add(new Video(R.raw.a15, "حالة واتساب  15"));
        data.add(new Video(R.raw.a16, "حالة واتساب  16"));
        data.add(new Video(R.raw.a17, "حالة واتساب  17"));
        data.add(new Video(R.raw.a18, "حالة واتساب  18"));
        data.add(new Video(R.raw.a19, "حالة واتساب  19"));
        data.add(new Video(R.raw.a20, "حالة واتساب  20"));
        data.add(new Video(R.raw.a21, "حالة واتساب  21"));
        data.add(new Video(R.raw.a22, "حالة واتساب  22"));
        data.add(new Video(R.raw.a23, "حالة واتساب  23"));
        data.add(new Video(R.raw.a24,"حالة واتساب  24"));
        data.add(new Video(R.raw.a25,"حالة واتساب  25"));
        data.add(new Video(R.raw.a26,"حالة واتساب  26"));
        data.add(new Video(R.raw.a27,"حالة واتساب  27"));
        data.add(new Video(R.raw.a28,"حالة واتساب  28"));
        data.add(new Video(R.raw.a29,"حالة واتساب  29"));
        data.add(new Video(R.raw.a30,"حالة واتساب  30"));
        data.add(new Video(R.raw.a31,"حالة واتساب  31"));
        data.add(new Video(R.raw.a32, "حالة واتساب  32"));
        data.add(new Video(R.raw.a33, "حالة واتساب  33"));
        data.add(new Video(R.raw.a34, "حالة واتساب  34"));
        data.add(new Video(R.raw.a35, "حالة واتساب  35"));
        data.add(new Video(R.raw.a36, "حالة واتساب  36"));
        data.add(new Video(R.raw.a37, "حالة واتساب  37"));
        data.add(new Video(R.raw.a38, "حالة واتساب  38"));
        data.add(new Video(R.raw.a39, "حالة واتساب  39"));
        data.add(new Video(R.raw.a40, "حالة واتساب  40"));
        data.add(new Video(R.raw.a41, "حالة واتساب  41"));
        data.add(new Video(R.raw.a42, "حالة واتساب  42"));
        data.add(new Video(R.raw.a43, "حالة واتساب  43"));
        data.add(new Video(R.raw.a44, "حالة واتساب  44"));
        data.add(new Video(R.raw.a45, "حالة واتساب  45"));
        data.add(new Video(R.raw.a46, "حالة واتساب  46"));
        data.add(new Video(R.raw.a47, "حالة واتساب  47"));
        data.add(new Video(R.raw.a48, "حالة واتساب  48"));
        data.add(new Video(R.raw.a49, "حالة واتساب  49"));
        data.add(new Video(R.raw.a50, "حالة واتساب  50"));
        data.add(new Video(R.raw.a51,"حالة واتساب  51"));
        data.add(new Video(R.raw.a52,"حالة واتساب  52"));
        data.add(new Video(R.raw.a53,"حالة واتساب  53"));
        data.add(new Video(R.raw.a54, "حالة واتساب  54"));
        data.add(new Video(R.raw.a55, "حالة واتساب  55"));
        data.add(new Video(R.raw.a56, "حالة واتساب  56"));
        data.add(new Video(R.raw.a57, "حالة واتساب  57"));
        data.add(new Video(R.raw.a58, "حالة واتساب  58"));
        data.add(new Video(R.raw.a59, "حالة واتساب  59"));

        // The adapter and the click handler use this one list, so a clicked position maps to the
        // same Video the adapter drew at that row.
        adapter = new RecycleVideosAdapter(this,data);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Both the position and the Video travel as extras. ItemActivity names its copied
                // file after the position and plays the clip from the Video's id.
                Intent i = new Intent(HalatlistActivity.this,ItemActivity.class);
                i.putExtra("pos",position);
                // Video must implement Serializable to travel as an extra. The "contentId" key must
                // match the one ItemActivity reads.
                i.putExtra("contentId",data.get(position));
                startActivity(i);
            }
        });

    }

    /**
     * Builds the consent helper from three string resources: the log tag, the privacy policy
     * address and the publisher id.
     */
    private void initConsentSDK(Context context)
    {
        consentSDK = new ConsentSDK.Builder(context).addCustomLogTag(getResources().getString(R.string.Tag)).addPrivacyPolicy(getResources().getString(R.string.Privacy_Url)).addPublisherId(getResources().getString(R.string.PublisherID)).build();
    }

    /**
     * Banner visibility follows the load result. It is shown on success and set to GONE on
     * failure, so a failed banner takes no layout space.
     */
    private void loadBanner()
    {
        final AdView adView = findViewById(R.id.adView);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i)
            {
                adView.setVisibility(View.GONE);
            }
        });
        // The request comes from ConsentSDK.getAdRequest rather than being built here, which keeps
        // consent handling inside that library.
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Each call creates a new interstitial with the InterstitialID string resource, and the ad is
     * shown from onAdLoaded. Only onAdLoaded is overridden, so if loading fails nothing is shown
     * and nothing else happens.
     */
    private void loadInterstitial()
    {
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.InterstitialID));
        interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                interstitialAd.show();
                super.onAdLoaded();
            }
        });

    }


    /**
     * The default back behaviour runs first, and then the interstitial is requested. It appears
     * only once its load completes.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        loadInterstitial();
    }
}
