/*
 * Plain mutable holder for three strings, image, type and mask_id, exposed both as public fields
 * and through getters and setters, and it never checks or defaults any value.
 */
package com.zenrolin.jianying.face;

public class FaceDongManBody {

    public String image;
    public String type;
    public String mask_id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMask_id() {
        return mask_id;
    }

    public void setMask_id(String mask_id) {
        this.mask_id = mask_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
