package com.lanrorex.lvd.ui.topic

import androidx.fragment.app.Fragment

/** The topics tab. */
class TopicFragment : Fragment()
