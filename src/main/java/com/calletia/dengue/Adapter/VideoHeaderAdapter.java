/*
 * Renders each LinkObject as a header in the semi-bold face above a nested vertical list. That
 * list's VideoViewAdapter gets the object's videos and both typefaces. All of the nested list is
 * set up on each bind, so a recycled row's inner list is rebuilt for its new item.
 */
package com.calletia.dengue.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calletia.dengue.Module.VideoResponse.LinkObject;
import com.calletia.dengue.R;

import java.util.List;

/**
 * One row per LinkObject: its header and a nested VideoViewAdapter for its videos.
 */
public class VideoHeaderAdapter extends RecyclerView.Adapter<VideoHeaderAdapter.MyViewHolder> {
    private List<LinkObject> mItemList;
    private Context applicationContext;
    private Typeface regular, semiBold;

    public VideoHeaderAdapter(Context applicationContext, List<LinkObject> itemList, Typeface regular, Typeface semiBold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.regular = regular;
        this.semiBold = semiBold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_header, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        // The position indexes mItemList directly, since there is no filtering here.
        LinkObject linkObject = mItemList.get(position);

        myViewHolder.header.setTypeface(semiBold);
        myViewHolder.header.setText(linkObject.getHeader());

        // A fresh animator, layout manager and adapter on each bind mean that nothing from the
        // row's previous item survives in the inner list.
        myViewHolder.listView.setItemAnimator(new DefaultItemAnimator());
        // Tells the inner RecyclerView that its own size does not change with its adapter's
        // contents, which lets it skip relaying itself out when items change.
        myViewHolder.listView.setHasFixedSize(true);
        myViewHolder.listView.setLayoutManager(new LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false));
        // The videos list is passed as it is to the inner adapter.
        myViewHolder.listView.setAdapter(new VideoViewAdapter(applicationContext, linkObject.getVideos(), regular, semiBold));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView header;
        RecyclerView listView;

        private MyViewHolder(View view) {
            super(view);

            header = view.findViewById(R.id.header);
            listView = view.findViewById(R.id.listview);
        }
    }
}
