package com.veltetro.answer.grade10.earth.chapter;

/**
 * One page row of a chapter: the URL of the page image and its name.
 */
public class SubjectData {
    private final String imageUrl;
    private final String name;

    public SubjectData(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
