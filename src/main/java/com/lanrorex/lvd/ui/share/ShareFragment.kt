package com.lanrorex.lvd.ui.share

import androidx.fragment.app.Fragment

/** The share tab. */
class ShareFragment : Fragment()
