package com.lanrorex.lvd.ui.home

import androidx.fragment.app.Fragment

/** The schedule tab. */
class SchedulingFragment : Fragment()
