package com.lanrorex.lvd.ui.home

import androidx.fragment.app.Fragment

/** The home tab. */
class HomeFragment : Fragment()
