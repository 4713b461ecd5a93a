/*
 * Binds each ImageLink to a row holding a PhotoView and starts a DownLoadImageTask with the link
 * to fill that view. The list is kept as given, not copied, so the row count follows its current
 * size.
 */
package com.calletia.dengue.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calletia.dengue.Module.Public.ImageLink;
import com.calletia.dengue.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

/**
 * One zoomable image per row, downloaded from its link by DownLoadImageTask.
 */
public class PublicImageAdapter extends RecyclerView.Adapter<PublicImageAdapter.MyViewHolder> {
    private List<ImageLink> mItemList;
    private Context applicationContext;
    private Typeface semiBold;

    public PublicImageAdapter(Context applicationContext, List<ImageLink> itemList, Typeface semiBold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.semiBold = semiBold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_public_image, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Every bind starts a new task, so a row bound again after scrolling downloads its image
     * again. The task gets the holder's PhotoView, the view it is meant to fill.
     */
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        new DownLoadImageTask(myViewHolder.image).execute(mItemList.get(position).getLink());
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Holds only the PhotoView, looked up once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        PhotoView image;

        private MyViewHolder(View view) {
            super(view);

            image = view.findViewById(R.id.image);
        }
    }
}
