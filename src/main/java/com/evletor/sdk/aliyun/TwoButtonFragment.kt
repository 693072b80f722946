/*
 * Shows a two-item segmented control that switches between the original picture and a processed
 * result. newInstance stores a type id and a loadEnd flag in the arguments. onViewCreated reads
 * them, builds the fixed first item plus a second item whose title depends on the type id, and
 * preselects the second item when loadEnd is true. Taps on either item are forwarded to the
 * listener given to setListener. The host must be MeijPictureProcessingActivity.
 */
package com.evletor.sdk.aliyun

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dld.view.SegmentedControlItem
import com.dld.view.SegmentedControlView
import com.evletor.sdk.R
import com.evletor.sdk.ui.MeijPictureProcessingActivity

class TwoButtonFragment : Fragment() {
    private var mActivity: MeijPictureProcessingActivity? = null
    private var myClickListener: OnClickedListener? = null
    private var selectedColor = 0
    private var unSelectedColor = 0
    private lateinit var tabTitles: MutableList<SegmentedControlItem>
    private lateinit var scv_tab: SegmentedControlView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mActivity = requireActivity() as MeijPictureProcessingActivity
        // Resources.getColor(int, Theme) exists only from API 23, so older devices use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            unSelectedColor = resources.getColor(R.color.meij_text_gray, null)
            selectedColor   = resources.getColor(R.color.meij_btn, null)
        }else {
            unSelectedColor = resources.getColor(R.color.meij_text_gray)
            selectedColor   = resources.getColor(R.color.meij_btn)
        }
        scv_tab = view.findViewById(R.id.scv_tab)
        tabTitles = ArrayList()
        tabTitles.add(SegmentedControlItem("原图"))
        // typeId is null only when no arguments were set. Both null and unlisted ids reach the
        // else branch, which leaves the control with just the original-picture item.
        val typeId = arguments?.getInt("typeId")
        // The second tab's title depends on the processing type passed in the arguments
        when (typeId) {
            0 -> {
                initManSketch()
            }
            1 -> {
                initImageWhiteOrBlack()

            }
            // Several type ids share one second-item title, for example 2 and 9 here and 4 and 8
            // below.
            2, 9 -> {
                initSegmentCommonImage()
            }
            3 -> {
                initPictureEnlargement()
            }
            4, 8 -> {
                initFaceRepairt()
            }
            21 -> {
                initImageDehaze()
            }
            22 -> {
                initImageAnime()
            }
            else -> {}
        }
        scv_tab.addItems(tabTitles)
        // This runs after addItems, so index 1 already exists whenever the type id matched a
        // branch.
        val loadEnd = arguments?.getBoolean("loadEnd")
        if (loadEnd == true) {
            loadingEnd()
        }
        scv_tab.setOnSegItemClickListener(object : SegmentedControlView.OnSegItemClickListener {
            override fun onItemClick(item: SegmentedControlItem?, position: Int) {
                when (position) {
                    // Position 0 is always the original item. The !! throws if setListener was
                    // never called before the first tap.
                    0 -> myClickListener!!.onOriginalClicked()
                    1 -> myClickListener!!.onResultClicked()
                    else -> {}
                }
            }
        })
    }

    private fun initFaceRepairt() {
        tabTitles.add(SegmentedControlItem("修复后"))
    }

    val layoutId:Int
        get() = R.layout.meij_fragment_two_button

    /**
     * Selects the result item at index 1. It does nothing while the fragment is not attached to an
     * activity.
     */
    fun loadingEnd() {
        if (isAdded) scv_tab.setSelectedItem(1)
    }

    private fun initManSketch() {
        tabTitles.add(SegmentedControlItem("素描后"))
    }

    private fun initImageWhiteOrBlack() {
        tabTitles.add(SegmentedControlItem("上色后"))
    }

    private fun initImageDehaze() {
        tabTitles.add(SegmentedControlItem("去污后"))
    }

    private fun initImageAnime() {
        tabTitles.add(SegmentedControlItem("漫画后"))
    }

    private fun initSegmentCommonImage() {
        tabTitles.add(SegmentedControlItem("抠图后"))
    }

    private fun initPictureEnlargement() {
        tabTitles.add(SegmentedControlItem("放大后"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface OnClickedListener {
        fun onOriginalClicked()
        fun onResultClicked()
    }

    fun setListener(myClickListener: OnClickedListener) {
        this.myClickListener = myClickListener
    }

    companion object {
        /**
         * Values go into the arguments Bundle rather than constructor parameters, so they survive
         * when the system recreates the fragment.
         */
        fun newInstance(type: Int, loadEnd: Boolean): TwoButtonFragment {
            val bundle = Bundle()
            bundle.putInt("typeId", type)
            bundle.putBoolean("loadEnd", loadEnd)
            val tabFragment = TwoButtonFragment()
            tabFragment.arguments = bundle
            return tabFragment
        }
    }
}
