/*
 * RecyclerView adapter for the top level of a details page. Each DetailsOneObject row shows a
 * header, an optional sub-header and background image taken from its image object, and a nested
 * list of its Text sections drawn by DetailsViewAdapter. The nesting goes three levels deep:
 * header rows hold detail rows, and detail rows hold fact rows. Each level builds a fresh adapter
 * for the level below it on every bind.
 */
package com.calletia.dengue.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calletia.dengue.Module.Response.DetailsOneObject;
import com.calletia.dengue.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class HeaderViewAdapter extends RecyclerView.Adapter<HeaderViewAdapter.MyViewHolder> {
    private List<DetailsOneObject> mItemList;
    private Context applicationContext;
    private Typeface regular, semiBold;

    public HeaderViewAdapter(Context applicationContext, List<DetailsOneObject> itemList, Typeface regular, Typeface semiBold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.regular = regular;
        this.semiBold = semiBold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_header, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        DetailsOneObject detailsOneObject = mItemList.get(position);

        myViewHolder.header.setTypeface(semiBold);
        // The header is always shown, with no empty check, unlike the sub-header and the image.
        myViewHolder.header.setText(detailsOneObject.getHeader());

        // getObject and getImage must not be null, and the image header must be a string. An empty
        // string hides the sub-header and any other value shows it, and both branches set
        // visibility because holders are reused.
        if (detailsOneObject.getObject().getImage().getHeader().equals("")) {
            myViewHolder.subHeaderLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.subHeaderLayout.setVisibility(View.VISIBLE);
            myViewHolder.subHeader.setTypeface(regular);
            myViewHolder.subHeader.setText(detailsOneObject.getObject().getImage().getHeader());
        }

        // Read once and used both for the empty check and as the URL Picasso loads.
        String image = detailsOneObject.getObject().getImage().getLink();

        if (image.equals("")) {
            myViewHolder.bgImageLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.bgImageLayout.setVisibility(View.VISIBLE);
            // The loaded bitmap is set as the view's background and stretches to fit. A failed
            // load leaves the background as it was. Picasso holds the target only weakly, so the
            // holder keeps it, and a late bitmap for the holder's previous section is dropped.
            Target target = new Target() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    if (myViewHolder.target == this) {
                        myViewHolder.image.setBackground(new BitmapDrawable(applicationContext.getResources(), bitmap));
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            // Assigned before the load begins, so onBitmapLoaded can tell this load is still the
            // holder's current one.
            myViewHolder.target = target;
            Picasso.get().load(image).into(target);
        }

        // The inner list is always shown and rebuilt on each bind with a new layout manager and
        // adapter, so a recycled holder never keeps another section's texts. getText must return a
        // list.
        myViewHolder.listView.setItemAnimator(new DefaultItemAnimator());
        myViewHolder.listView.setHasFixedSize(true);
        myViewHolder.listView.setLayoutManager(new LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false));
        myViewHolder.listView.setAdapter(new DetailsViewAdapter(applicationContext, detailsOneObject.getObject().getText(), regular, semiBold));
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Holds the row's views, found once per inflation, plus the Target that identifies the current
     * image load.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView header, subHeader;
        ImageView image;
        RecyclerView listView;
        RelativeLayout bgImageLayout, subHeaderLayout;
        Target target;

        private MyViewHolder(View view) {
            super(view);

            header = view.findViewById(R.id.header);
            subHeader = view.findViewById(R.id.sub_header);
            image = view.findViewById(R.id.bg_image);
            listView = view.findViewById(R.id.listview);

            bgImageLayout = view.findViewById(R.id.bg_image_layout);
            subHeaderLayout = view.findViewById(R.id.sub_header_layout);

        }
    }
}
