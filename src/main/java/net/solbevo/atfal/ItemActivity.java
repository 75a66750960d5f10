/*
 * Plays one bundled video handed over by the list screen and offers buttons to open the
 * developer's store page, to rate the app, or to share the clip to a messaging app. onCreate reads
 * the position and Video extras, builds an android.resource URI from the Video id and starts
 * playback under a MediaController. It then copies the raw clip into a folder under the app's
 * external files directory, naming the file after the position, because sharing needs a real file
 * that FileProvider can expose. shareVideoWhatsApp depends on that copy and on the dir field set
 * in onCreate.
 */
package net.solbevo.atfal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.solbevo.atfal.Model.Video;

public class ItemActivity extends AppCompatActivity {
    private VideoView mVideoView;
    /**
     * List position from the extras, used only to name the copied file. For example, position 4
     * gives 4.mp4, both when copying and when sharing.
     */
    private int postionRecieved;
    private Video objRecieved;
    /**
     * Set in onCreate before any button can be pressed. shareVideoWhatsApp builds the file path
     * from it.
     */
    private File dir;
    private CardView lRate;
    private CardView lSharewasp;
    private CardView lMore;

    private ConsentSDK consentSDK = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);

        initConsentSDK(this);
        loadBanner();

        // The position defaults to 0 when the extra is absent. The Video extra has no default, so
        // a missing contentId leaves objRecieved null before the next line dereferences it.
        postionRecieved = getIntent().getIntExtra("pos",0);
        objRecieved =(Video)getIntent().getSerializableExtra("contentId");
        final String fullVideoName = "android.resource://" + getPackageName() +"/"+objRecieved.getId();

        mVideoView = findViewById(R.id.videoview);
        MediaController m = new MediaController(this);
        m.setAnchorView(mVideoView);
        mVideoView.setMediaController(m);
        mVideoView.setVideoURI(Uri.parse(fullVideoName));
        mVideoView.requestFocus();
        // start can follow setVideoURI directly, because VideoView begins playback once the source
        // has been prepared.
        mVideoView.start();

        lRate = findViewById(R.id.lRate);
        lSharewasp = findViewById(R.id.lsharewtsp);
        lMore = findViewById(R.id.lMore);


       lMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the store listing for the developer named in the developper_name
                    // string resource.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse( "https://play.google.com/store/apps/developer?id=" + getString(R.string.developper_name) )));
                }catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.developper_name) )));
                }
            }
        });

        lRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme is tried first, since a store app handles it. If no
                    // activity resolves it, the ActivityNotFoundException branch opens the web
                    // page for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())));
                }catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });

        lSharewasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the file that onCreate copied under this same position number.
                shareVideoWhatsApp(postionRecieved);
            }
        });

        // Copy the raw video to app storage so it can be shared
        dir = CreateDir(getString(R.string.app_name));
        // The copy runs when the folder was just created or already exists. If neither is true,
        // the copy is skipped without any message.
        if(dir.mkdirs() || dir.isDirectory()) {
            String fileName = postionRecieved+".mp4";
            try {
                // The copy runs on every onCreate, and FileOutputStream overwrites any earlier
                // file with the same name.
                CopyRAWtoSDCard(objRecieved.getId(), dir.getPath() + File.separator + fileName);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private File CreateDir(String dirName)
    {
        // The folder sits under getExternalFilesDir(null), which needs no storage permission and
        // is removed when the app is uninstalled.
        File f = new File(getExternalFilesDir(null)+"/"+dirName);
        if (!f.exists())
            f.mkdir();
        return f;
    }

    /**
     * Streams the raw resource into path 1024 bytes at a time. A 2500-byte clip takes reads of
     * 1024, 1024 and 452 bytes, after which read returns -1 and the loop ends. Once both streams
     * are open, finally closes them even if a write throws, and the IOException still reaches the
     * caller.
     */
    private void CopyRAWtoSDCard(int id, String path) throws IOException
    {
        InputStream in = getResources().openRawResource(id);
        FileOutputStream out = new FileOutputStream(path);
        byte[] buff = new byte[1024];
        int read = 0;
        try
        {
            while ( (read = in.read(buff)) > 0)
            {
                out.write(buff, 0, read);
            }
        }
        finally
        {
            in.close();
            out.close();
        }
    }

    public void shareVideoWhatsApp(int pos)
    {
        try
        {
            // The authority must match a provider declared in the manifest as the package name
            // plus .fileprovider. The file's folder must also be covered by that provider's paths
            // configuration.
            Uri uri = FileProvider.getUriForFile(this, getPackageName()+".fileprovider", new File(dir, pos+".mp4"));
            Intent share = new Intent(Intent.ACTION_SEND);
            // Uses a wildcard MIME type with a fixed target package. The text extra carries the
            // app's store link alongside the video stream.
            share.setType("*/*");
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_TEXT,"http://play.google.com/store/apps/details?id="+getPackageName());
            // The read grant lets the receiving app open the content URI without any file access
            // of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(share);
        }catch(Exception ex){Toast.makeText(this,"الواتساب غير متوفر ",Toast.LENGTH_LONG).show();}

    }

    private void initConsentSDK(Context context)
    {
        consentSDK = new ConsentSDK.Builder(context).addCustomLogTag(getResources().getString(R.string.Tag)).addPrivacyPolicy(getResources().getString(R.string.Privacy_Url)).addPublisherId(getResources().getString(R.string.PublisherID)).build();
    }

    private void loadBanner()
    {
        // Same banner handling as the list screen: the banner is made visible when it loads and
        // set to GONE when it fails.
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
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }


    /**
     * Runs only the default back behaviour. Unlike the list screen, no interstitial is requested
     * here.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }
}
