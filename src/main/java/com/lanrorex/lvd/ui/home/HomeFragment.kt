package com.lanrorex.lvd.ui.home

import androidx.fragment.app.Fragment
import com.zenrolin.jianying.R

/** The home tab. */
class HomeFragment : Fragment(R.layout.fragment_home)
