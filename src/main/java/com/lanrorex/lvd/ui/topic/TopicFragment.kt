package com.lanrorex.lvd.ui.topic

import androidx.fragment.app.Fragment
import com.zenrolin.jianying.R

/** The topics tab. */
class TopicFragment : Fragment(R.layout.fragment_topic)
