/*
 * RecyclerView adapter that shows each Fact's text in a row inflated from layout_fact, using the
 * regular typeface. DetailsViewAdapter creates one of these for each section's list of facts.
 */
package com.calletia.dengue.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calletia.dengue.Module.Response.Fact;
import com.calletia.dengue.R;

import java.util.List;

public class FactViewAdapter extends RecyclerView.Adapter<FactViewAdapter.MyViewHolder> {
    private List<Fact> mItemList;
    private Context applicationContext;
    private Typeface regular, semiBold;

    /**
     * Keeps the caller's list and fonts; each bind reads its row from the list by position.
     */
    public FactViewAdapter(Context applicationContext, List<Fact> itemList, Typeface regular, Typeface semiBold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.regular = regular;
        this.semiBold = semiBold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fact, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        Fact fact = mItemList.get(position);

        // Only the text and its font are bound, so the ok image shows whatever the layout gives
        // it, the same on every row.
        myViewHolder.fact.setTypeface(regular);
        myViewHolder.fact.setText(fact.getText());
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fact;
        /**
         * Looked up once per inflation; the adapter does not change it afterwards.
         */
        ImageView ok;

        private MyViewHolder(View view) {
            super(view);

            fact = view.findViewById(R.id.fact);
            ok = view.findViewById(R.id.ok);

        }
    }
}
