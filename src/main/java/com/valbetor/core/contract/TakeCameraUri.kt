/*
 * Activity result contract that splits one photo capture across two calls sharing outputUri and
 * context. createIntent makes the target entry and remembers it, and parseResult returns or
 * deletes that same entry. parseResult must therefore follow the createIntent that launched the
 * camera. A second launch before a result arrives overwrites the stored Uri.
 */
package com.valbetor.core.contract

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

/**
 * 调相机拍照, 照片写到事先建好的 Uri, 结果返回这个 Uri (取消或失败时为 null).
 * 输入是要发出的拍照 Intent, 为 null 时用 [MediaStore.ACTION_IMAGE_CAPTURE].
 * Android 10 及以上写进相册 (MediaStore, 取消时删掉空条目); 以下写到 externalCacheDir,
 * 经 FileProvider (`包名.fileprovider`) 给出 content Uri.
 */
class TakeCameraUri : ActivityResultContract<Intent?, Uri?>() {

    private var outputUri: Uri? = null
    private var context: Context? = null

    override fun createIntent(context: Context, input: Intent?): Intent {
        // The application context is kept so parseResult can reach a ContentResolver without
        // holding the launching screen.
        this.context = context.applicationContext
        val uri = createImageUri(context)
        outputUri = uri
        return (input ?: Intent(MediaStore.ACTION_IMAGE_CAPTURE)).apply {
            // A caller-supplied Intent with no action still becomes a capture Intent.
            if (action.isNullOrEmpty()) action = MediaStore.ACTION_IMAGE_CAPTURE
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        val uri = outputUri
        // Cleared before anything else, so a later parseResult without a new createIntent returns
        // null rather than a stale Uri.
        outputUri = null
        if (resultCode == Activity.RESULT_OK) return uri
        // 没拍: 删掉预先建的空文件 / 相册条目
        if (uri != null) {
            try {
                context?.contentResolver?.delete(uri, null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Returns null when the MediaStore insert gives no Uri or file creation throws; the camera
     * Intent then carries a null EXTRA_OUTPUT.
     */
    private fun createImageUri(context: Context): Uri? {
        // The name is IMG_ followed by the current time in milliseconds, then .jpg.
        val name = "IMG_${System.currentTimeMillis()}.jpg"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } else {
            val dir = context.externalCacheDir ?: context.cacheDir
            val file = File(dir, name)
            try {
                file.parentFile?.mkdirs()
                file.createNewFile()
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
