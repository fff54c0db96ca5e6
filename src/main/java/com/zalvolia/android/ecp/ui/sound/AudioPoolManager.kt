/*
 * Plays raw resources or file paths through MediaPlayer in two ways. One is a single shared slot
 * that play and playWithCallBack replace on each call and that empties when its sound completes.
 * The other is any number of independent players from playWithNewPlayer, kept in a concurrent list
 * when they are stoppable. stop, pause, resume and isPlaying act only on the shared slot, while
 * stopAll, pauseAll and resumeAll also go through the list. Errors are caught and printed rather
 * than rethrown, so a failure shows up as a null return or as no sound.
 */
package com.zalvolia.android.ecp.ui.sound

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import java.util.concurrent.CopyOnWriteArrayList

//播放音频
object AudioPoolManager {

  /**
   * At most one sound plays through this slot, because each play or playWithCallBack call releases
   * the current player before creating a new one; completion or stop sets it back to null.
   */
  var player: MediaPlayer? = null

  /**
   * Iteration works on a snapshot, so stopAll, pauseAll and resumeAll can loop while a completion
   * callback or stopMediaPlayer removes an entry.
   */
  val newPlayerList = CopyOnWriteArrayList<MediaPlayer>()

  /**
   * With asyncPrepare the call returns before the sound starts and start runs from the prepared
   * callback; otherwise prepare blocks until the data is ready.
   */
  fun play(@RawRes rawRes: Int, asyncPrepare: Boolean = false) {
    // This call sits outside the try, so a missing resource throws to the caller instead of being
    // printed.
    val afd = AppConfigDelegate.context.resources.openRawResourceFd(rawRes)
    val fd = afd.fileDescriptor
    try {
      player?.release()
      player = MediaPlayer()
      player?.let {
        // The offset and length limit reading to this resource's bytes inside the file behind the
        // descriptor.
        it.setDataSource(
          fd,
          afd.startOffset,
          afd.length
        )
        it.isLooping = false
        if (asyncPrepare) {
          it.prepareAsync()
          it.setOnPreparedListener { _ ->
            it.start()
          }
        } else {
          it.prepare()
          it.start()
        }

        // Clearing the slot here means a later stop or pause finds null rather than a released
        // player.
        it.setOnCompletionListener { _ ->
          it.release()
          player = null
        }
      }
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    } finally {
      // The descriptor is closed on every path, including after a failed prepare.
      afd.close()
    }
  }

  /**
   * Never touches the shared slot and returns the player so the caller can end it with
   * stopMediaPlayer, or returns null if setup failed. With canStop false the player stays off the
   * list, so the all-methods leave it playing.
   */
  fun playWithNewPlayer(
    @RawRes rawRes: Int,
    asyncPrepare: Boolean = false,
    isLooping: Boolean = false,
    canStop: Boolean = true, // 关键点，当前播放的音频是否可以被 stopAll 强制停止
    onComplete: () -> Unit = {}
  ): MediaPlayer? {
    val afd = AppConfigDelegate.context.resources.openRawResourceFd(rawRes)
    val fd = afd.fileDescriptor
    var created: MediaPlayer? = null
    try {
      val player = MediaPlayer()
      created = player
      if (canStop) {
        // The player is listed before setDataSource, so the catch must remove it again if setup
        // throws.
        newPlayerList.add(player)
      }
      player.let {
        it.setDataSource(
          fd,
          afd.startOffset,
          afd.length
        )
        it.isLooping = isLooping
        if (asyncPrepare) {
          it.prepareAsync()
          it.setOnPreparedListener { _ ->
            it.start()
          }
        } else {
          it.prepare()
          it.start()
        }

        // With isLooping true this never fires, so the player stays listed until it is stopped.
        it.setOnCompletionListener { _ ->
          onComplete.invoke()
          it.release()
          newPlayerList.remove(player)
        }
      }
      return player
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
      // The val player is scoped to the try, so created is the catch block's only handle for
      // cleanup.
      created?.let {
        newPlayerList.remove(it)
        it.release()
      }
    } finally {
      afd.close()
    }
    return null
  }

