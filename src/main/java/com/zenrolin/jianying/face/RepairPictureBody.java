/*
 * Plain holder for an image string and an array of rectangle strings, both set by the constructor.
 */
package com.zenrolin.jianying.face;

public class RepairPictureBody {
    public String image;
    public String[] rectangle;

    public RepairPictureBody(String image, String[] rectangle) {
        this.image = image;
        this.rectangle = rectangle;
    }
}
