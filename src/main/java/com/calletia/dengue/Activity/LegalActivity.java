/*
 * Fetches the legal content from the server each time the screen starts and lists it in a
 * RecyclerView through LegalAdapter. onCreate loads the fonts, parses the "value" extra and finds
 * the loading indicator. onStart then calls getDetails. Its Retrofit callback either passes the
 * whole response to createLayout or, on a null body or failure, shows a network toast and hides
 * the indicator.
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

import com.calletia.dengue.Adapter.LegalAdapter;
import com.calletia.dengue.Module.Legal.ResLegal;
import com.calletia.dengue.R;
import com.calletia.dengue.Retrofit.ApiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LegalActivity extends AppCompatActivity {

    Typeface bold,regular,semiBold;
    int id;
    AVLoadingIndicatorView avLoadingIndicatorView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal);
        bold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-SemiBold.ttf");
        // Needs "value" to be a decimal string extra (MainActivity sends "3"). A missing extra or
        // non-numeric text throws here in onCreate.
        id = Integer.parseInt(getIntent().getExtras().getString("value"));
        // Found in onCreate, before onStart starts the request whose callbacks call hide on it.
        avLoadingIndicatorView = findViewById(R.id.avi);
    }

    public void getDetails(final int id) {
        Call<ResLegal> call = ApiUtils.getApiInterface().getLegal();
        call.enqueue(new Callback<ResLegal>() {
            @Override
            public void onResponse(@NonNull Call<ResLegal> call, @NonNull Response<ResLegal> response) {
                // A non-2xx reply leaves the body null and is reported the same way as a failed
                // call.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                    avLoadingIndicatorView.hide();
                } else {
                    createLayout(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResLegal> call, Throwable t) {
                Log.e("-->", t + "");
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                avLoadingIndicatorView.hide();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen fetches again and replaces the
        // adapter.
        getDetails(id);
    }

    private void createLayout(ResLegal object) {
        avLoadingIndicatorView.hide();
        RecyclerView recyclerView = findViewById(R.id.listview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        // Unlike DetailsViewOneActivity, the response's own legal list goes to the adapter
        // directly, one row per element.
        recyclerView.setAdapter(new LegalAdapter(this,object.getLegal(),regular,semiBold));
    }

    public void onBackPress(View view) {
        onBackPressed();
    }


}