  /**
   * onComplete runs only on natural completion, not if the sound is replaced, stopped or fails to
   * start.
   */
  fun playWithCallBack(
    @RawRes rawRes: Int,
    asyncPrepare: Boolean = false,
    onComplete: () -> Unit
  ) {
    val afd = AppConfigDelegate.context.resources.openRawResourceFd(rawRes)
    val fd = afd.fileDescriptor
    try {
      player?.release()
      player = MediaPlayer()
      player?.let {
        it.setDataSource(
          fd,
          afd.startOffset,
          afd.length
        )
        it.isLooping = false
        if (asyncPrepare) {
          it.prepareAsync()
          it.setOnPreparedListener { _ ->
            it.start()
          }
        } else {
          it.prepare()
          it.start()
        }

        it.setOnCompletionListener { _ ->
          onComplete.invoke()
          it.release()
          player = null
        }
      }
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    } finally {
      afd.close()
    }
  }

  /**
   * This overload passes the path straight to setDataSource, so there is no descriptor to close
   * and no finally.
   */
  fun playWithNewPlayer(
    mediaFilePath: String,
    asyncPrepare: Boolean = false,
    isLooping: Boolean = false,
    canStop: Boolean = true,
    onComplete: () -> Unit = {}
  ): MediaPlayer? {
    var created: MediaPlayer? = null
    try {
      val player = MediaPlayer()
      created = player
      if (canStop) {
        newPlayerList.add(player)
      }
      player.let {
        it.setDataSource(mediaFilePath)
        it.isLooping = isLooping
        if (asyncPrepare) {
          it.prepareAsync()
          it.setOnPreparedListener { _ ->
            it.start()
          }
        } else {
          it.prepare()
          it.start()
        }

        it.setOnCompletionListener { _ ->
          onComplete.invoke()
          it.release()
          newPlayerList.remove(player)
        }
      }
      return player
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
      created?.let {
        newPlayerList.remove(it)
        it.release()
      }
    }
    return null
  }

  fun playWithCallBack(
    mediaFilePath: String,
    asyncPrepare: Boolean = false,
    onComplete: () -> Unit
  ) {
    try {
      player?.release()
      player = MediaPlayer()
      player?.let {
        it.setDataSource(mediaFilePath)
        it.isLooping = false
        if (asyncPrepare) {
          it.prepareAsync()
          it.setOnPreparedListener { _ ->
            it.start()
          }
        } else {
          it.prepare()
          it.start()
        }
        it.setOnCompletionListener { _ ->
          onComplete.invoke()
          it.release()
          player = null
        }
      }
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  /**
   * runCatching absorbs an IllegalStateException that stop throws in a state where stopping is
   * invalid, so release still runs.
   */
  fun stop() {
    try {
      player?.let {
        runCatching { it.stop() }
        it.release()
      }
      player = null
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  /**
   * Players created with canStop false are not in the list and keep playing.
   */
  fun stopAll() {
    try {
      player?.let {
        runCatching { it.stop() }
        it.release()
      }
      player = null
      // A throw from one player's stop is contained, so the remaining players and the clear still run.
      newPlayerList.forEach {
        runCatching { it.stop() }
        it.release()
      }
      newPlayerList.clear()
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  fun pause() {
    try {
      player?.let {
        it.pause()
      }
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  fun pauseAll() {
    try {
      player?.let {
        it.pause()
      }
      // Each pause here has no runCatching of its own, so a throw from one skips the rest of the
      // list.
      newPlayerList.forEach {
        it.pause()
      }
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  fun resume() {
    try {
      player?.let {
        it.start()
      }
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  fun resumeAll() {
    try {
      player?.let {
        it.start()
      }
      newPlayerList.forEach {
        it.start()
      }
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }

  /**
   * Only the shared slot is checked; listed players are ignored.
   */
  fun isPlaying(): Boolean {
    try {
      return player?.isPlaying ?: false
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
    return false
  }

  fun stopMediaPlayer(mediaPlayer: MediaPlayer) {
    try {
      runCatching { mediaPlayer.stop() }
      mediaPlayer.release()
      // For a player started with canStop false this remove finds nothing, but the stop and
      // release above still apply.
      newPlayerList.remove(mediaPlayer)
    } catch (throwable: Throwable) {
      throwable.printStackTrace()
    }
  }
}
