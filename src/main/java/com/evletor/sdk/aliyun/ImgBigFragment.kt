/*
 * Lets the user pick a processing mode ("base" or "enhancement") and a scale multiple of 2, 3 or
 * 4, then reports both when Next is pressed. Each toggle updates only its own views, stores its
 * choice in mode or mMultiple, and calls setPosition, which folds the pair into one index from 1
 * to 6. The Next button sends mode, multiple and that index to the listener given through
 * setListener. The defaults are base, 2x and index 1, and they agree with what setPosition would
 * compute.
 */
package com.evletor.sdk.aliyun

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evletor.sdk.R
import com.evletor.sdk.ui.MeijPictureProcessingActivity

/**
 * @desc 图片高清Fragment
 */
class ImgBigFragment : Fragment() {

    /**
     * Only the three multiple buttons change it, setting 2, 3 or 4.
     */
    private var mMultiple = 2

    /**
     * Combined mode and multiple index recomputed by setPosition; the starting 1 is what base with
     * 2x maps to.
     */
    private var selectPosition: Int = 1
    /**
     * Color fields stay 0 until onViewCreated resolves them from resources.
     */
    internal var selectedColor: Int = 0
    internal var unSelectedColor: Int = 0
    /**
     * Used only for the chosen multiple button's text, while selectedColor marks the chosen mode
     * label.
     */
    private var selectedTextColor: Int = 0
    /**
     * setPosition treats any value other than "base" as the enhancement range.
     */
    internal var mode:String = "base"
    private var myClickListener: OnClickedListener? = null
    interface OnClickedListener {
        fun onLoadingClicked(mode : String, mMultiple:Int, position : Int)
    }

    private lateinit var mActivity: MeijPictureProcessingActivity
    companion object {
        fun newInstance(): ImgBigFragment {
            return ImgBigFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws if the fragment is not attached, and the cast fails under any
        // other host activity.
        mActivity = requireActivity() as MeijPictureProcessingActivity

        // The two-argument getColor with a theme exists from API 23, and older devices fall back
        // to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            selectedColor = resources.getColor(R.color.meij_text,null)
            unSelectedColor = resources.getColor(R.color.meij_text_gray,null)
            selectedTextColor = resources.getColor(R.color.meij_btn,null)
        }else{
            selectedColor = resources.getColor(R.color.meij_text)
            unSelectedColor = resources.getColor(R.color.meij_text_gray)
            selectedTextColor = resources.getColor(R.color.meij_btn)
        }

        val tvBase = view.findViewById<TextView>(R.id.tv_base)
        val vBase = view.findViewById<View>(R.id.v_base)
        val tvEnhance = view.findViewById<TextView>(R.id.tv_enhance)
        val vEnhance = view.findViewById<View>(R.id.v_enhance)
        val tv2x = view.findViewById<Button>(R.id.tv2x)
        val tv3x = view.findViewById<Button>(R.id.tv3x)
        val tv4x = view.findViewById<Button>(R.id.tv4x)
        val butNext = view.findViewById<Button>(R.id.butNext)

        // The mode rows swap label color and underline, and INVISIBLE keeps the hidden underline's
        // space so the row does not shift.
        view.findViewById<LinearLayout>(R.id.ll_base).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tvEnhance.setTextColor(unSelectedColor)
                vEnhance.setVisibility(View.INVISIBLE)
                tvBase.setTextColor(selectedColor)
                vBase.setVisibility(View.VISIBLE)
                mode = "base"
                setPosition()
            }

        })
        view.findViewById<LinearLayout>(R.id.ll_enhance).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tvEnhance.setTextColor(selectedColor)
                vEnhance.setVisibility(View.VISIBLE)
                tvBase.setTextColor(unSelectedColor)
                vBase.setVisibility(View.INVISIBLE)
                mode = "enhancement"
                setPosition()
            }

        })
        // Each multiple button resets all three backgrounds and text colors, so exactly one
        // appears chosen whatever was chosen before.
        tv2x.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tv2x.setBackgroundResource(R.drawable.meij_bg_ali_select)
                tv3x.setBackgroundResource(R.drawable.meij_bg_ali_unselect)
                tv4x.setBackgroundResource(R.drawable.meij_bg_ali_unselect)
                tv2x.setTextColor(selectedTextColor)
                tv3x.setTextColor(unSelectedColor)
                tv4x.setTextColor(unSelectedColor)
                mMultiple = 2
                setPosition()
            }

        })
        tv3x.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tv2x.setBackgroundResource(R.drawable.meij_bg_ali_unselect)
                tv3x.setBackgroundResource(R.drawable.meij_bg_ali_select)
                tv4x.setBackgroundResource(R.drawable.meij_bg_ali_unselect)
                tv2x.setTextColor(unSelectedColor)
                tv3x.setTextColor(selectedTextColor)
                tv4x.setTextColor(unSelectedColor)
                mMultiple = 3
                setPosition()
            }

        })
        tv4x.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                tv2x.setBackgroundResource(R.drawable.meij_bg_ali_unselect)
                tv3x.setBackgroundResource(R.drawable.meij_bg_ali_unselect)
                tv4x.setBackgroundResource(R.drawable.meij_bg_ali_select)
                tv2x.setTextColor(unSelectedColor)
                tv3x.setTextColor(unSelectedColor)
                tv4x.setTextColor(selectedTextColor)
                mMultiple = 4
                setPosition()
            }

        })

        butNext?.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Sends the current state as it stands; if no toggle was touched this is "base", 2
                // and 1.
                myClickListener?.onLoadingClicked(mode,mMultiple,selectPosition)
            }
        })
    }

    /**
     * Base gives multiple minus 1 (2→1, 3→2, 4→3) and enhancement gives multiple plus 2 (2→4, 3→5,
     * 4→6), so enhancement with 3x yields 5. A multiple outside 2 to 4 leaves the old index
     * unchanged.
     */
    internal fun setPosition(){
        if (mode == "base"){
            when(mMultiple){
                2->{
                    selectPosition = 1
                }
                3->{
                    selectPosition = 2
                }
                4->{
                    selectPosition = 3
                }
            }
        }else{
            when(mMultiple){
                2->{
                    selectPosition = 4
                }
                3->{
                    selectPosition = 5
                }
                4->{
                    selectPosition = 6
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getLayoutId(): Int {
        return R.layout.meij_fragment_img_big
    }
    /**
     * Replaces any earlier listener, and Next clicks are ignored until one is set.
     */
    fun setListener(myClickListener: OnClickedListener){
        this.myClickListener = myClickListener
    }
}
