package com.lanrorex.lvd.ui.home

import androidx.fragment.app.Fragment
import com.zenrolin.jianying.R

/** The rank tab. */
class RankFragment : Fragment(R.layout.fragment_rank)
