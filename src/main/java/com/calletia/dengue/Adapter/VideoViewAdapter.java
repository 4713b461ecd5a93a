/*
 * Binds each Videos entry to a row with a header text and a WebView. The video's address goes to
 * LegalAdapter's static showVideo, so this screen and the legal screen embed videos through the
 * same code.
 */
package com.calletia.dengue.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calletia.dengue.Module.VideoResponse.Videos;
import com.calletia.dengue.R;

import java.util.List;

/**
 * One row per video: its header and the video embedded as LegalAdapter embeds it.
 */
public class VideoViewAdapter extends RecyclerView.Adapter<VideoViewAdapter.MyViewHolder> {
    private List<Videos> mItemList;
    private Context applicationContext;
    private Typeface regular, semiBold;

    public VideoViewAdapter(Context applicationContext, List<Videos> itemList, Typeface regular, Typeface semiBold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.regular = regular;
        this.semiBold = semiBold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        Videos videos = mItemList.get(position);

        // Row headers use the regular face, while the enclosing VideoHeaderAdapter uses semi-bold
        // for its section header.
        myViewHolder.header.setTypeface(regular);
        myViewHolder.header.setText(videos.getHeader());
        // Called on every bind, so a recycled row's WebView is handed the new item's address each
        // time.
        LegalAdapter.showVideo(myViewHolder.displayYoutubeVideo, videos.getVedio_url());
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView header;
        /**
         * Looked up under the id mWebView; this is the view that showVideo is given.
         */
        WebView displayYoutubeVideo;

        private MyViewHolder(View view) {
            super(view);

            header = view.findViewById(R.id.header);
            displayYoutubeVideo = view.findViewById(R.id.mWebView);
        }
    }
}
