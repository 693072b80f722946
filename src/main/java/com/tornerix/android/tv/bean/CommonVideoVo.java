/*
 * A plain holder of a name, poster, score and origin tag, filled through its setters. Every field
 * starts null, and the getters return the values unchanged.
 */
package com.tornerix.android.tv.bean;

/**
 * A poster entry of the Douban lists.
 */
public class CommonVideoVo {

    private String movName;
    private String movPoster;
    /**
     * The score is kept as text, as given.
     */
    private String score;
    private String originTag;

    public String getMovName() {
        return movName;
    }

    public void setMovName(String movName) {
        this.movName = movName;
    }

    public String getMovPoster() {
        return movPoster;
    }

    public void setMovPoster(String movPoster) {
        this.movPoster = movPoster;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setOriginTag(String originTag) {
        this.originTag = originTag;
    }
}
