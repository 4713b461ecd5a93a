/*
 * Shows one entry of the server's details list, picked by the zero-based index passed as the
 * string extra "value". onCreate loads the fonts, parses the index and finds the loading
 * indicator. onStart then calls getDetails, which fetches the whole list asynchronously and hands
 * the chosen entry to createLayout, which builds a one-row RecyclerView. A null body or a failed
 * call instead ends with a network toast and a hidden indicator.
 */
package com.calletia.dengue.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.calletia.dengue.Adapter.HeaderViewAdapter;
import com.calletia.dengue.Module.Response.DetailsOneObject;
import com.calletia.dengue.R;
import com.calletia.dengue.Retrofit.ApiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsViewOneActivity extends AppCompatActivity {

    Typeface bold,regular,semiBold;
    /**
     * Zero-based index into the fetched list. MainActivity sends "0", "1" or "2", so the "2" sent
     * by clickSymptoms selects the third entry.
     */
    int id;
    AVLoadingIndicatorView avLoadingIndicatorView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_view_one);
        bold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-SemiBold.ttf");
        // The extra must be a decimal string put with putExtra(String, String). If it were put as
        // an int, getString would return null and parseInt would throw.
        id = Integer.parseInt(getIntent().getExtras().getString("value"));

        avLoadingIndicatorView = findViewById(R.id.avi);
    }

    public void getDetails(final int id) {
        Call<ArrayList<DetailsOneObject>> call = ApiUtils.getApiInterface().getObjectDetails();
        call.enqueue(new Callback<ArrayList<DetailsOneObject>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<DetailsOneObject>> call, @NonNull Response<ArrayList<DetailsOneObject>> response) {
                // Retrofit leaves the body null for non-2xx replies, so these are reported like a
                // network failure. The list must hold an entry at index id, or get throws.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                    avLoadingIndicatorView.hide();
                } else {
                    createLayout(response.body().get(id));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<DetailsOneObject>> call, Throwable t) {
                Log.e("-->", t + "");
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                avLoadingIndicatorView.hide();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here rather than in onCreate repeats the request each time the activity becomes
        // visible again. Each reply installs a new adapter.
        getDetails(id);
    }

    private void createLayout(DetailsOneObject object) {
        avLoadingIndicatorView.hide();
        RecyclerView recyclerView = findViewById(R.id.listview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        ArrayList<DetailsOneObject> list = new ArrayList<>();
        // The adapter takes a list, so a new object built from the chosen entry's header and
        // object becomes the only element.
        list.add(new DetailsOneObject(object.getHeader(),object.getObject()));
        recyclerView.setAdapter(new HeaderViewAdapter(this,list,regular,semiBold));
    }

    /**
     * Takes a View so that it matches the signature that android:onClick handlers need.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }
}
