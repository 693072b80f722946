package com.zenrolin.jianying;

import com.dalrivio.lite.fragment.AESamePageFragment;
import com.dalrivio.publik.model.bean.TypeBean;

/** A page of AE video templates of one category (all templates without one), read from listUrl. */
public class AEPagesFragment extends AESamePageFragment {
    public static AEPagesFragment newInstance(TypeBean type, String listUrl) {
        return withArgs(new AEPagesFragment(), type, listUrl);
    }
}
