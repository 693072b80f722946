/*
 * Observer tied to a DetailActivity that copies the first Vod of each Result into the screen's
 * binding. Text fields go through activity.setTextOrHide with a label string id, the poster
 * through ViewUtil, and the flags into the activity's flag adapter. The progress layout switches
 * to state 1 once the screen is filled, or to state 3 when the list is empty.
 */
package callback;

import androidx.lifecycle.Observer;

import com.tornerix.android.tv.bean.Flag;
import com.tornerix.android.tv.bean.Result;
import com.tornerix.android.tv.bean.Vod;
import com.tornerix.android.tv.databinding.ActivityDetailBinding;
import com.tornerix.android.tv.ui.activity.DetailActivity;
import com.zenrolin.jianying.R;

import java.util.List;

import util.ViewUtil;

/**
 * Fills the detail screen (type 0) with the first title of the result and selects its first flag;
 * a result without titles shows the empty state.
 */
public class ResultObserver implements Observer<Result> {

    private final int type;
    private final DetailActivity activity;

    public ResultObserver(int type, DetailActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Result result) {
        ActivityDetailBinding binding = activity.binding;
        if (result.getList().isEmpty()) {
            binding.progressLayout.setState(3);
            return;
        }
        Vod vod = result.getList().get(0);
        // The name passes 0 as its label id, where the other fields pass a label string resource.
        activity.setTextOrHide(binding.name, 0, vod.getVodName());
        activity.setTextOrHide(binding.site, R.string.detail_site, vod.getSiteName());
        activity.setTextOrHide(binding.director, R.string.detail_director, vod.getVodDirector());
        activity.setTextOrHide(binding.content, R.string.detail_content, vod.getVodContent());
        ViewUtil.loadImage(vod.getVodName(), vod.getVodPic(), binding.pic);
        List<Flag> flags = vod.getVodFlags();
        activity.flagAdapter.addAll(flags);
        // Content is shown before the first flag is selected, so onFlagSelected runs against a
        // visible screen.
        binding.progressLayout.setState(1);
        // With an empty flag list, onFlagSelected is not called and no flag is selected.
        if (!flags.isEmpty()) activity.onFlagSelected(flags.get(0));
    }
}
