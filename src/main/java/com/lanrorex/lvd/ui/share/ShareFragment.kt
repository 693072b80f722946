package com.lanrorex.lvd.ui.share

import androidx.fragment.app.Fragment
import com.zenrolin.jianying.R

/** The share tab. */
class ShareFragment : Fragment(R.layout.fragment_share)
