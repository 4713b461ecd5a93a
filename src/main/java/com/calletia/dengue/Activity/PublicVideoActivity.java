/*
 * Fetches a single video-link object from the server each time the screen starts and shows its
 * header above a one-row RecyclerView built by VideoHeaderAdapter. onCreate loads the fonts,
 * styles the header, wires the back image and finds the loading indicator. After that, onStart
 * calls getDetails. The Retrofit callback then calls createLayout when a body arrives, or shows a
 * network toast and hides the indicator.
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

import com.calletia.dengue.Adapter.VideoHeaderAdapter;
import com.calletia.dengue.Module.VideoResponse.LinkObject;
import com.calletia.dengue.R;
import com.calletia.dengue.Retrofit.ApiUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicVideoActivity extends AppCompatActivity {

    Typeface bold,regular,semiBold;
    /**
     * Kept as a field because createLayout sets its text after the reply arrives, while onCreate
     * has already applied the font.
     */
    TextView header;
    AVLoadingIndicatorView avLoadingIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_video);
        bold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-SemiBold.ttf");
        header = findViewById(R.id.header);
        header.setTypeface(semiBold);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Must be found in onCreate, before onStart triggers the request whose callbacks hide it.
        avLoadingIndicatorView = findViewById(R.id.avi);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so each return to the screen repeats the request and replaces the
        // adapter.
        getDetails();
    }


    public void getDetails() {
        Call<LinkObject> call = ApiUtils.getApiInterface().getPublicVideo();
        call.enqueue(new Callback<LinkObject>() {
            @Override
            public void onResponse(@NonNull Call<LinkObject> call, @NonNull Response<LinkObject> response) {
                // Non-2xx replies give a null body and get the same toast as a failed call.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                    avLoadingIndicatorView.hide();
                } else {
                    createLayout(response.body());
                }
            }

            @Override
            public void onFailure(Call<LinkObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.check_network), Toast.LENGTH_SHORT).show();
                avLoadingIndicatorView.hide();
            }
        });
    }

    private void createLayout(LinkObject object) {
        avLoadingIndicatorView.hide();
        header.setText(object.getHeader());
        RecyclerView recyclerView = findViewById(R.id.listview);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter expects a list, so the single response object becomes its only element,
        // giving one row.
        ArrayList<LinkObject> list = new ArrayList<>();
        list.add(object);
        recyclerView.setAdapter(new VideoHeaderAdapter(this,list,regular,semiBold));
    }

    /**
     * Takes a View to fit the android:onClick handler signature. It does the same as the back
     * image's listener.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }

}
