/*
 * Runs as a started service that, once created, builds a combined avatar image for every group on
 * a background thread and then stops itself. For each group it collects member ids plus the owner,
 * resolves their user info, and downloads each avatar into a shared members cache directory,
 * falling back to a default image. It decodes the avatars, tiles them into one 180x180 bitmap with
 * mergeAvatar, writes that as a JPEG to the group's cache file, and empties the members directory.
 * Groups are handled one at a time: a per-group AtomicBoolean is set by the user-info callback,
 * and the worker thread spins on it before moving to the next group.
 */
package com.valbetor.shanxian.im.service

import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.IBinder
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.FileUtils
import com.valbetor.shanxian.im.R
import com.valbetor.shanxian.im.manage.IMManage
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import kotlin.math.ceil

/**
 * 后台缓存群成员头像并合成群头像的服务，完成后自行停止。
 */
class CacheAvatarService : Service() {
    /**
     * Returning null means the service cannot be bound; it only does work through onCreate.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Work starts as soon as the service is created, so each creation runs one full pass over all
     * groups.
     */
    override fun onCreate() {
        super.onCreate()
        Log.e("aiya", "头像缓存服务已启动")
        cacheAvatar()
    }

    fun getGroupAvatar(mGroupId: String) = File(applicationContext.cacheDir, "/im_group_avatar/$mGroupId")
    fun getMemberAvatar(mMember: String) = File(applicationContext.cacheDir, "/im_group_avatar/members/$mMember")

    private fun cacheAvatar() {
        thread(start = true) {
            try {
                try {
                    for (eMGroup in IMManage.getAllGroups()) {
                        // A new flag is made for each group, so the wait below only depends on
                        // that group's callback.
                        val cacheEnd = AtomicBoolean(false)
                        val gId = eMGroup.groupId
                        val groupUsers = IMManage.fetchGroupMembers(gId, 9)
                        if (groupUsers.data.isNullOrEmpty()) {
                            continue//群成员为空跳出
                        }
                        groupUsers.data.add(eMGroup.owner)

                        IMManage.getUsersInfo(groupUsers.data.toTypedArray()) {
                            try {
                                val list = ArrayList<Bitmap>()
                                // Tile positions in mergeAvatar follow the iteration order of the
                                // returned map's values.
                                it.values.forEachIndexed { index, eMUserInfo ->
                                    val fileAvatar = downloadFile(eMUserInfo.userId, eMUserInfo.avatarUrl)
                                    fileAvatar.apply {
                                        val fio = FileInputStream(fileAvatar)
                                        list.add(BitmapFactory.decodeStream(fio))
                                        fio.close()
                                    }
                                    if (index == it.size - 1) cacheEnd.set(true)
                                }
                                // If more than nine users were collected, only the first nine
                                // bitmaps are drawn.
                                val bitmap = mergeAvatar(list.toTypedArray())
                                val toFile = getGroupAvatar(eMGroup.groupId)
                                if (!FileUtils.isFileExists(toFile)) {
                                    FileUtils.createOrExistsFile(toFile)
                                }
                                //合成的头像写入群头像缓存目录
                                val out = contentResolver.openOutputStream(Uri.fromFile(toFile))
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                out?.flush()
                                out?.close()
                                //最后清空群成员头像跑道
                                FileUtils.deleteAllInDir(getMemberAvatar(""))
                            } finally {
                                // Setting the flag in finally lets the wait loop end even when a
                                // download, decode or write throws inside the callback.
                                cacheEnd.set(true)
                            }
                        }
                        // The loop only ends after the callback has run, so the next group is not
                        // started until this group's avatar work has finished.
                        while (true) if (cacheEnd.get()) break
                    }
                } catch (e: Exception) {
                    // The try wraps the whole group loop, so one exception skips every remaining
                    // group.
                    e.printStackTrace()
                }
            } finally {
                //等待一秒后停止服务
                Thread.sleep(1000)
                // Runs after a one-second pause whether the pass succeeded or failed, ending the
                // service.
                CacheAvatarService@ stopService(Intent(applicationContext, CacheAvatarService::class.java))
            }
        }
    }

