/*
 * Shows a horizontal strip of image style options. FunctionLidtAdapter builds the strip from a
 * type id and an image path passed as fragment arguments, and the fragment routes each click by
 * the string the adapter reports. A "-1" item goes to onOriginalClicked, "need_vip" goes to the
 * host MeijImageStyleActivityNew's demoShow, and any other string goes to onLoadingClicked. The
 * VIP button sends a local broadcast, and onResume hides that button once UserManager reports VIP.
 * Create the fragment with newInstance, host it in a MeijImageStyleActivityNew and call
 * setListener.
 */
package com.evletor.sdk.fragment

import android.app.Activity
import android.content.Context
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
import com.evletor.sdk.aliyun.FunctionLidtAdapter
import com.evletor.sdk.ui.MeijImageStyleActivityNew
import com.evletor.sdk.util.ScreenUtils

class FunctionListFragmentImageStyle : Fragment() {
    /**
     * Read from the "typeId" argument; it stays 0 until onViewCreated runs.
     */
    private var typeId = 0
    private var mActivity: MeijImageStyleActivityNew? = null
    private var tvTitle: TextView? = null
    private var ivToVip: ImageView? = null
    private var functionList: RecyclerView? = null
    private var mAdapter: FunctionLidtAdapter? = null
    private var mPath: String? = ""

    /**
     * The adapter marks this index as selected on view creation and on each VIP resume; nothing in
     * this class changes it from 0.
     */
    private var selectPosition = 0

    /**
     * onLoadingClicked receives the adapter's style string and its position; onOriginalClicked
     * fires for the "-1" item.
     */
    interface OnClickedListener {
        fun onLoadingClicked(mStyle: String, position: Int)
        fun onOriginalClicked()
    }

    /**
     * Null until setListener is called, and while null, original and style clicks are dropped.
     */
    private var myClickListener: OnClickedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.meij_fragment_ali_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if any other activity type hosts the fragment.
        mActivity = lifecycleActivity as MeijImageStyleActivityNew
        tvTitle = view.findViewById(R.id.tvTitle)
        ivToVip = view.findViewById(R.id.ivToVip)
        functionList = view.findViewById(R.id.functionList)
        mPath = arguments?.getString("mPath")
        // Needs the bundle set by newInstance: with no arguments the !! throws, and a bundle
        // missing the key yields 0.
        typeId = arguments?.getInt("typeId")!!
        tvTitle!!.visibility = View.GONE
        // mAdapter and ivToVip are set only here, so onResume relies on running after
        // onViewCreated.
        mAdapter = FunctionLidtAdapter(typeId, mPath, lifecycleActivity as Activity)
        mAdapter!!.mListener = object : FunctionLidtAdapter.ItemClickListener {
            override fun onClick(position: Int, item: String) {
                if (item == "-1") {
                    if (myClickListener != null) {
                        myClickListener!!.onOriginalClicked()
                    }
                } else {
                    // A locked item goes to the activity's demoShow with the tapped position, not
                    // to the listener.
                    if (item == "need_vip") {
                        if (mActivity != null) {
                            mActivity!!.demoShow(position)
                        } else {
                            ToastUtils.showToast(mActivity, "\u60a8\u8fd8\u4e0d\u662fVIP\uff0c\u4e0d\u53ef\u4f7f\u7528")
                        }
                    } else {
                        if (myClickListener != null) {
                            myClickListener!!.onLoadingClicked(item, position)
                        }
                    }
                }
            }
        }
        functionList?.layoutManager = LinearLayoutManager(lifecycleActivity as Context?, LinearLayoutManager.HORIZONTAL, false)
        val mList = mAdapter!!.mList
        if (mList != null) {
            // The span count is the list size at this moment, and the spacing is 10 dp converted
            // to pixels, so 6 items give 6 spans; a null list gets no spacing.
            functionList?.addItemDecoration(GridSpacingItemDecoration(mList.size, ScreenUtils.dp2px( 10.0f), true))
        }
        functionList?.adapter = mAdapter

        //默认选择第几个
        mAdapter!!.setPosition(selectPosition)
        // The local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process.
        ivToVip!!.setOnClickListener {
            LocalBroadcastManager.getInstance(mActivity!!).sendBroadcast(Intent(Config.LOGIN_VIP_BROAD))
        }
    }

    fun setListener(myClickListener: OnClickedListener) {
        this.myClickListener = myClickListener
    }

    override fun onResume() {
        super.onResume()
        // For a non-VIP user the button stays visible and the selection is untouched.
        if (UserManager.getInstance().isVip) {
            mAdapter!!.setPosition(selectPosition)
            ivToVip!!.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Puts the type and path under the keys that onViewCreated reads back.
         */
        fun newInstance(type: Int, mPath: String): FunctionListFragmentImageStyle {
            val args = Bundle()
            args.putInt("typeId", type)
            args.putString("mPath", mPath)
            val fragment = FunctionListFragmentImageStyle()
            fragment.arguments = args
            return fragment
        }
    }
}
