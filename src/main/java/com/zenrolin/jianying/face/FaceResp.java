/*
 * Response model that Gson fills from the face endpoints' JSON by matching field names. Callers
 * treat error_code 0 as success, then read result.image after an attribute edit or
 * result.merge_image after a merge, and decode either as Base64 through BitmapUtil. A key missing
 * from the JSON leaves its Java default, so a body without error_code reads as 0 and passes the
 * success check.
 */
package com.zenrolin.jianying.face;

public class FaceResp {

    public int cached;
    public int error_code;
    public String error_msg;
    public String image;
    public long log_id;
    public ResultBean result;
    public int timestamp;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public int getCached() {
        return cached;
    }

    public void setCached(int cached) {
        this.cached = cached;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getLog_id() {
        return log_id;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Nested result object, and either string is null when its key is absent, which is why callers
     * check it before decoding.
     */
    public static class ResultBean {

        public String image;
        public String merge_image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMerge_image() {
            return merge_image;
        }

        public void setMerge_image(String merge_image) {
            this.merge_image = merge_image;
        }
    }
}