    /**
     * 下载头像文件缓存
     */
    fun downloadFile(mMember: String, mUrl: String): File {
        // Declared var because a failed download or a non-image file replaces it with the default
        // avatar file.
        var fileAvatar = getMemberAvatar(mMember)
        //如果本地已经存在不下载
        if (!fileAvatar.exists()) {
            val out: OutputStream?
            try {
                // The empty file is created before the request, and on failure cacheDefaultAvatar
                // writes over the same path.
                FileUtils.createOrExistsFile(fileAvatar)
                out = contentResolver.openOutputStream(Uri.fromFile(fileAvatar))
                val url = URL(mUrl)
                val getConn = url.openConnection() as HttpURLConnection
                // Only the connect timeout is set to 6000 ms; no read timeout is set.
                getConn.connectTimeout = 6 * 1000
                getConn.doInput = true
                getConn.useCaches = false
                val getIn = getConn.inputStream
                // The whole response body is read into memory and then written in a single call.
                out?.write(getIn.readBytes())
                getIn.close()
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                //下载到头像地址失败，使用默认头像文件资源写入
                fileAvatar = cacheDefaultAvatar(mMember)
            }
        }
        //头像地址返回空值或其他不正确原因下载的不是图片。或者有其他问题造成文件问题
        if (!isImageFile(fileAvatar)) {
            fileAvatar = cacheDefaultAvatar(mMember)
        }
        return fileAvatar
    }

