/*
 * Keeps the full list and a filtered view of it, and rows show the filtered one, which starts as
 * the same list object as the full one. The Filter builds a new list from the full list on each
 * query and publishes it by swapping mFilteredList and notifying. Filtering never changes the
 * source, so an empty query brings every location back.
 */
package com.calletia.dengue.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.calletia.dengue.Interface.LocationClick;
import com.calletia.dengue.Module.LocationRes.LocationList;
import com.calletia.dengue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per location with its name and description. The filter keeps the locations whose name
 * contains the typed text, ignoring case; a tap hands the row's location to the host's clickLoc.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> implements Filterable {
    private List<LocationList> mItemList;
    private List<LocationList> mFilteredList;
    private Context applicationContext;
    private Typeface regular, bold;

    /**
     * The context must implement LocationClick, because row clicks cast it to that type.
     */
    public SearchAdapter(Context applicationContext, List<LocationList> itemList, Typeface regular, Typeface bold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.mFilteredList = itemList;
        this.regular = regular;
        this.bold = bold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        // Reads from the filtered list, so positions refer to what is currently shown.
        final LocationList locationList = mFilteredList.get(position);

        myViewHolder.name.setTypeface(bold);
        myViewHolder.description.setTypeface(regular);
        myViewHolder.name.setText(locationList.getProperties().getName());
        myViewHolder.description.setText(locationList.getProperties().getDescription());
        // The listener is set again on each bind, so a recycled row hands over the location it now
        // shows, not an earlier one.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LocationClick) applicationContext).clickLoc(locationList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lowercasing both sides makes the match ignore case. For example, TEACHING
                // becomes teaching and matches a name such as Colombo South Teaching Hospital, and
                // an empty query is contained in every name.
                String text = charSequence.toString().toLowerCase();
                List<LocationList> filteredList = new ArrayList<>();
                // Results keep the order of the full list.
                for (LocationList locationList : mItemList) {
                    if (locationList.getProperties().getName().toLowerCase().contains(text)) {
                        filteredList.add(locationList);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering on a worker thread and this method on the main
                // thread, so the swap and the notify happen where the RecyclerView may be touched.
                mFilteredList = (List<LocationList>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, description;

        private MyViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
        }
    }
}
