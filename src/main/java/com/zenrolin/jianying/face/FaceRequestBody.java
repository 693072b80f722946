/*
 * Request body for the attribute-edit call, holding the encoded image, its encoding name, a
 * quality level and an action, plus an optional target.
 */
package com.zenrolin.jianying.face;

public class FaceRequestBody {


      public String image ;
      public String image_type ;
      public String quality_control ;
      public String action_type ;
    /**
     * Leaves target null, and this is the form FaceChangeSexActivity uses.
     */
    public FaceRequestBody(String image,String image_type,String quality_control,String action_type){
        this.image = image;
        this.image_type = image_type;
        this.quality_control = quality_control;
        this.action_type = action_type;
    }
    /**
     * Same as the four-argument form but also fills target.
     */
    public FaceRequestBody(String image, String image_type, String quality_control, String action_type, String target) {
        this.image = image;
        this.image_type = image_type;
        this.quality_control = quality_control;
        this.action_type = action_type;
        this.target = target;
    }

    public String target ;

}