    /**
     * 添加默认头像
     */
    private fun cacheDefaultAvatar(mMember: String): File {
        val fileAvatar = getMemberAvatar(mMember)
        if (FileUtils.isFileExists(fileAvatar)) FileUtils.createOrExistsFile(fileAvatar)
        val out = contentResolver.openOutputStream(Uri.fromFile(fileAvatar))
        val drawable = applicationContext.getDrawable(R.mipmap.ic_avatar_def)
        try {
            if (drawable != null) {
                // The default drawable is rasterized at its own size into a mutable ARGB_8888 copy
                // and saved as PNG.
                val bob = drawable.toBitmap().copy(Bitmap.Config.ARGB_8888, true)
                val cas = Canvas(bob)
                cas.drawBitmap(bob, 0F, 0F, null)
                bob.compress(Bitmap.CompressFormat.PNG, 100, out)
            } else {
                //给个白底
                val bob = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
                bob.eraseColor(Color.WHITE)
                bob.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The stream is flushed and closed even if compress throws.
            out?.flush()
            out?.close()
        }
        return fileAvatar
    }

    /**
     * 用多张头像合成一张群头像
     */
    fun mergeAvatar(bitmaps: Array<Bitmap>): Bitmap {
        // The light gray fill shows through any area that no tile covers.
        val titleBitmap = Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(titleBitmap)
        canvas.drawRGB(221, 222, 224)
        if (bitmaps.isEmpty()) {
            //无人群默认icon
            val drawable = applicationContext.getDrawable(R.mipmap.ic_gae)
            // With no bitmaps, the group icon is returned scaled to 180x180; if it can't be
            // loaded, a blank 180x180 bitmap is returned.
            return drawable?.toBitmap(180, 180, null) ?: Bitmap.createBitmap(180, 180, Bitmap.Config.ARGB_8888)
        }
        // A single avatar is returned as is, without scaling to 180x180.
        if (bitmaps.size < 2) {
            //只有1个人图片
            return bitmaps[0]
        }
        when (bitmaps.size) {
            // Takes the left half of each source, stretches it to 90x180 and places the two halves
            // side by side.
            2 -> {
                //只有2个人图片分准备
                val bitA = Bitmap.createBitmap(bitmaps[0], 0, 0, bitmaps[0].width / 2, bitmaps[0].height)
                val bitB = Bitmap.createBitmap(bitmaps[1], 0, 0, bitmaps[1].width / 2, bitmaps[1].height)
                canvas.drawBitmap(resizeBitmap(bitA, 90, 180), 0F, 0F, null)
                canvas.drawBitmap(resizeBitmap(bitB, 90, 180), 90F, 0F, null)
            }
            // The left half of the first avatar fills the left column; the other two are stacked
            // as 90x90 tiles on the right.
            3 -> {
                //只有3个人图片分准备
                val bitA = Bitmap.createBitmap(bitmaps[0], 0, 0, bitmaps[0].width / 2, bitmaps[0].height)
                val bitB = resizeBitmap(bitmaps[1], 90, 90)
                val bitC = resizeBitmap(bitmaps[2], 90, 90)
                canvas.drawBitmap(resizeBitmap(bitA, 90, 180), 0F, 0F, null)
                canvas.drawBitmap(bitB, 90F, 0F, null)
                canvas.drawBitmap(bitC, 90F, 90F, null)
            }
            // Places tiles in a 2x2 grid: index 0 at (0,0), 1 at (90,0), 2 at (0,90), 3 at
            // (90,90).
            4 -> {
                //只有4个人图片分准备
                var index = 0
                for (item in bitmaps) {
                    //居右侧时
                    val startX = if (index % 2 == 0) 0F else 90F
                    //居下侧时
                    val startY = if (index < 2) 0F else 90F
                    canvas.drawBitmap(resizeBitmap(item, 90, 90), startX, startY, null)
                    index++
                }
            }
            else -> {
                //有5,6个或更多个图片分多种准备
                val count = minOf(bitmaps.size, 9)
                // The first row holds the remainder. For example, 5 gives row 2, col 2; 7 gives
                // row 3, col 1; 9 gives row 3, col 3.
                val row = ceil(count / 3F).toInt()
                val col = if (count % 3 == 0) 3 else (count % 3)
                var index = 0
                for (item in bitmaps) {
                    //排列头像的规则：第一行放余下的头像并水平居中，其余行每行3个从左往右填充。
                    if (index < 9) {
                        //最多绘制9个
                        val startX = if (index < col) {
                            //第一行，正中间的位置/列数不同的预订布局位置介绍
                            when (col) {
                                // A single tile in the first row is centered: x 60 to 120 on the
                                // 180 canvas.
                                1 -> {
                                    60F
                                }
                                // Two first-row tiles at x 30 and 90 span 30 to 150, which centers
                                // the pair.
                                2 -> {
                                    if (index == 0) 30F else 90F
                                }
                                else -> {
                                    //3列时按顺序从左到右
                                    60F * index
                                }
                            }
                        } else {
                            // 其余行从第一列开始填充
                            ((index - col) % 3).toFloat() * 60
                        }
                        //第一行之后每行向下+60填充
                        val startY = when (row) {
                            // With two rows, the 120-pixel-high block starts at y 30. For 5 tiles:
                            // indices 0 and 1 at (30,30) and (90,30); 2, 3 and 4 at (0,90),
                            // (60,90) and (120,90).
                            2 -> {
                                // 两行时整体垂直居中
                                if ((index / 3) == 0 && index < col) 30F else 90F
                            }
                            else -> if (index < col) 0F else ((index - col) / 3 + 1) * 60F
                        }
                        // Every tile in this layout is 60x60, three per 180-pixel row.
                        canvas.drawBitmap(resizeBitmap(item, 60, 60), startX, startY, null)
                    }
                    index++
                }
            }
        }
        return titleBitmap
    }

    private fun resizeBitmap(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        // Width and height are scaled separately, so aspect ratio is not kept; for example,
        // 200x100 scaled to 90x90 uses factors 0.45 and 0.9.
        val scaleWidth = w.toFloat() / bitmap.width
        val scaleHeight = h.toFloat() / bitmap.height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    //验证文件是否为图片文件的一种办法
    private fun isImageFile(imagFile: File): Boolean {
        if (!imagFile.exists()) {
            return false
        }
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds, only the header is read and no pixels are decoded; outWidth
        // stays -1 when the file can't be decoded as an image.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagFile.absolutePath, options)
        return options.outWidth != -1
    }
}
