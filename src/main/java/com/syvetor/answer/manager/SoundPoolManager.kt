/*
 * Holds one process-wide SoundPool, built lazily, that loads the time_out_warn raw sound and plays
 * it. loadSound stores the returned id in soundId, so it must run before playSound; until then
 * playSound passes 0.
 */
package com.syvetor.answer.manager

import android.media.SoundPool

import com.syvetor.answer.R
import unnamed.DeviceAppUtils

class SoundPoolManager private constructor() {

    private var soundId = 0

    /**
     * Built on the first getSoundPool call, so no pool exists until a load, play, unload or
     * release is asked for.
     */
    private val soundPool: Lazy<SoundPool> = lazy {
        SoundPool.Builder().build()
    }

    companion object {
        /**
         * Both getInstance accessors return the single object created in SingletonHolder.
         */
        private val sharedInstance = SingletonHolder.getInstance()

        @JvmStatic
        fun getInstance(): SoundPoolManager {
            return sharedInstance
        }
    }

    object SingletonHolder {
        private val instance = SoundPoolManager()

        fun getInstance(): SoundPoolManager {
            return instance
        }
    }

    private fun getSoundPool(): SoundPool {
        return soundPool.value
    }

    fun loadSound() {
        soundId =
            getSoundPool().load(
                DeviceAppUtils.getApplication(),
                R.raw.time_out_warn,
                1
            )
    }

    fun release2() {
        getSoundPool().release()
    }
    fun unloadSound(index:Int) {
        getSoundPool().unload(index)
    }
    fun playSound() {
        // Plays at full left and right volume, priority 1, loop count 0 (play once) and rate 1.0.
        getSoundPool().play(
            soundId,
            1.0f,
            1.0f,
            1,
            0,
            1.0f
        )

    }
}
