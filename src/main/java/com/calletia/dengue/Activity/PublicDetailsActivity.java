/*
 * Shows one entry of the server's public list, selected by the string extra "id", as a header plus
 * an image list in a RecyclerView. Unlike the other detail screens, it starts the fetch at the end
 * of onCreate, so the fetch runs once per creation rather than on every start. The Retrofit
 * callback passes the chosen entry to createLayout, or shows a network toast and hides the
 * indicator.
 */
package com.calletia.dengue.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calletia.dengue.Adapter.PublicImageAdapter;
import com.calletia.dengue.Module.Public.PublicRes;
import com.calletia.dengue.R;
import com.calletia.dengue.Retrofit.ApiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicDetailsActivity extends AppCompatActivity {

    Typeface semiBold;
    /**
     * Zero-based index. MainPublicActivity sends "0" to "3", and MainActivity sends "2".
     */
    int id;
    AVLoadingIndicatorView avLoadingIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_details);
        semiBold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-SemiBold.ttf");
        id = Integer.parseInt(getIntent().getExtras().getString("id"));
        avLoadingIndicatorView = findViewById(R.id.avi);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Called only after the indicator has been found, since both callback paths call hide on
        // it.
        getDetails(id);
    }

    public void getDetails(final int id) {
        Call<ArrayList<PublicRes>> call = ApiUtils.getApiInterface().getPublicList();
        call.enqueue(new Callback<ArrayList<PublicRes>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<PublicRes>> call, @NonNull Response<ArrayList<PublicRes>> response) {
                // A null body covers non-2xx replies. The list needs at least id + 1 entries, for
                // example four for id 3, or get throws IndexOutOfBoundsException.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                    avLoadingIndicatorView.hide();
                } else {
                    createLayout(response.body().get(id));
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PublicRes>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                avLoadingIndicatorView.hide();
            }
        });
    }

    private void createLayout(PublicRes object) {
        avLoadingIndicatorView.hide();
        TextView header = findViewById(R.id.header);
        // The header is styled and filled here because its text is only known once the reply
        // arrives.
        header.setTypeface(semiBold);
        header.setText(object.getHeader());
        RecyclerView recyclerView = findViewById(R.id.listview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new PublicImageAdapter(this,object.getImage(),semiBold));
    }

    /**
     * Left empty, so returning to the screen keeps the layout built after the first fetch instead
     * of fetching again.
     */
    @Override
    protected void onStart() {
        super.onStart();

    }
}
