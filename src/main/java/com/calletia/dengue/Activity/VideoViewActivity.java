/*
 * Screen that fetches a video link object from the API each time it starts and shows it as the
 * single row of a RecyclerView through VideoHeaderAdapter. When the request ends, the loading
 * indicator is hidden. On success, createLayout builds the list. On a failure or an empty body, a
 * network-check toast is shown instead.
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

public class VideoViewActivity extends AppCompatActivity {
    Typeface bold, regular, semiBold;
    int id;
    AVLoadingIndicatorView avLoadingIndicatorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        bold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf");

        // The launching intent must carry the extra "value" as a numeric string. A missing extras
        // bundle or non-numeric text throws here, and the screen fails to open.
        id = Integer.parseInt(getIntent().getExtras().getString("value"));

        avLoadingIndicatorView = findViewById(R.id.avi);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the content is fetched
        // and rebuilt each time.
        getDetails(id);
    }

    public void getDetails(int id) {

        // Retrofit's enqueue runs the request off the main thread and delivers both callbacks on
        // the main thread on Android, so the callbacks can touch views directly.
        ApiUtils.getApiInterface().getVideoObjectDetails().enqueue(new Callback<LinkObject>() {
            @Override
            public void onResponse(@NonNull Call<LinkObject> call, @NonNull Response<LinkObject> response) {

                // A response with no body, such as a non-success status, is handled the same way
                // as a network failure.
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

    private void createLayout(LinkObject linkObject) {
        // A new adapter over a fresh one-item list is set each time, so repeated starts replace
        // the shown content instead of adding to it.
        avLoadingIndicatorView.hide();
        RecyclerView list = findViewById(R.id.listview);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(VideoViewActivity.this, LinearLayoutManager.VERTICAL, false));
        list.setNestedScrollingEnabled(false);
        ArrayList<LinkObject> headerViewObjectList = new ArrayList<>();
        headerViewObjectList.add(linkObject);
        list.setAdapter(new VideoHeaderAdapter(this, headerViewObjectList, regular, semiBold));
    }

    /**
     * Takes a View so it can serve as a click handler; it behaves like the system back key.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }
}
