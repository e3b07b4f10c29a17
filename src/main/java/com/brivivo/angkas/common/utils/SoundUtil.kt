package com.brivivo.angkas.common.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer

object SoundUtil {

    val notificationAudioAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .build()

    private val players = mutableListOf<MediaPlayer>()

    /**
     * Stops every other sound first, so only this one plays.
     */
    fun play(context: Context, soundFile: Int?) {
        stop()
        playOnce(context, soundFile)
    }

    /**
     * Plays the raw resource once, beside any sound already playing. A null resource plays nothing.
     */
    fun playOnce(context: Context, soundFile: Int?) {
        soundFile ?: return
        val player = MediaPlayer.create(context, soundFile) ?: return
        synchronized(players) { players.add(player) }
        player.setOnCompletionListener {
            synchronized(players) { players.remove(it) }
            it.release()
        }
        player.start()
    }

    fun stop() {
        synchronized(players) {
            players.forEach {
                it.stop()
                it.release()
            }
            players.clear()
        }
    }
}
