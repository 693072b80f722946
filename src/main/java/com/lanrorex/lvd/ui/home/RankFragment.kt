package com.lanrorex.lvd.ui.home

import androidx.fragment.app.Fragment

/** The rank tab. */
class RankFragment : Fragment()
