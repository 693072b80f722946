/*
 * Holds one live source's name and three marks: activated, boot and pass. Each toggle call flips
 * boot or pass, and the icon getters pick tv_on or tv_off from the current value.
 */
package com.tornerix.android.tv.bean;

import com.zenrolin.jianying.R;

/**
 * One live source of the live config.
 */
public class Live {

    private String name;
    private boolean boot;
    private boolean pass;
    private boolean activated;

    public String getName() {
        return name;
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public boolean isBoot() {
        return boot;
    }

    public void toggleBoot() {
        boot = !boot;
    }

    public boolean isPass() {
        return pass;
    }

    public void togglePass() {
        pass = !pass;
    }

    /**
     * Read this again after toggleBoot so the icon matches the new state.
     */
    public int getBootIcon() {
        return boot ? R.drawable.tv_on : R.drawable.tv_off;
    }

    public int getPassIcon() {
        return pass ? R.drawable.tv_on : R.drawable.tv_off;
    }
}
