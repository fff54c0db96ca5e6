/*
 * Implements the uploader's media reader over content Uris, reading bytes through a raw file
 * descriptor taken from the app's ContentResolver. open resolves the Uri at fileIndex, hands its
 * ParcelFileDescriptor to DescriptorHolder and measures the size by seeking to the end. getValue
 * and read work off the descriptor, size and openedIndex fields that open sets and close clears.
 * getValue opens on demand, so it can be called before open.
 */
package app.upload.impl

import android.net.Uri
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import app.upload.util.DescriptorHolder
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.ss.bduploader.BDMediaDataReader
import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.IOException
import java.util.zip.CRC32

/**
 * Serves content-Uri files to the uploader through one descriptor and one cached size, and
 * reopens when fileIndex differs from the file currently open.
 */
class UriMediaDataReader(private var uris: Array<Uri>?) : BDMediaDataReader {

    /**
     * Shared by read and both getValue keys; left null when the Uri could not be opened.
     */
    private var fileDescriptor: FileDescriptor? = null
    private var size: Long = 0
    /**
     * Starts at -1 so no index matches before the first open; close does not reset it, so a size
     * of 0 is what forces the next reopen.
     */
    private var openedIndex: Int = -1
    private var descriptorOpener = DescriptorHolder

    /**
     * Ignores fileIndex and closes whatever descriptor is current; setting size to 0 makes the
     * next open or getValue reopen the file. Always returns 0.
     */
    override fun close(fileIndex: Int): Int {
        fileDescriptor?.let {
            try {
                Os.close(it)
            } catch (throwable: Throwable) {
                LogDelegator.e(TAG, "close the fileDescriptor failed leak memory exception")
                throwable.printStackTrace()
            }
        }
        fileDescriptor = null
        size = 0

        return 0
    }

    // key 0 returns the file size, key 1 the CRC32 checksum
    override fun getValue(fileIndex: Int, key: Int): Long {
        // Reopens when nothing is measured yet or a different file is requested, so the size and
        // CRC always describe fileIndex.
        if (size <= 0 || openedIndex != fileIndex) open(fileIndex)
        when (key) {
            0 -> {
                LogDelegator.e(TAG, String.format("getValue: %d", size))
                return size
            }
            1 -> {
                var crc32: Long = 0
                val bytesToUpdate: Long = size
                val crc = CRC32()
                try {
                    val isn = ByteArray(CRC_UPDATE_SIZE)
                    // Rewinds first because earlier reads leave the shared descriptor at an
                    // arbitrary offset.
                    Os.lseek(fileDescriptor, 0, OsConstants.SEEK_SET)
                    for (i in 0 until bytesToUpdate step CRC_UPDATE_SIZE.toLong()) {
                        Os.read(fileDescriptor, isn, 0, CRC_UPDATE_SIZE)

                        // Trims the last chunk to the bytes actually left: for size 5000, passes
                        // at i = 0 and 2048 feed 2048 bytes each, and at i = 4096 feed 2048 -
                        // (4096 + 2048 - 5000) = 904, totalling 5000.
                        crc.update(
                            isn,
                            0,
                            (CRC_UPDATE_SIZE - Math.max(
                                0,
                                i + CRC_UPDATE_SIZE - bytesToUpdate
                            )).toInt()
                        )
                    }
                    LogDelegator.e(TAG, String.format("crc32====%s", crc.toString()))
                    crc32 = crc.value
                    LogDelegator.e(TAG, String.format("crc32:%d", crc32))
                    return crc32
                } catch (e: IOException) {
                    e.printStackTrace()
                    LogDelegator.e(TAG, String.format("e.getMessage()====%s", e.message))
                    return -1
                } catch (e: ErrnoException) {
                    e.printStackTrace()
                    LogDelegator.e(TAG, String.format("e.getMessage()====%s", e.message))
                    return -1
                }
            }
        }
        // Any key other than 0 or 1 yields 0.
        return 0
    }

    override fun open(fileIndex: Int): Int {
        // A positive size for the same fileIndex marks that file as already open.
        if (size > 0 && openedIndex == fileIndex) return 1
        // Releases the previous file before switching to another index.
        if (size > 0) close(openedIndex)
        val uri = uris?.get(fileIndex) ?: Uri.EMPTY
        fileDescriptor = try {
            val parcelFileDescriptor =
                AppConfigDelegate.context.contentResolver.openFileDescriptor(uri, "r")
            DescriptorHolder.descriptor = parcelFileDescriptor
            parcelFileDescriptor!!.fileDescriptor
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
        size = try {
            // The offset of the end is the file length in bytes.
            Os.lseek(fileDescriptor, 0, OsConstants.SEEK_END)
        } catch (throwable: Throwable) {
            return -1
        }
        openedIndex = fileIndex

        return 1
    }

    override fun read(fileIndex: Int, offset: Long, data: ByteArray, size: Int): Int {
        if (fileDescriptor == null) return -1
        // An offset at or past the measured size returns 0 to signal end of data.
        if (offset >= this.size) return 0
        val total = try {
            // Seeks before every read because the descriptor position is shared with the CRC pass
            // and callers request arbitrary offsets.
            Os.lseek(fileDescriptor, offset, OsConstants.SEEK_SET)
            Os.read(fileDescriptor, data, 0, size)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            -1
        }
        LogDelegator.i(TAG, String.format("offset:%d,size:%d,result:%d", offset, size, total))

        return total
    }

    companion object {
        private const val TAG = "UriMediaDataReaderImpl"
        private const val CRC_UPDATE_SIZE = 2048
    }
}
