/*
 * Routes the results of album picks to the matching SdkEntry editing screens. Each private handler
 * field is an ActivityResultHandler that acts only on RESULT_OK. It reads the chosen paths from
 * the "album_result" string-list extra and, if the first path is non-empty, starts one SdkEntry
 * feature with 102 as the last argument. registerActivityResultHandler puts every handler into a
 * caller-owned SparseArray keyed by the 26 request-code constants, and nothing here runs until
 * something invokes a handler taken from that array. Where an SdkEntry call sits in a try block,
 * an InvalidArgumentException goes to showRejection, which logs it and shows a toast instead of
 * opening a screen.
 */
package com.zenrolin.jianying;

import static android.app.Activity.RESULT_OK;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.vecore.exception.InvalidArgumentException;
import com.dalrivio.lite.api.SdkEntry;
import com.zenrolin.jianying.home.BeautifulCameraActivity;

import java.util.ArrayList;

public class BeautyFunctionHandler {

    /**
     * The 26 request codes run without gaps from 2000 to 2025 and are the SparseArray keys in
     * registerActivityResultHandler. They must stay distinct: a second put with an equal key
     * replaces the earlier handler, and that feature's results would then reach the other handler.
     */
    public static final int ALBUM_ALONE_TRANSCODING_REQUEST_CODE = 2000;// 转码
    public static final int ALBUM_ALONE_CROP_REQUEST_CODE = 2001; // 剪切
    public static final int ALBUM_ALONE_TON_REQUEST_CODE = 2002; // ton
    public static final int ALBUM_ALONE_SPEED_REQUEST_CODE = 2003; //变速
    public static final int ALBUM_ALONE_SOUND_EFFECT_REQUEST_CODE = 2004; //声音特效
    public static final int ALBUM_ALONE_DUBBING_REQUEST_CODE = 2005; //配音
    public static final int ALBUM_ALONE_TRANSITION_REQUEST_CODE = 2006; // 转场
    public static final int ALBUM_ALONE_REVERSE_REQUEST_CODE = 2007; // 倒放
    public static final int ALBUM_ALONE_COVER_REQUEST_CODE = 2008; // 封面
    public static final int ALBUM_ALONE_INTERCEPT_REQUEST_CODE = 2009; // 拦截
    public static final int ALBUM_ALONE_SUBTITLE_REQUEST_CODE = 2010; // 字幕
    public static final int ALBUM_ALONE_STICKER_REQUEST_CODE = 2011; // 贴纸
    public static final int ALBUM_ALONE_FILTER_REQUEST_CODE = 2012; // 滤镜
    public static final int ALBUM_ALONE_EFFECT_REQUEST_CODE = 2013; // 特效
    public static final int ALBUM_ALONE_OSD_REQUEST_CODE = 2014; //osd
    public static final int ALBUM_ALONE_COLLAGE_REQUEST_CODE = 2015; // 画中画
    public static final int ALBUM_ALONE_GRAFFITI_REQUEST_CODE = 2016;// 涂鸦
    /**
     * Compress (2017) is the last code paired with a video handler in the first block of puts;
     * image and album features continue from 2018.
     */
    public static final int ALBUM_ALONE_COMPRESS_REQUEST_CODE = 2017;// 压缩
    public static final int ALBUM_ALONE_IMAGE_DURATION_REQUEST_CODE = 2018;// 图片时长设置
    public static final int ALBUM_ALONE_MUSIC_ALBUM_REQUEST_CODE = 2019;// 音乐相册
    public static final int ALBUM_ALONE_EXTRACT_SOUND_REQUEST_CODE = 2020;// 提取音乐
    public static final int ALBUM_ALONE_GIF_REQUEST_CODE = 2021;// gif
    public static final int ALBUM_ALONE_EDIT_PICTURES_REQUEST_CODE = 2022;// 图片编辑
    /**
     * The last three codes drop the ALONE_ prefix but continue the same numbering, so a new code
     * needs an unused value such as 2026 to avoid overwriting one of these in the SparseArray.
     */
    public static final int ALBUM_MV_REQUEST_CODE = 2023;// MV相册
    public static final int ALBUM_ALONE_VIDEO_MATTING_REQUEST_CODE = 2024;// 人像抠图
    public static final int ALBUM_BEAUTY_REQUEST_CODE = 2025;// 美颜


