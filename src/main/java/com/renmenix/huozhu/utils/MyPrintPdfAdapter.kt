/*
 * Print adapter that passes the existing file at mFilePath to the Android print framework
 * unchanged. The framework calls onLayout first. Here onLayout builds document info with no page
 * count and always reports changed content. onWrite then copies the file's bytes into the
 * destination descriptor and reports every page as written.
 */
package com.renmenix.huozhu.utils

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class MyPrintPdfAdapter(private val mFilePath: String) : PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle
    ) {
        // A cancelled layout must be reported through onLayoutCancelled and nothing else, so the
        // method returns early.
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
            return
        }

        val pdi = PrintDocumentInfo.Builder("name")
            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
            .build()
        // Passing true marks the content as changed, so the framework goes on to request a write.
        callback.onLayoutFinished(pdi, true)
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        // Both streams are nullable so the finally block can close whichever one managed to open.
        var input: InputStream? = null
        var out: OutputStream? = null

        try {
            input = FileInputStream(mFilePath)
            out = FileOutputStream(destination.fileDescriptor)
            val buffer = ByteArray(1024)
            var size = 0
            size = input.read(buffer)
            // read returns -1 at end of stream. For example, a 2500-byte file is copied in reads
            // of 1024, 1024 and 452 bytes.
            while (size > 0) {
                out.write(buffer, 0, size)
                size = input.read(buffer)
            }
            // ALL_PAGES is reported whatever ranges were requested, because the whole file is
            // copied.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (fnfe: FileNotFoundException) {
            fnfe.printStackTrace()
            callback.onWriteFailed(fnfe.message)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onWriteFailed(e.message)
        } finally {
            // Each stream closes in its own try, so a failure closing out still lets input close.
            try {
                out?.close()

            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

    }
}
