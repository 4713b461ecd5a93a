/*
 * Pairs a topic string with its Content block, and both are set only through the constructor.
 */
package com.calletia.dengue.Module.Response;

public class Text {
    private String topic;
    private Content content;

    public Text(String topic, Content content) {
        this.topic = topic;
        this.content = content;
    }

    public String getTopic() {
        return topic;
    }

    public Content getContent() {
        return content;
    }
}
