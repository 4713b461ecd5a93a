/*
 * Text block with two paragraphs, a link and a list of facts, held by Text.
 */
package com.calletia.dengue.Module.Response;

import java.util.ArrayList;

public class Content {
    private String paragraph_one;
    private String paragraph_two;
    private String link;
    private ArrayList<Fact> facts = new ArrayList<>();

    /**
     * Sets only the paragraphs and link, so facts stays the empty list created at the field.
     */
    public Content(String paragraph_one, String paragraph_two, String link) {
        this.paragraph_one = paragraph_one;
        this.paragraph_two = paragraph_two;
        this.link = link;
    }

    public String getParagraph_one() {
        return paragraph_one;
    }

    public String getParagraph_two() {
        return paragraph_two;
    }

    public String getLink() {
        return link;
    }

    /**
     * Returns the live list, so any additions a caller makes change this object's facts.
     */
    public ArrayList<Fact> getFacts() {
        return facts;
    }
}
