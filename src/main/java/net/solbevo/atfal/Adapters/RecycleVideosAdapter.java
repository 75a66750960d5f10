/*
 * Shows a list of Video objects in a RecyclerView, one row per entry, displaying only each video's
 * title. onCreateViewHolder inflates an item_list row and wraps it in VHolderOne, which looks up
 * the title TextView once; onBindViewHolder then fills that view for each position.
 */
package net.solbevo.atfal.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.solbevo.atfal.Model.Video;
import net.solbevo.atfal.R;

public class RecycleVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Video> DataVideos;


    public RecycleVideosAdapter(Context context, ArrayList<Video> data) {
        this.context = context;
        this.DataVideos = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot is required here because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list, parent, false);
        return new VHolderOne(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VHolderOne.
        VHolderOne one = (VHolderOne) holder;

        one.textTitle.setText(DataVideos.get(position).getTitleVideo());

    }

    @Override
    public int getItemCount() {
        return DataVideos.size();
    }


    public class VHolderOne extends RecyclerView.ViewHolder {
        TextView textTitle;

        public VHolderOne(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.titleVideo);
        }
    }

}
