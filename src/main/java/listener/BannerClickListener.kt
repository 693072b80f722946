package listener

import android.content.Intent
import com.lanrorex.lvd.bean.Banner
import com.lanrorex.lvd.ui.home.TypeFragment
import com.lanrorex.lvd.ui.player.PlayerActivity
import com.youth.banner.listener.OnBannerListener
import intents.putExtras

/** A tap on a home banner opens its video in the player; an ad banner (type 2) is the ad's own. */
class BannerClickListener(private val fragment: TypeFragment) : OnBannerListener<Banner> {
    override fun OnBannerClick(data: Banner, position: Int) {
        if (data.type == 2) return
        fragment.startActivity(Intent(fragment.requireContext(), PlayerActivity::class.java).putExtras("vodId" to data.vod_id))
    }
}
