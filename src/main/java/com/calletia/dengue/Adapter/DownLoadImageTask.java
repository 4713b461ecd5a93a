/*
 * AsyncTask that downloads one image URL on a background thread, decodes it into a Bitmap, and
 * then sets the result on a PhotoView on the main thread.
 */
package com.calletia.dengue.Adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.github.chrisbanes.photoview.PhotoView;

import java.io.InputStream;
import java.net.URL;

public class DownLoadImageTask extends AsyncTask<String, Void, Bitmap> {
    @SuppressLint("StaticFieldLeak")
    private PhotoView imageView;

    DownLoadImageTask(PhotoView imageView) {
        this.imageView = imageView;
    }

    protected Bitmap doInBackground(String... urls) {
        String urlOfImage = urls[0];
        Bitmap bitmap = null;
        // Only the first URL is used. The stream is closed by try-with-resources, and any error
        // while opening, reading or decoding leaves the result null.
        try (InputStream is = new URL(urlOfImage).openStream()) {
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) { // Catch the download exception
            e.printStackTrace();
        }
        return bitmap;
    }

    protected void onPostExecute(Bitmap result) {
        // Runs on the main thread and receives null when the download or decode failed.
        imageView.setImageBitmap(result);
    }

}
