/*
 * Lets the user crop one photo passed in through start and returns the crop to the launching
 * activity. onInitView loads the photo's uri into the clip view. Confirm clips a bitmap, writes it
 * as a JPEG into the cache directory and returns it as a one-item Photo list under DATA with
 * RESULT_OK. Cancel just finishes with no result set.
 */
package com.valbetor.shanxian.album.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.valbetor.core.base.BaseActivity
import com.valbetor.shanxian.album.R
import com.valbetor.shanxian.album.databinding.ActivityAvatarClipBinding
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.utils.file.FileUtils
import java.io.File
import java.io.IOException
import java.io.OutputStream

class SxClipAvatarActivity : BaseActivity() {
    // Inflates the binding reflectively and sets it as the content view on first access
    private val binding: ActivityAvatarClipBinding by lazy {
        (ActivityAvatarClipBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAvatarClipBinding).also {
            setContentView(it.root)
        }
    }
    /**
     * Read lazily from the launching intent under KEY_PHOTO; if the extra or its uri is missing,
     * onInitView leaves the clip view empty.
     */
    private val photo: Photo? by lazy { intent.getParcelableExtra<Photo>(KEY_PHOTO) }
    override fun onInitView() {
        photo?.apply {
            uri?.apply {
                binding.aacClip.setImageSrc(this)
            }
        }
    }

    /**
     * Whatever views the caller passes, only the cancel and confirm buttons are handed to the base
     * setClick, matching the two ids handled in onClick.
     */
    override fun setClick(vararg views: View?) {
        super.setClick(binding.aacCancel, binding.aacConfirm)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.aac_cancel -> finish()

            R.id.aac_confirm -> {
                generateUriAndReturn()
            }
        }
    }

    private fun generateUriAndReturn() {
        //Get bitmap
        val zoomedCropBitmap = binding.aacClip.clip()

        // A null clip result returns early: the activity stays open and no result is set, so the
        // user can adjust and confirm again.
        if (zoomedCropBitmap == null) {
            Log.e("android", "zoomedCropBitmap == null")
            return
        }

        //Generate Uri
        val uri = Uri.fromFile(File(cacheDir, "cropped_${System.currentTimeMillis()}.jpg"))
        // The file name embeds the current time in milliseconds, as in cropped_<millis>.jpg, so
        // each confirm writes a new cache file instead of overwriting the previous crop.
        if (uri != null) { //Save bitmap to uri
            var outputStream: OutputStream? = null
            try {
                outputStream = contentResolver.openOutputStream(uri)
                if (outputStream != null) {
                    // The bitmap is written as JPEG at quality 90 out of 100, and the finally
                    // block closes the stream whether opening or compressing threw.
                    zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                }
            } catch (ex: IOException) {
                Log.e("android", "Cannot open file: $uri", ex)
            } finally {
                outputStream?.run {
                    try {
                        close()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            }
            // The caller receives the crop as a one-element ArrayList of Photo under the DATA key,
            // carrying both the file uri and the path FileUtils.getPath resolves for it.
            val intent = Intent()
            val list: ArrayList<Photo> = ArrayList()
            list.add(Photo(null, uri, FileUtils.getPath(this, uri), 0L, 0, 0, 0, 0L, 0L, null))
            intent.putParcelableArrayListExtra("DATA", list)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        /**
         * startActivityForResult sends this code, so the launching activity can recognise this
         * crop's result.
         */
        const val REQUEST_CODE = 2748
        private const val KEY_PHOTO = "PHOTO"
        /**
         * Takes an Activity rather than a Context because the result is delivered back to that
         * activity through startActivityForResult.
         */
        fun start(context: Activity, photo: Photo) {
            val intent = Intent(context, SxClipAvatarActivity::class.java)
            intent.putExtra(KEY_PHOTO, photo)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
