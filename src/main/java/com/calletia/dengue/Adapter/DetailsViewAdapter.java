/*
 * RecyclerView adapter that renders a list of Text sections. Each section can have a topic, two
 * paragraphs, a background image and a nested list of facts, and each of these parts is optional.
 * A part is hidden when its string is empty or its fact list is empty, and shown otherwise. The
 * image is fetched by Picasso into a Target stored on the holder. The facts go to a new
 * FactViewAdapter on the row's inner RecyclerView. HeaderViewAdapter creates one of these adapters
 * for each of its sections.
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

import com.calletia.dengue.Module.Response.Text;
import com.calletia.dengue.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class DetailsViewAdapter extends RecyclerView.Adapter<DetailsViewAdapter.MyViewHolder> {
    /**
     * Rows are read from this list by position on each bind, and getItemCount reports its current
     * size.
     */
    private List<Text> mItemList;
    private Context applicationContext;
    private Typeface regular, semiBold;

    public DetailsViewAdapter(Context applicationContext, List<Text> itemList, Typeface regular, Typeface semiBold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.regular = regular;
        this.semiBold = semiBold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_details, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {

        Text text = mItemList.get(position);

        // Fonts come from the owning adapter and are applied on every bind.
        myViewHolder.header.setTypeface(semiBold);
        myViewHolder.paragraphOne.setTypeface(regular);
        myViewHolder.paragraphTwo.setTypeface(regular);

        // Only an exact empty string hides a part, and a null topic or paragraph would throw here,
        // so the data must use empty strings for absent parts. Each part's visibility is set in
        // both branches because a recycled holder may still carry the hidden or shown state of an
        // earlier row.
        if (text.getTopic().equals("")) {
            myViewHolder.headerLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.headerLayout.setVisibility(View.VISIBLE);
            myViewHolder.header.setText(text.getTopic());
        }

        if (text.getContent().getParagraph_one().equals("")) {
            myViewHolder.paragraphOneLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.paragraphOneLayout.setVisibility(View.VISIBLE);
            myViewHolder.paragraphOne.setText(text.getContent().getParagraph_one());
        }

        if (text.getContent().getParagraph_two().equals("")) {
            myViewHolder.paragraphTwoLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.paragraphTwoLayout.setVisibility(View.VISIBLE);
            myViewHolder.paragraphTwo.setText(text.getContent().getParagraph_two());
        }

        if (text.getContent().getLink().equals("")) {
            myViewHolder.bgImageLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.bgImageLayout.setVisibility(View.VISIBLE);

            String image = text.getContent().getLink();

            // Picasso delivers the bitmap to this Target instead of a view, and holds it only
            // weakly, so the holder keeps it. The failure and prepare callbacks do nothing, so the
            // view keeps whatever background it already had.
            Target target = new Target() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // The bitmap becomes the view's background rather than its image content, so
                    // it stretches to the view's bounds. setBackground needs API 16, hence the
                    // RequiresApi annotation. A late bitmap for the holder's previous item is dropped.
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
            // Stored before the load starts, so the identity check in onBitmapLoaded sees this
            // target as the current one; a target replaced by a later bind no longer matches.
            myViewHolder.target = target;
            // Picasso calls the Target on the main thread, so setting the background in
            // onBitmapLoaded needs no extra hand-off.
            Picasso.get().load(image).into(target);
        }
        // getFacts must return a list rather than null; an empty list hides the facts section.
        if (text.getContent().getFacts().size() == 0) {
            myViewHolder.listLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.listLayout.setVisibility(View.VISIBLE);
            // A new layout manager and FactViewAdapter are created on every bind, so a recycled
            // inner list never keeps the facts of a previous row.
            myViewHolder.listView.setItemAnimator(new DefaultItemAnimator());
            myViewHolder.listView.setHasFixedSize(true);
            myViewHolder.listView.setLayoutManager(new LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false));
            myViewHolder.listView.setAdapter(new FactViewAdapter(applicationContext, text.getContent().getFacts(), regular, semiBold));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Finds the row's views once per inflation; target marks which image load belongs to the row
     * currently bound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView header, paragraphOne, paragraphTwo;
        RelativeLayout headerLayout, paragraphOneLayout, paragraphTwoLayout, bgImageLayout, listLayout;
        ImageView image;
        RecyclerView listView;
        Target target;

        private MyViewHolder(View view) {
            super(view);

            header = view.findViewById(R.id.header);
            paragraphOne = view.findViewById(R.id.paragraph_one);
            image = view.findViewById(R.id.bg_image);
            paragraphTwo = view.findViewById(R.id.paragraph_two);
            listView = view.findViewById(R.id.listview);

            headerLayout = view.findViewById(R.id.header_layout);
            paragraphOneLayout = view.findViewById(R.id.paragraph_one_layout);
            paragraphTwoLayout = view.findViewById(R.id.paragraph_two_layout);
            bgImageLayout = view.findViewById(R.id.bg_image_layout);
            listLayout = view.findViewById(R.id.list_layout);
        }
    }
}
