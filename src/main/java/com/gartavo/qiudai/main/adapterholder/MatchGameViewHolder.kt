/*
 * Binds one RoomGameInfoBean into item_match_game, taking the shown name from a lookup rather than
 * from the item itself. The init block builds that lookup once per holder from DemoCache room
 * modes. Then bindData finds the game by seq for its name and picks a background image by the same
 * seq.
 */
package com.gartavo.qiudai.main.adapterholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.gartavo.qiudai.R
import com.netease.nim.uikit.DemoCache
import com.netease.nim.uikit.mode.RoomGameInfoBean
import com.werb.library.MoreViewHolder
import com.werb.library.link.LayoutID

@LayoutID(layoutId = R.layout.item_match_game)
class MatchGameViewHolder(values: Map<String, Any>, containerView: View) : MoreViewHolder<RoomGameInfoBean>(values, containerView) {
    /**
     * Keyed by game seq; if two games share a seq, the later one in the list wins.
     */
    private val liveGameMap = HashMap<Int,RoomGameInfoBean>()

    init {
        var roomModes = DemoCache.getRoomModes()
        if (roomModes != null && roomModes.size > 0){
            for (roomModeBean in roomModes) {
                // Only the mode with id 5 contributes; if it is absent or the cache is null or
                // empty, the map stays empty and every bound name is "".
                if (roomModeBean.id == 5){
                    val list = roomModeBean.games
                    if (list != null && list.size> 0){
                        for (game in list) {
                            if (game == null)
                                continue
                            liveGameMap[game.seq] = game
                        }
                    }

                }
            }
        }
    }

    override fun bindData(data: RoomGameInfoBean, payloads: List<Any>) {
        addOnClickListener(containerView)
        var liveGame = liveGameMap.get(data.seq)
        if (liveGame != null) {
            containerView.findViewById<TextView>(R.id.name).text = liveGame.gameName
        } else {
            containerView.findViewById<TextView>(R.id.name).text = ""
        }

        containerView.findViewById<ImageView>(R.id.bg).visibility = View.VISIBLE
        // Seq 1000, 1001 and 1002 each get their own image; any other seq falls back to the 1000
        // image.
        when (data.seq) {
            1000 -> containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_game_fddr)
            1001 -> containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_game_sswd)
            1002 -> containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_game_fksl)
            else -> containerView.findViewById<ImageView>(R.id.bg).setImageResource(R.mipmap.icon_match_game_fddr)
        }
    }
}
