/*
 * Shows the splash layout for 1.5 seconds, then opens StartScreenActivity and finishes itself, so
 * pressing back does not return to the splash.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.calletia.dengue.R;

public class SplashActivity extends AppCompatActivity {

    Typeface bold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");
        // A Handler made with no Looper uses the current thread's looper, here the main thread in
        // onCreate, so the runnable runs on the UI thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, StartScreenActivity.class);
                startActivity(intent);
                finish();
            }
        },1500);
    }
}
