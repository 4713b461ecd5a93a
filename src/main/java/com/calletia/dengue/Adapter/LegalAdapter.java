/*
 * RecyclerView adapter for legal entries. Each row shows a topic, an optional first paragraph, the
 * second paragraph placed in the header field when present, and an optional embedded YouTube
 * video. An empty string hides its part and any other value shows it. showVideo draws the video by
 * building a small iframe page and loading it into the row's WebView.
 */
package com.calletia.dengue.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calletia.dengue.Module.Legal.Legal;
import com.calletia.dengue.R;

import java.util.List;

public class LegalAdapter extends RecyclerView.Adapter<LegalAdapter.MyViewHolder> {
    private List<Legal> mItemList;
    private Context applicationContext;
    private Typeface regular, semiBold;

    public LegalAdapter(Context applicationContext, List<Legal> itemList, Typeface regular, Typeface semiBold) {
        this.applicationContext = applicationContext;
        this.mItemList = itemList;
        this.regular = regular;
        this.semiBold = semiBold;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_leagl, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int position) {
        Legal legal = mItemList.get(position);

        myViewHolder.header.setTypeface(semiBold);
        myViewHolder.topic.setTypeface(semiBold);
        myViewHolder.parOne.setTypeface(regular);

        // The topic is always shown, with no empty check.
        myViewHolder.topic.setText(legal.getTopic());

        if (legal.getParagraphOne().equals("")) {
            myViewHolder.parLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.parLayout.setVisibility(View.VISIBLE);
            myViewHolder.parOne.setText(legal.getParagraphOne());
        }

        // The second paragraph is shown through the header view in the semiBold font, and its
        // layout is hidden when the paragraph is empty.
        if (legal.getParagraphTwo().equals("")) {
            myViewHolder.headerLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.headerLayout.setVisibility(View.VISIBLE);
            myViewHolder.header.setText(legal.getParagraphTwo());
        }

        if (legal.getVedioUrl().equals("")) {
            myViewHolder.videoLayout.setVisibility(View.GONE);
        }else{
            myViewHolder.videoLayout.setVisibility(View.VISIBLE);
            // A fresh page is loaded into the WebView on every bind, so a recycled row replaces
            // the previous entry's video.
            showVideo(myViewHolder.displayYoutubeVideo, legal.getVedioUrl());
        }
    }

    /**
     * Embeds the YouTube video whose id is vedioUrl in the WebView. VideoViewAdapter shows its
     * videos the same way.
     */
    static void showVideo(WebView displayYoutubeVideo, String vedioUrl) {
        // Uri.encode escapes the id, so characters such as a slash or a question mark cannot
        // change the embed path or add query parameters. For example, the id abc/def becomes
        // abc%2Fdef.
        String html = "<html><body><iframe width=\"100%\" height=\"315\" src=\"https://www.youtube.com/embed/" +
                Uri.encode(vedioUrl) + "\" frameborder=\"0\" allowfullscreen></iframe></body></html>";

        // Returning false makes the WebView load any link opened inside it by itself, instead of
        // handing the link to another app.
        displayYoutubeVideo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                return false;
            }
        });

        // The embedded YouTube player needs JavaScript to run.
        displayYoutubeVideo.getSettings().setJavaScriptEnabled(true);
        // The page is supplied directly as HTML text with its MIME type and encoding, not fetched
        // from a URL.
        displayYoutubeVideo.loadData(html, "text/html", "utf-8");
        displayYoutubeVideo.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView header, topic, parOne;
        WebView displayYoutubeVideo;
        RelativeLayout headerLayout, topicLayout, parLayout, videoLayout;

        private MyViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.header);
            topic = view.findViewById(R.id.topic);
            parOne = view.findViewById(R.id.paragraph_one);
            displayYoutubeVideo = view.findViewById(R.id.mWebView);

            headerLayout = view.findViewById(R.id.header_layout);
            topicLayout = view.findViewById(R.id.topic_layout);
            parLayout = view.findViewById(R.id.paragraph_one_layout);
            videoLayout = view.findViewById(R.id.video_layout);

        }
    }
}
