/*
 * Public-facing menu that applies the semi-bold font to its labels and wires click listeners on
 * its layouts to navigation. Vector, breeding, circle and symptoms open PublicDetailsActivity with
 * "id" set to "0" to "3", which that screen uses as an index into the fetched public list. Map,
 * more information and control unit open MapsActivity, MoreInformationViewActivity and
 * PublicVideoActivity. The web layout hands a fixed web address to the system so that another app
 * opens it.
 */
package com.calletia.dengue.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calletia.dengue.R;

public class MainPublicActivity extends AppCompatActivity {

    Typeface bold,regular,semiBold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_public);
        bold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Bold.ttf");
        regular = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-Regular.ttf");
        semiBold = Typeface.createFromAsset(getAssets(),"fonts/OpenSans-SemiBold.ttf");
        TextView header = findViewById(R.id.header);
        header.setTypeface(semiBold);
        TextView vector = findViewById(R.id.vector);
        vector.setTypeface(semiBold);
        TextView breeding = findViewById(R.id.breeding);
        breeding.setTypeface(semiBold);
        TextView symptoms = findViewById(R.id.symptoms);
        symptoms.setTypeface(semiBold);
        TextView circle = findViewById(R.id.circle);
        circle.setTypeface(semiBold);
        TextView hospital = findViewById(R.id.hospital);
        hospital.setTypeface(semiBold);
        TextView more_info = findViewById(R.id.more_info);
        more_info.setTypeface(semiBold);
        TextView web_text = findViewById(R.id.web_text);
        web_text.setTypeface(semiBold);
        TextView control_text = findViewById(R.id.control_unit_text);
        control_text.setTypeface(semiBold);

        // The index each layout sends picks which entry of the public list PublicDetailsActivity
        // shows. The circle's "2" is the same index that MainActivity's circle sends.
        RelativeLayout clickVector = findViewById(R.id.vector_layout);
        clickVector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToDetails("0");
            }
        });

        RelativeLayout clickBreed = findViewById(R.id.breeding_layout);
        clickBreed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToDetails("1");
            }
        });

        RelativeLayout clickCircle = findViewById(R.id.circle_layout);
        clickCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToDetails("2");
            }
        });

        RelativeLayout clickSym = findViewById(R.id.symptoms_layout);
        clickSym.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveToDetails("3");
            }
        });

        RelativeLayout map = findViewById(R.id.map);
        map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickMap();
            }
        });

        RelativeLayout more = findViewById(R.id.more_info_layout);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goInfo();
            }
        });

        RelativeLayout control = findViewById(R.id.control_unit_layout);
        control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToControl();
            }
        });

        RelativeLayout web = findViewById(R.id.web);
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is split over two string literals and parsed unchanged, keeping its
                // percent-escapes. ACTION_VIEW lets whichever installed app handles the scheme
                // open it, while this activity stays on the back stack.
                String site = "http://www.epid.gov.lk/web/index.php?option=com_content&view=article" +
                        "&id=171%3Adengue-update&catid=51%3Amessage-for-public&Itemid=487&lang=en%E3%80%80";
                Uri uri = Uri.parse(site);
                Intent viewURL = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(viewURL);
            }
        });

    }

    /**
     * No extra is passed; PublicVideoActivity fetches its content without one.
     */
    private void goToControl() {
        Intent intent = new Intent(MainPublicActivity.this, PublicVideoActivity.class);
        startActivity(intent);
    }

    private void goInfo() {
        Intent intent = new Intent(MainPublicActivity.this, MoreInformationViewActivity.class);
        startActivity(intent);

    }

    /**
     * The index travels as a string because PublicDetailsActivity reads it with getString and then
     * parses it. Putting an int instead would make that read return null.
     */
    private void moveToDetails(String id) {
        Intent intent = new Intent(MainPublicActivity.this, PublicDetailsActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
    }

    /**
     * Sends "main" under "value", the same extra MainActivity sends for the map.
     */
    public void clickMap() {
        Intent intent = new Intent(MainPublicActivity.this, MapsActivity.class);
        intent.putExtra("value","main");
        startActivity(intent);
    }

}
