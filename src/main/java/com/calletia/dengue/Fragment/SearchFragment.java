/*
 * Lists every location from the API in a scrolling list that narrows as the user types in the
 * search box. getDetails fetches on create, and when a reply has a body, createLayout builds the
 * SearchAdapter and attaches it. The text watcher then passes each change to that adapter's
 * filter. The done button sends the user to the map through the ClickSearch host, which onAttach
 * requires.
 */
package com.calletia.dengue.Fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.calletia.dengue.Adapter.SearchAdapter;
import com.calletia.dengue.Interface.ClickSearch;
import com.calletia.dengue.Module.LocationRes.LocationList;
import com.calletia.dengue.Module.LocationRes.LocationRes;
import com.calletia.dengue.R;
import com.calletia.dengue.Retrofit.ApiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFragment extends Fragment {

    View rootView;
    Typeface bold, regular, semiBold;
    AVLoadingIndicatorView avLoadingIndicatorView;
    ClickSearch clickSearch;
    /**
     * Stays null until the first reply with a body arrives. The text watcher checks for null, so
     * typing before then is ignored instead of throwing.
     */
    SearchAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        bold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-SemiBold.ttf");
        avLoadingIndicatorView = rootView.findViewById(R.id.avi);
        TextView search = rootView.findViewById(R.id.search);
        search.setTypeface(regular);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (adapter != null) {
                    // Filtering is handed to the adapter's own Filter with the full current text
                    // on every change; typing "ab" filters for "a" and then for "ab".
                    adapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The fetch is queued before the rest of the view is set up, but its reply only arrives
        // after onCreateView has returned.
        getDetails();
        TextView done = rootView.findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSearch.map();
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ClickSearch fails here at attach time, with a message
        // naming the host, rather than on the first click of done.
        Activity a = (Activity) context;
        try {
            clickSearch = (ClickSearch) a;
        } catch (ClassCastException e) {
            throw new ClassCastException(a.toString() + " must implement ClickSearch");
        }
    }

    public void getDetails() {
        ApiUtils.getApiInterface().getLocationList().enqueue(new Callback<LocationRes>() {
            @Override
            public void onResponse(@NonNull Call<LocationRes> call, @NonNull Response<LocationRes> response) {
                // A missing body is handled like a network failure: a toast and no list shown. A
                // reply after the fragment has left is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.body() == null) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                    avLoadingIndicatorView.hide();
                } else {
                    avLoadingIndicatorView.hide();
                    createLayout(response.body().getFeatures());
                }
            }

            @Override
            public void onFailure(Call<LocationRes> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                avLoadingIndicatorView.hide();
            }
        });
    }

    /**
     * Builds the list from scratch on each call, with a vertical LinearLayoutManager and a new
     * adapter holding the regular and bold typefaces. setHasFixedSize tells the RecyclerView that
     * its own size does not depend on the adapter's contents, so item changes do not force a new
     * layout of the view itself.
     */
    private void createLayout(List<LocationList> list) {
        avLoadingIndicatorView.hide();
        RecyclerView recyclerView = rootView.findViewById(R.id.listview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new SearchAdapter(getActivity(), list, regular, bold);
        recyclerView.setAdapter(adapter);
    }

}
