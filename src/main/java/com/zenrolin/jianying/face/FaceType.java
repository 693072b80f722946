package com.zenrolin.jianying.face;

/**
 * The face attribute edits; each name is sent as action_type (V2_AGE with the age as target).
 */
public enum FaceType {
    TO_MALE, TO_FEMALE, V2_AGE
}
