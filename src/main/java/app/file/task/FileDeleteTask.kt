/*
 * Deletes the given file when run, ignoring whether the deletion succeeded.
 */
package app.file.task

import java.io.File

class FileDeleteTask(private val file: File) : Runnable {
    override fun run() {
        file.delete()
    }
}
