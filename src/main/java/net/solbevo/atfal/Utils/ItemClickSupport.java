/*
 * Every row view the RecyclerView attaches, whether first shown or recycled, gets one shared click
 * listener. That listener maps the tapped view back to its view holder's adapter position and
 * hands it to the single listener given to setOnItemClickListener. Only attach events set the
 * click listener, so addTo must run before the list lays out rows; rows already attached at that
 * call miss it until they attach again.
 */
package net.solbevo.atfal.Utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns a tap on any row of a RecyclerView, those shown at once and those laid out later, into
 * onItemClicked with that row's adapter position and view.
 */
public class ItemClickSupport {
    private final RecyclerView mRecyclerView;
    /**
     * Must be set before any row is tapped, since onClick calls it without a check.
     */
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // NO_POSITION while the row is being removed.
            int position = mRecyclerView.getChildViewHolder(v).getAdapterPosition();
            if (position != RecyclerView.NO_POSITION)
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
