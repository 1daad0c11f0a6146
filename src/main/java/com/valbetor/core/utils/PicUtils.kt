/*
 * Saves an image from a URL, a file or a Bitmap into the shared image collection through
 * MediaStore. Each save inserts a row named by the current time in milliseconds with a JPEG MIME
 * type, then opens the row's output stream and writes the bytes. On Android 10 and later the image
 * is placed under DCIM/Camera, and its pending flag is cleared after writing. Each method returns
 * false when no row or stream could be obtained.
 */
package com.valbetor.core.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

object PicUtils {

    /**
     * 下载网络图片到相册
     */
    @Throws(IOException::class)
    fun saveFile2Gallery(context: Context, url: String): Boolean {
        val fileName: String = System.currentTimeMillis().toString()
        val picDir: String = Environment.DIRECTORY_DCIM + "/Camera"
        val contentValues: ContentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH and IS_PENDING exist only from Android 10. While the pending flag is
            // set, other apps cannot see the item.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, picDir)
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
        }
        val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
        // The method returns whatever download returns. An IOException thrown by download
        // propagates to the caller.
        return uri?.let { uri -> context.contentResolver.openOutputStream(uri)?.use { fos -> download(url, fos) .apply { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { contentValues.put(MediaStore.Images.Media.IS_PENDING, false); context.contentResolver.update(uri, contentValues, null, null) } } } ?: false
        } ?: false
    }

    /**
     * 保存本地文件存到相册
     */
    fun saveFile2Gallery(context: Context, file: File): Boolean {
        val fileName: String = System.currentTimeMillis().toString()
        val picDir: String = Environment.DIRECTORY_DCIM + "/Camera"
        val contentValues: ContentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, picDir)
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
        }
        val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
        return uri?.let { uri -> context.contentResolver.openOutputStream(uri)?.use { fos ->
            val fis = FileInputStream(file)
            try {
                // The file is copied in 4096-byte chunks. A read or write error returns false
                // before the pending flag is cleared.
                val buf = ByteArray(4096); var len: Int; while (fis.read(buf).also { len = it } != -1) { fos.write(buf, 0, len) }
            } catch (e: IOException) { e.printStackTrace(); return@use false } finally { fis.close(); fos.close() }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { contentValues.put(MediaStore.Images.Media.IS_PENDING, false); context.contentResolver.update(uri, contentValues, null, null) } ; return@use true }?: false
        } ?: false
    }

    /**
     * 保存Bitmap到相册
     */
    @Throws(IOException::class)
    fun saveBitmap2Gallery(context: Context, bitmap: Bitmap):Boolean {
        val fileName: String = System.currentTimeMillis().toString()
        val picDir: String = Environment.DIRECTORY_DCIM + "/Camera"
        val contentValues: ContentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, picDir)
                put(MediaStore.Images.Media.IS_PENDING, true)
            }
        }
        val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues)
        // The result is true whenever the stream opened, because compress's own Boolean is not
        // checked. Quality 100 gives the least JPEG compression.
        return uri?.let { uri -> context.contentResolver.openOutputStream(uri)?.use { fos -> bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos); true }?.also { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { contentValues.put(MediaStore.Images.Media.IS_PENDING, false); context.contentResolver.update(uri, contentValues, null, null) } } ?: false
            } ?: false
    }

    @Throws(IOException::class)
    private fun download(url: String, os: OutputStream): Boolean {
        // Opens a GET request with a 3-second connect timeout. Reading responseCode sends the
        // request, and only HTTP 200 copies the body into os in 2048-byte chunks and returns true.
        val con = URL(url).openConnection() as HttpURLConnection
        con.requestMethod = "GET"
        con.connectTimeout = 3000
        if (con.responseCode == HttpURLConnection.HTTP_OK) {
            con.inputStream.use { `is` -> val buf = ByteArray(2048); var len: Int; while (`is`.read(buf).also { len = it } != -1) { os.write(buf, 0, len) } ; os.flush() ; return true }
        }
        return false
    }
}