    /**
     * Single-picture editing: only the first selected path reaches SdkEntry.editPicture. Unlike
     * the single-path video handlers, this call has no try block, so nothing here turns a
     * rejection into a toast.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumEditPicturesResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    // Any other result code, such as a cancelled pick, is ignored and no screen
                    // opens.
                    if (resultCode == RESULT_OK) {
                        // The selection arrives as an ordered string list under the "album_result"
                        // key; index 0 is the entry every handler checks.
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        // size() is tested first so get(0) never runs on an empty list; an empty
                        // selection or an empty first path opens nothing. Only the first entry is
                        // checked, even in the handlers that forward the whole list.
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            // Every handler passes the same literal 102 as the last argument, so
                            // results coming back from these screens can't be told apart by that
                            // value alone.
                            SdkEntry.editPicture(context, result.get(0), 102);
                        }
                    }
                }
            };

    /**
     * Forwards the entire selection to SdkEntry.GIF rather than just the first path. The guard
     * below only confirms that the first entry is non-empty, so later entries reach the SDK
     * unchecked.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumGIFResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            // No try block wraps this call, so any exception it throws propagates
                            // out of onActivityResult to whatever invoked the handler.
                            SdkEntry.GIF(context, result, 102);
                        }
                    }
                }
            };

    /**
     * Extracts sound from the first picked path only; registered under code 2020 and, unlike the
     * GIF handler, routes a rejection to showRejection.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumExtractSoundResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.extractSound(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                // The rejection is caught, printed and shown to the user. No screen
                                // opens, and the caller receives no signal that the pick was refused.
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Builds a music album from every picked path. Like the GIF handler, it forwards the full list
     * and has no try block.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumMusicAlbumResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            // With a selection of three photos, all three paths go to musicAlbum
                            // in list order, provided the first one is non-empty.
                            SdkEntry.musicAlbum(context, result, 102);
                        }
                    }
                }
            };

    /**
     * Forwards the whole selection to SdkEntry.mvAlbum and is registered under
     * ALBUM_MV_REQUEST_CODE, 2023.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumMVAlbumResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            // The handler passes the same list object it read from the Intent,
                            // without building a new one.
                            SdkEntry.mvAlbum(context, result, 102);
                        }
                    }
                }
            };

    /**
     * Forwards the whole selection to SdkEntry.beautyAlbum under code 2025, with no try block
     * around the call.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumBeautyResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            SdkEntry.beautyAlbum(context, result, 102);
                        }
                    }
                }
            };

    /**
     * Forwards the whole selection to SdkEntry.videoMattingAlbum under code 2024; only the first
     * entry is checked for emptiness.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoMattingResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            SdkEntry.videoMattingAlbum(context, result, 102);
                        }
                    }
                }
            };

    /**
     * Image-duration handler for code 2018. Unlike most of its neighbours among codes 2018 to
     * 2025, it uses just the first picked path.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumImageDurationResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {

                                // A rejected path is shown to the user, as in the other single-path
                                // handlers.
                                SdkEntry.imageDuration(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Transcoding handler for code 2000. renaming this field means updating its put in
     * registerActivityResultHandler, which refers to it by this exact name.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoTranscodResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {

                                // If the selection holds two videos, only result.get(0) is
                                // transcoded and the second is not used.
                                SdkEntry.videoTrans(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                // After the toast, control returns normally from onActivityResult,
                                // the same as after a successful launch.
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoCropResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {

                                // result.get(0) was checked non-empty just above, so this call
                                // never hands SdkEntry an empty string.
                                SdkEntry.videoCrop(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Handler for code 2002; videoTon receives only the first picked path, and a rejection goes to
     * showRejection.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoTonResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {

                                SdkEntry.videoTon(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoSpeedResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                // Speed handler for code 2003; any paths after the first are not
                                // used.
                                SdkEntry.videoSpeed(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Sound-effect handler for code 2004. Its field name drops the word Effect, and
     * registerActivityResultHandler pairs it with ALBUM_ALONE_SOUND_EFFECT_REQUEST_CODE.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoSoundResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoSoundEffect(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoDubbingResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoDubbing(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Transition handler for code 2006, and the only handler among codes 2000 to 2017 that
     * forwards the whole list instead of one path.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoTransitionResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                // A rejection here drops the entire selection, not just one item,
                                // and is shown to the user.
                                SdkEntry.videoTransition(context, result, 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoReverseResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoReverse(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoCoverResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoCover(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoInterceptResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                // Intercept handler for code 2009; a selection of several files
                                // still yields a single-path call.
                                SdkEntry.videoIntercept(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoSubtitleResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoSubtitle(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Sticker handler for code 2011. It follows the same single-path flow: it calls
     * SdkEntry.videoStiker with the first path and catches a rejection.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoStickerResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoStiker(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoFilterResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoFilter(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoEffectResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                // Effect handler for code 2013; the catch covers only
                                // InvalidArgumentException, so any other exception from
                                // videoEffect propagates.
                                SdkEntry.videoEffect(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoOSDResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoOSD(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Collage handler for code 2015. It passes only the first path, not the list, so a multi-file
     * pick still yields one path here.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoCollageResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                SdkEntry.videoCollage(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoGraffitiResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                // Graffiti handler for code 2016; the flow is the same as in the
                                // other single-path video handlers.
                                SdkEntry.videoGraffiti(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };
    /**
     * Single-path handler; a rejected path is shown to the user.
     */
    private BeautifulCameraActivity.ActivityResultHandler albumVideoCompressResultHandler =
            new BeautifulCameraActivity.ActivityResultHandler() {
                @Override
                public void onActivityResult(Context context, int resultCode, Intent data) {
                    if (resultCode == RESULT_OK) {
                        ArrayList<String> result = data
                                .getStringArrayListExtra("album_result");
                        if (result.size() > 0 && !TextUtils.isEmpty(result.get(0))) {
                            try {
                                // Compress handler for code 2017, the last of the video handlers
                                // registered in the first block.
                                SdkEntry.videoCompress(context, result.get(0), 102);
                            } catch (InvalidArgumentException e) {
                                showRejection(context, e);
                            }
                        }
                    }
                }
            };

