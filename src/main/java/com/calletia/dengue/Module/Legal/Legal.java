/*
 * Data holder for one legal entry with a topic, two paragraphs and a video URL, read through
 * getters.
 */
package com.calletia.dengue.Module.Legal;

import com.google.gson.annotations.SerializedName;

public class Legal {
    String topic;
    @SerializedName("paragraph_one")
    String paragraphOne;
    @SerializedName("paragraph_two")
    String paragraphTwo;
    /**
     * The annotation sets the JSON key this field is read from, so the key's spelling must stay as
     * it is.
     */
    @SerializedName("vedio_url")
    String vedioUrl;

    public String getTopic() {
        return topic;
    }

    public String getParagraphOne() {
        return paragraphOne;
    }

    public String getParagraphTwo() {
        return paragraphTwo;
    }

    public String getVedioUrl() {
        return vedioUrl;
    }
}
