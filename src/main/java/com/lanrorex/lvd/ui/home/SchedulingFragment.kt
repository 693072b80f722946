package com.lanrorex.lvd.ui.home

import androidx.fragment.app.Fragment
import com.zenrolin.jianying.R

/** The schedule tab. */
class SchedulingFragment : Fragment(R.layout.fragment_scheduling)
