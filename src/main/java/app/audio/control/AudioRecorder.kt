/*
 * Records microphone audio into an AAC .m4a file with one shared MediaRecorder, and does the
 * recorder work on a dedicated HandlerThread. start() builds that thread and its handler when they
 * are missing, queues InitRecorderTask on each new handler, sets recording and queues
 * StartRecordTask. stopRecording queues StopRecordTask, which stops the recorder, releases it and
 * sorts the take by length. release() tears down the recorder, the thread and the handler, so the
 * next start() builds them again. amplitude reads the recorder level and keeps a histogram of it.
 */
package app.audio.control

import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.media.player.api.AudioRecorder as IAudioRecorder
import app.media.player.api.RecordCallback
import app.support.event.LegacyEventSender
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.multimedia.api.audio.RecordExceptionCode
import com.dallaren.android.eb.store.api.ExPathDelegator
import java.io.File

object AudioRecorder : IAudioRecorder, MediaRecorder.OnErrorListener {
    internal const val TAG = "AudioRecordManager"
    internal var mediaRecorder: MediaRecorder? = null
    @Volatile
    internal var recording = false
    @JvmField
    internal var listener: RecordCallback? = null
    private var peakLevel = 0
    @JvmField
    internal var startTime: Long = 0
    internal var audioFile: File? = null
    /**
     * Written by StopRecordTask, clamped to 60000 for long takes, and zeroed by release().
     */
    internal var durationMs: Long = 0
    private var recordThread: HandlerThread? = null
    private var recordHandler: Handler? = null
    @JvmField
    internal var mainHandler: Handler? = null
    @JvmField
    internal var lastAmplitudeTime: Long = 0
    /**
     * 40 counters, one for each 1000-unit band of maxAmplitude; maxAmplitude is at most 32767, so
     * only indexes 0 to 32 are reached.
     */
    private val amplitudeBuckets = ArrayList<Int>().apply { for (i in 0..39) add(0) }

    override fun addCallback(callback: RecordCallback) {
        // Clears the listener; the callback passed in is not stored.
        this.listener = null
    }

    override fun removeCallback(callback: RecordCallback) {
        // Stores the passed callback as the listener for start, error, stop and finish events.
        this.listener = callback
    }

    override fun getFilePath(): String? {
        return PatchProxy.proxy(arrayOf(), this, null, false, 13024).run {
            if (isSupported) return result as String?
            return audioFile?.path
        }
    }

    override fun cancel() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13028).isSupported) return
        stopRecording(true)
    }

    /**
     * Each read counts the level in its band and returns the level divided by band index plus one,
     * using integer division. Example: 2500 goes into band 2, the divisor is 3, and the result is
     * 833.0. Without a recorder it returns 0.0.
     */
    val amplitude: Double
        get() {
            return PatchProxy.proxy(arrayOf(), this, null, false, 13017).run {
                if (isSupported) return result as Double
                return mediaRecorder?.run {
                    var amplitude = maxAmplitude
                    var index = amplitude / 1000
                    val times = amplitudeBuckets[index] + 1
                    amplitudeBuckets[index] = times
                    if (times > peakLevel)
                        peakLevel = times
                    index++
                    amplitude = if (amplitude > index * 1000) index * 1000 else amplitude
                    (amplitude / index).toDouble()
                } ?: return 0.0
            }
        }

    /**
     * 请求音频资源
     */
    fun prepare() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13020).isSupported) return
        LogDelegator.d(TAG, "prepare")
        try {
            if (mediaRecorder == null) {
                mediaRecorder = MediaRecorder()
            }
            // The setters follow MediaRecorder's required order: source, then format, then encoder
            // settings, then output file, then prepare(). A wrong order throws and lands in the
            // catch.
            mediaRecorder!!.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioSamplingRate(44100)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(96000)
                setOnErrorListener(this@AudioRecorder)
                // Each prepare creates a new empty file under ExPathDelegator.IMAGE, named from
                // the current milliseconds.
                audioFile = File(ExPathDelegator.IMAGE, "/im_audio" + System.currentTimeMillis()  + ".m4a")
                audioFile!!.createNewFile()
                setOutputFile(audioFile?.path)
                prepare()
            }
        } catch (e: Exception) {
            LogDelegator.e(TAG, "prepare exception = ${LegacyEventSender.throwableToString(e)}")
            // Any setup failure also quits the record thread and drops the handler, so the next
            // start() rebuilds them.
            release()
        }
    }

    fun stopRecording(isCancel: Boolean) {
        val cancelFlag = (if (isCancel) 1 else 0).toByte()
        if (PatchProxy.proxy(arrayOf<Any?>(cancelFlag), this, null, false, 13016).isSupported) return
        if (!recording) {
            LogDelegator.i(TAG, "stop already stopped")
            return
        }

        LogDelegator.i(TAG, "stop")
        // The stop is posted to the record thread, so it runs after tasks already queued there.
        recordHandler?.post(StopRecordTask(isCancel))
    }

    override fun getDuration(): Long {
        return durationMs
    }

    override fun onError(mr: MediaRecorder?, what: Int, extra: Int) {
        if (PatchProxy.proxy(arrayOf(mr, what, extra), this, null, false, 13031).isSupported) return
        LogDelegator.e(TAG, "onError what = $what, extra = $extra")
        try {
            // The recorder is reset but not released, and the thread is left running. Clearing
            // recording lets start() begin again.
            mediaRecorder?.reset()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        audioFile?.delete()
        recording = false
        listener?.onError(RecordExceptionCode.ERROR_EXCEPTION)
    }

    override fun release() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13030).isSupported) return
        LogDelegator.i(TAG, "release")
        try {
            mediaRecorder?.apply {
                // Calling reset() before release() returns the recorder to idle first. quitSafely
                // lets messages that are already due finish before the thread ends.
                reset()
                release()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        mediaRecorder = null
        recordThread?.quitSafely()
        recordThread = null
        recordHandler = null
        durationMs = 0
    }

    override fun start() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13019).isSupported) return
        if (recordThread == null) {
            recordThread = HandlerThread("AudioRecordControl").apply {
                start()
            }
        }
        if (recordHandler == null) {
            // 初始化handler，采用新线程的looper
            recordHandler = Handler(recordThread!!.looper).apply {
                // Posted before anything else on the new looper, so it runs ahead of the
                // StartRecordTask posted below.
                post(InitRecorderTask)
            }
            // 初始化handler，采用主线程的looper
            mainHandler = Handler(Looper.getMainLooper())
        }

        if (recording) {
            LogDelegator.i(TAG, "start already started")
            return
        }

        LogDelegator.i(TAG, "start")
        // recording is set before the task is posted, so a second start() or a stopRecording()
        // made in the meantime already sees a running take. onStart fires on the caller's thread.
        recording = true
        listener?.onStart()
        recordHandler?.post(StartRecordTask(this))
    }

    override fun stop() {
        if (PatchProxy.proxy(arrayOf(), this, null, false, 13029).isSupported) return
        stopRecording(false)
    }
}
