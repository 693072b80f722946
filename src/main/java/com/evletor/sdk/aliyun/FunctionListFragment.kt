/*
 * Shows one category of functions as a horizontal list, where the category number arrives through
 * the arguments set by newInstance. onViewCreated reads those arguments, builds the adapter and
 * hides header views to suit the category, then routes each item click to the listener, the host
 * activity or nothing, depending on the item's code string. The VIP image sends a local broadcast,
 * and onResume hides it again once the user is a VIP. Item callbacks reach the owner only after
 * setListener has been called.
 */
package com.evletor.sdk.aliyun

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.utils.ToastUtils
import com.evletor.common.Config
import com.zenrolin.mycommon.UserManager
import com.evletor.sdk.R
import com.evletor.sdk.ui.MeijPictureProcessingActivity
import com.evletor.sdk.util.ScreenUtils

/**
 * @desc 功能列表Fragment
 */
class FunctionListFragment : Fragment() {

    /**
     * Assigned in onViewCreated by casting the host, so a host of any other activity type throws
     * ClassCastException there.
     */
    private lateinit var mActivity: MeijPictureProcessingActivity
    private var tvTitle: TextView? = null
    private var ivToVip: ImageView? = null
    private var functionList: RecyclerView? = null

    /**
     * Replaced by the "mPath" argument in onViewCreated and becomes null if that key is absent.
     */
    private var mPath: String? = ""

    /**
     * Selects the adapter in onViewCreated: only 5, 6 and 7 create one.
     */
    private var typeId = 0    //功能分类
    /**
     * Passed to the adapter when the view is built and on each resume; nothing in this class
     * changes it from 0.
     */
    private var selectPosition: Int = 0
    /**
     * Stays null until setListener, and while it is null the "-1" and plain item clicks do
     * nothing.
     */
    private var myClickListener: OnClickedListener? = null
    private var mAdapter: FunctionLidtAdapter? = null
    interface OnClickedListener {
        fun onLoadingClicked(mStyle : String, position : Int)
        fun onOriginalClicked()
    }

    companion object {
        /**
         * Values travel in the arguments Bundle, so they are still there when the framework
         * re-creates the fragment without calling this factory.
         */
        fun newInstance(type: Int, mPath: String): FunctionListFragment {

            val bundle = Bundle()
            bundle.putInt("typeId",type)
            bundle.putString("mPath",mPath)
            val newFragment = FunctionListFragment()
            newFragment.arguments = bundle
            return newFragment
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
        mActivity = lifecycleActivity as MeijPictureProcessingActivity

        //初始化
        tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        ivToVip = view.findViewById<ImageView>(R.id.ivToVip)
        functionList = view.findViewById<RecyclerView>(R.id.functionList)

        mPath = arguments?.getString("mPath")
        // The !! throws if arguments are missing, and a missing key reads as 0, which matches no
        // branch below.
        typeId = arguments?.getInt("typeId")!!
        // For any other value mAdapter stays null, so every later mAdapter?. step, including the
        // click hookup and the decoration, is skipped.
        when(typeId){
            5 -> {
                mAdapter = FunctionLidtAdapter(5, mPath, mActivity)
            }
            6 -> {
                tvTitle?.setVisibility(View.GONE)
                mAdapter = FunctionLidtAdapter(6, mPath, mActivity)
            }
            7 -> {
                ivToVip?.setVisibility(View.GONE)
                tvTitle?.setVisibility(View.GONE)
                mAdapter = FunctionLidtAdapter(7, mPath, mActivity)
            }
        }

        // An item code of "-1" goes to onOriginalClicked, "need_vip" goes to the activity's
        // demoShow with the category and position, and any other string is passed on as the style
        // to onLoadingClicked.
        mAdapter?.mListener = object : FunctionLidtAdapter.ItemClickListener{
            override fun onClick(position: Int, item: String) {
                if (item == "-1") {
                    myClickListener?.onOriginalClicked()
                }else if (item == "need_vip"){
                    if (mActivity!= null){
                        mActivity?.demoShow(typeId,position);
                    }else{
                       ToastUtils.showToast(mActivity,"您还不是VIP，不可使用")
                    }
                }else{
                    myClickListener?.onLoadingClicked(item,position)
                }
            }

        }

        functionList?.setLayoutManager(LinearLayoutManager(lifecycleActivity,LinearLayoutManager.HORIZONTAL,false))
        mAdapter?.let {
            it.mList?.let {
                    it1 ->
                val spanCount = it1.size
                val spacing = ScreenUtils.dp2px(10f)
                val includeEdge = true
                val itemDecoration =
                    GridSpacingItemDecoration(spanCount, spacing, includeEdge)
                functionList?.addItemDecoration(itemDecoration)
            }}

        functionList?.adapter = mAdapter
        // Called after the adapter is attached, so the initial selection applies to the list being
        // shown.
        mAdapter?.setPosition(selectPosition)
        ivToVip?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // LocalBroadcastManager delivers only inside this process, to receivers registered
                // for Config.LOGIN_VIP_BROAD.
                LocalBroadcastManager.getInstance(mActivity).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getLayoutId(): Int {
        return R.layout.meij_fragment_ali_list
    }

    fun setListener(myClickListener: OnClickedListener){
        this.myClickListener = myClickListener
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so VIP status gained while away hides the VIP entry when the
        // user returns, while non-VIP users keep it visible.
        if (UserManager.getInstance().isVip){
            mAdapter?.setPosition(selectPosition)
            ivToVip?.setVisibility(View.GONE)
        }
    }

}
