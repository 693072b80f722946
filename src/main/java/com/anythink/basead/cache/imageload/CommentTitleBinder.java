/*
 * Image loader for one url that saves downloaded streams through AdCacheWriter, hands tasks to the
 * shared TaskScheduler and stores key-value pairs under the url in CommentLikeClick; cancel and
 * release do nothing, and getHeaders returns null.
 */
package com.anythink.basead.cache.imageload;

import com.anythink.basead.cache.AdCacheWriter;
import com.anythink.basead.util.AdCacheKeys;
import com.anythink.core.common.async.task.ImageTask;
import com.anythink.core.common.async.task.TaskScheduler;
import com.anythink.core.common.res.image.BaseImageLoader;
import java.io.InputStream;
import java.util.Map;

public final class CommentTitleBinder extends BaseImageLoader {

    private final String tag;

    public CommentTitleBinder(String url) {
        super(url);
        tag = "a";
    }

    @Override
    public final boolean saveStream(InputStream is) {
        // Init runs on every save, before the stream is written under this loader's url.
        AdCacheWriter.init();
        return AdCacheWriter.writeStream(url, is, 3);
    }

    @Override
    public final void enqueue(ImageTask d) {
        TaskScheduler.getInstance().submit(d, 5);
    }


    @Override
    public final void putValue(String k, String v) {
        // Combines the pair with AdCacheKeys.build and stores it under this loader's url.
        CommentLikeClick.getInstance().put(url, AdCacheKeys.build(k, v));
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }
}
