/*
 * A plain mutable record of a subject; GridAdapter in mode 1 shows name and image and passes id
 * and name to BooksActivity.
 */
package com.dravaro.class11thsolutions.model;

/**
 * A subject; image is its picture's address, subType the sender it belongs to.
 */
public class SubModel {
    public String id;
    public String name;
    public String image;
    public String subType;

    public SubModel(String id, String name, String image, String subType) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.subType = subType;
    }
}
