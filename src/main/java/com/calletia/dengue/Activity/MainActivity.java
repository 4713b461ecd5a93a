/*
 * Home menu that styles its labels with the semi-bold font and sends each tap to a content screen,
 * with a string extra saying what to show. The details, mosquito and symptoms handlers open
 * DetailsViewOneActivity with indices "0" to "2". Legal and learning pass "3" and "4" to their own
 * screens, and the map passes "main". The circle layout opens PublicDetailsActivity with "id" set
 * to "2".
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calletia.dengue.R;

public class MainActivity extends AppCompatActivity {

    Typeface bold,regular,semiBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-SemiBold.ttf");
        TextView header = findViewById(R.id.header);
        header.setTypeface(semiBold);
        TextView details = findViewById(R.id.details);
        details.setTypeface(semiBold);
        TextView mosquito = findViewById(R.id.mosquito);
        mosquito.setTypeface(semiBold);
        TextView symptoms = findViewById(R.id.symptoms);
        symptoms.setTypeface(semiBold);
        TextView legal = findViewById(R.id.legal);
        legal.setTypeface(semiBold);
        TextView learning = findViewById(R.id.learning);
        learning.setTypeface(semiBold);
        TextView hospital = findViewById(R.id.hospital);
        hospital.setTypeface(semiBold);
        TextView circle = findViewById(R.id.circle);
        circle.setTypeface(semiBold);

        // The circle is wired in code, while the other entries are public methods taking a View,
        // the signature android:onClick handlers need.
        RelativeLayout clickCircle = findViewById(R.id.circle_layout);
        clickCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToDetails();
            }
        });

    }

    private void moveToDetails() {
        Intent intent = new Intent(MainActivity.this, PublicDetailsActivity.class);
        // The target reads the key "id", not "value", and parses it as an index into its public
        // list, so "2" is the third entry.
        intent.putExtra("id","2");
        startActivity(intent);
    }

    public void clickDetails(View view) {
        Intent intent = new Intent(MainActivity.this, DetailsViewOneActivity.class);
        // The receivers parse these strings with Integer.parseInt, so they must stay decimal
        // digits. DetailsViewOneActivity uses them directly as list indices.
        intent.putExtra("value","0");
        startActivity(intent);
    }

    public void clickMosquito(View view) {
        Intent intent = new Intent(MainActivity.this, DetailsViewOneActivity.class);
        intent.putExtra("value","1");
        startActivity(intent);
    }

    public void clickSymptoms(View view) {
        Intent intent = new Intent(MainActivity.this, DetailsViewOneActivity.class);
        intent.putExtra("value","2");
        startActivity(intent);
    }

    public void clickLegal(View view) {
        Intent intent = new Intent(MainActivity.this, LegalActivity.class);
        intent.putExtra("value","3");
        startActivity(intent);
    }

    public void clickLearning(View view) {
        Intent intent = new Intent(MainActivity.this, VideoViewActivity.class);
        intent.putExtra("value","4");
        startActivity(intent);
    }

    public void clickMap(View view) {
        Intent intent = new Intent(MainActivity.this, MapsActivity.class);
        // Uses the same "value" key as the other entries but sends a word rather than a number,
        // matching what MainPublicActivity sends to MapsActivity.
        intent.putExtra("value","main");
        startActivity(intent);
    }
}
