package com.lanrorex.lvd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import clicks.clickNoRepeat
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lanrorex.lvd.bean.novel.FileTxtBean
import com.lanrorex.lvd.databinding.DownPathDialogBinding
import com.lxj.xpopup.core.BottomPopupView
import com.zenrolin.jianying.R
import player.PlayerConfig
import stack.PathStack
import java.io.File

/**
 * Chooses the download folder: starts in the stored one, a folder opens its sub-folders ([DownPathItemClick]),
 * 上一级 goes back to the folder before, 确定 stores the shown folder as the download folder.
 */
@SuppressLint("ViewConstructor")
class DownPathDialog(context: Context) : BottomPopupView(context) {
    lateinit var mBinding: DownPathDialogBinding
    var list: List<FileTxtBean> = emptyList()
    var downPath: String = PlayerConfig.downloadDir
    val mFileStack = PathStack()
    val localViewModel = LocalViewModel { show(it) }

    override fun getImplLayoutId() = R.layout.down_path_dialog

    override fun onCreate() {
        super.onCreate()
        mBinding = DataBindingUtil.bind(popupImplView)!!
        mBinding.rootPath = downPath
        mBinding.sysRecycler.linear().setup {
            addType<FileTxtBean>(R.layout.down_path_item)
            onClick(R.id.item, block = DownPathItemClick(this@DownPathDialog))
        }
        localViewModel.getFileList(File(downPath).apply { mkdirs() })
        mBinding.tvBack.clickNoRepeat { back() }
        mBinding.tvSure.clickNoRepeat {
            PlayerConfig.downloadDir = downPath
            dismiss()
        }
    }

    private fun show(files: List<FileTxtBean>) {
        list = files
        mBinding.sysRecycler.models = files
    }

    /** Back to the folder before, its list and scroll position. */
    private fun back() {
        val node = mFileStack.top ?: return
        mFileStack.top = node.next
        localViewModel.pressBack = mFileStack.top != null
        val state = node.value!!
        downPath = state.path
        mBinding.rootPath = downPath
        show(state.list)
        mBinding.sysRecycler.scrollBy(0, state.scrollOffset)
    }
}

/** Lists a folder's sub-folders by name for a folder browser; [pressBack]: the browser has a folder to go back to. */
class LocalViewModel(private val onList: (List<FileTxtBean>) -> Unit) {
    var pressBack = false

    fun getFileList(file: File) {
        onList(file.listFiles { it: File -> it.isDirectory }.orEmpty().sortedBy { it.name }.map { FileTxtBean(it) })
    }
}
