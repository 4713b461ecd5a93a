/*
 * Shows a header and body text in two OpenSans faces loaded from the app's assets, and offers a
 * View-taking handler that simply goes back.
 */
package com.calletia.dengue.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.calletia.dengue.R;

/**
 * Plain text screen pointing the reader to the website and the hospital map.
 */
public class MoreInformationViewActivity extends AppCompatActivity {

    Typeface regular, semiBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_information_view);
        regular = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(), "fonts/OpenSans-SemiBold.ttf");
        TextView header = findViewById(R.id.header);
        header.setTypeface(semiBold);
        TextView text = findViewById(R.id.text);
        text.setTypeface(regular);
    }

    /**
     * Takes a View so that it fits the click-handler signature, and then behaves like the system
     * back key.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }
}