    /**
     * Fills the caller's SparseArray with all 26 handlers keyed by request code; it only writes
     * entries and keeps no reference to the array. Calling it again, or on a second instance,
     * replaces the handlers at those keys with this instance's, because SparseArray.put overwrites
     * an existing key.
     */
    public void registerActivityResultHandler(
            SparseArray<BeautifulCameraActivity.ActivityResultHandler> handlerSparseArray) {
        // Codes 2000 to 2017 map to the video handlers; all of them except the transition entry
        // hand a single path to the SDK.
        handlerSparseArray.put(ALBUM_ALONE_TRANSCODING_REQUEST_CODE, albumVideoTranscodResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_CROP_REQUEST_CODE, albumVideoCropResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_TON_REQUEST_CODE, albumVideoTonResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_SPEED_REQUEST_CODE, albumVideoSpeedResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_SOUND_EFFECT_REQUEST_CODE, albumVideoSoundResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_DUBBING_REQUEST_CODE, albumVideoDubbingResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_TRANSITION_REQUEST_CODE, albumVideoTransitionResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_REVERSE_REQUEST_CODE, albumVideoReverseResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_COVER_REQUEST_CODE, albumVideoCoverResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_INTERCEPT_REQUEST_CODE, albumVideoInterceptResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_SUBTITLE_REQUEST_CODE, albumVideoSubtitleResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_STICKER_REQUEST_CODE, albumVideoStickerResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_FILTER_REQUEST_CODE, albumVideoFilterResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_EFFECT_REQUEST_CODE, albumVideoEffectResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_OSD_REQUEST_CODE, albumVideoOSDResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_COLLAGE_REQUEST_CODE, albumVideoCollageResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_GRAFFITI_REQUEST_CODE, albumVideoGraffitiResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_COMPRESS_REQUEST_CODE, albumVideoCompressResultHandler);

        // Codes 2018 to 2025: five of these eight handlers (music album, GIF, MV, beauty, matting)
        // forward the whole selection. Image duration, extract sound and edit pictures use only
        // the first path.
        handlerSparseArray.put(ALBUM_ALONE_IMAGE_DURATION_REQUEST_CODE, albumImageDurationResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_MUSIC_ALBUM_REQUEST_CODE, albumMusicAlbumResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_EXTRACT_SOUND_REQUEST_CODE, albumExtractSoundResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_GIF_REQUEST_CODE, albumGIFResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_EDIT_PICTURES_REQUEST_CODE, albumEditPicturesResultHandler);
        handlerSparseArray.put(ALBUM_MV_REQUEST_CODE, albumMVAlbumResultHandler);
        // Put order does not matter here: 2025 goes in before 2024, and SparseArray keeps its keys
        // sorted either way.
        handlerSparseArray.put(ALBUM_BEAUTY_REQUEST_CODE, albumBeautyResultHandler);
        handlerSparseArray.put(ALBUM_ALONE_VIDEO_MATTING_REQUEST_CODE, albumVideoMattingResultHandler);

    }

    /**
     * Shared by every try block above. It logs the exception, then shows a short toast with its
     * message; an empty or null message falls back to e.toString(), which for a null message is
     * just the exception's class name.
     */
    private static void showRejection(Context context, InvalidArgumentException e) {
        // printStackTrace writes to standard error, which on Android appears in logcat.
        e.printStackTrace();
        String message = e.getMessage();
        // Toast needs a thread with a Looper, such as the main thread. context is used only to
        // build the toast, and nothing is returned to the calling handler.
        Toast.makeText(context, TextUtils.isEmpty(message) ? e.toString() : message,
                Toast.LENGTH_SHORT).show();
    }

}
