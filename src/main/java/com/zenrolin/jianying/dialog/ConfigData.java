/*
 * Holds the editor options as public fields and copies or parcels them by reflection: options()
 * lists the instance fields in name order, and setConfig, writeToParcel and createFromParcel all
 * walk that same list. Because both directions use the same sorted list, a new instance field is
 * copied and parcelled without further code, and a parcel reads back correctly as long as writer
 * and reader share this class.
 */
package com.zenrolin.jianying.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The editor, camera, trim and export options, saved between starts (SdkService.saveObject). */
public class ConfigData implements Parcelable {
    /** The SDK vendor's resource server: resource types, sounds, app data. */
    public static final String TYPE_URL = "http://api.media-service.example/api/appdata/type";
    public static final String SOUND_URL = "http://api.media-service.example/api/appdata/sound";
    public static final String APP_DATA = "http://api.media-service.example/api/appdata";

    /**
     * Defaults to APP_DATA; the URL constants are static, so reflection skips them and only this
     * field is copied or parcelled.
     */
    public String customApi = APP_DATA;
    public String videoTrailerPath;

    public int albumMediaCountLimit = 0, albumSupportFormatType = 0, voiceLayoutType = 1, videoProportionType = 0;
    public int cameraMinTime = 0, cameraMaxTime = 0, cameraMVMinTime = 3, cameraMVMaxTime = 15;
    public int mRecordOrientation = 0, mTrimReturnMode = 0, mTrimType = 0, mWatermarkGravity = 0;
    public float exportVideoDuration = 0, trimSingleFixedDuration = 0, trimTime1 = 0, trimTime2 = 0;

    /**
     * Flags without an initializer start false; the rest start true.
     */
    public boolean default1x1CropMode, enable1x1 = true, enaFlipHorizontal = true, enaFlipVertical = true, enaRotate = true;
    public boolean enableAlbum = true, enableAlbumCamera = true, enableAutoRepeat, enableBeauty = true, enableClipEditing = true,
            enableCollage = true, enableCopy = true, enableCover = true, enableDewatermark = true, enableDraft = true,
            enableDubbing = true, enableEdit = true, enableEffects = true, enableFilter = true, enableFrontMirror,
            enableGraffiti = true, enableImageDuration = true, enableLocalMusic = true, enableMV = true, enableMultiMerge = true,
            enableMultiRecordSaveToAlbum, enableMusicMany = true, enableNewApi = true, enablePlayMusic = true,
            enableProportion = true, enableReverse = true, enableSort = true, enableSound = true, enableSoundEffect = true,
            enableSoundTrack = true, enableSpecialEffects = true, enableSplit = true, enableText = true,
            enableTextWatermark, enableTitling = true, enableTitlingAndSpecialEffectOuter, enableTrim = true,
            enableVideoSpeed = true, enableVolume = true, enableWatermark = true, enableWizard;
    public boolean hideMV, hidePhoto, hideRec, isSaveToAlbum, isDefaultFace = true, isDefaultRearCamera, useMultiShoot;

    /**
     * createFromParcel builds an empty instance with this constructor and then overwrites every
     * option.
     */
    public ConfigData() {
    }

    /** Copies every option of other. */
    public void setConfig(ConfigData other) {
        try {
            // other must not be null: Field.get on an instance field with a null target throws
            // NullPointerException.
            for (Field f : options()) f.set(this, f.get(other));
        } catch (IllegalAccessException e) {
            // Rethrown unchecked so callers need not handle reflection errors.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sorted by name because getDeclaredFields returns fields in no guaranteed order; static
     * fields, the URLs and CREATOR, are left out.
     */
    private static Field[] options() {
        return java.util.Arrays.stream(ConfigData.class.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers()))
                .sorted(java.util.Comparator.comparing(Field::getName)).toArray(Field[]::new);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // writeValue boxes each primitive and tags its type, so readValue can return it in the
            // same form.
            for (Field f : options()) dest.writeValue(f.get(this));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConfigData> CREATOR = new Creator<ConfigData>() {
        @Override
        public ConfigData createFromParcel(Parcel in) {
            ConfigData data = new ConfigData();
            try {
                // Values come back boxed; Field.set unboxes them into the primitive fields, in the
                // same name order they were written.
                for (Field f : options()) f.set(data, in.readValue(ConfigData.class.getClassLoader()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return data;
        }

        @Override
        public ConfigData[] newArray(int size) {
            return new ConfigData[size];
        }
    };
}
