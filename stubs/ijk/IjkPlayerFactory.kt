/*
 * Stand-in for ijkplayer's factory (ijkplayer is not served): the player the app picks for software decoding
 * plays through media3 with software codecs only.
 */
package ijk

import android.content.Context
import com.welvivio.video.help.player.BasePlayer
import com.welvivio.video.help.player.PlayerFactory
import exo.ExoMediaPlayer

class IjkPlayerFactory : PlayerFactory() {
    override fun createPlayer(context: Context): BasePlayer = ExoMediaPlayer(context, true)
}
