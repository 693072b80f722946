package com.zenrolin.jianying;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/** Banner pages, each an image (resource id, file or URL) loaded with Glide. */
public class GlideImageLoader extends BannerImageAdapter<Object> {
    public GlideImageLoader(List<?> images) {
        super((List<Object>) images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Object data, int position, int size) {
        Glide.with(holder.imageView).load(data).into(holder.imageView);
    }
}
