/*
 * Drives the photo picker end to end under Robolectric. FakeMediaStore answers the media query
 * with two photos, and a host activity starts SxPhotosActivity. The test then waits until the
 * album's background thread has filled the grid. It lays the grid out, ticks the first cell and
 * taps next, and expects RESULT_OK with only that photo's path. AccountTest reuses FakeMediaStore
 * as its gallery.
 */
package com.valbetor.shanxian.album

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valbetor.shanxian.album.models.album.entity.Photo
import com.valbetor.shanxian.album.ui.SxPhotosActivity
import com.valbetor.shanxian.album.ui.adapter.PhotosAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SxPhotosActivityTest {

    /** The device media store: two pictures, newest first, as MediaStore.Files "external" would list them. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the uri, selection and sort. Each row is cut down to the projected columns in
         * their order, so a projected column missing from the map comes back as null.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                // Id 11 has the later DATE_MODIFIED, so beach.jpg comes first and lands at adapter
                // position 0.
                listOf(photo(11, "beach.jpg", "image/jpeg", 1700000200), photo(10, "menu.png", "image/png", 1700000100))
                    .forEach { row -> addRow(projection!!.map { row[it] }) }
            }
        /**
         * Every photo shares the same size, folder, 800x600 dimensions and zero orientation; only
         * id, name, type and date differ.
         */
        private fun photo(id: Long, name: String, mime: String, date: Long) = mapOf(
            MediaColumns._ID to id, MediaColumns.DATA to "/sdcard/DCIM/Camera/$name", MediaColumns.DISPLAY_NAME to name,
            MediaColumns.SIZE to 2048L, MediaColumns.MIME_TYPE to mime, MediaColumns.DATE_MODIFIED to date,
            MediaColumns.BUCKET_DISPLAY_NAME to "Camera", MediaColumns.WIDTH to 800, MediaColumns.HEIGHT to 600,
            MediaColumns.ORIENTATION to 0)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun nextReturnsThePickedPhoto() {
        // Registered under the "media" authority so that the picker's media queries reach this
        // provider.
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Granted before the picker starts, so it finds camera and storage access already held.
        shadowOf(host.application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        SxPhotosActivity.start(host, 1)
        // The picker is built from the intent the host recorded, so it carries whatever start put
        // into it.
        val activity = Robolectric.buildActivity(SxPhotosActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        val grid = awaitGrid(activity.window.decorView)
        // Measuring and laying out create the view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // Position 0 is beach.jpg, which is why its path is the one expected back.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.v_selector).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.asp_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getParcelableArrayListExtra<Photo>(SxPhotosActivity.KEY_RESULT)!!
        assertEquals(listOf("/sdcard/DCIM/Camera/beach.jpg"), picked.map { it.path })
    }

    /** AlbumModel queries on its own thread, then posts to the UI: idle the main looper until the grid is filled. */
    private fun awaitGrid(root: View): RecyclerView {
        // 250 rounds of idling plus a 20 ms sleep give the album thread about 5 s before the test
        // fails.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            // Because repeat is inline, this return leaves awaitGrid itself.
            findGrid(root)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the album never filled the photo grid")
    }

    /**
     * Depth-first search for a shown grid backed by PhotosAdapter that has at least one item.
     */
    private fun findGrid(view: View): RecyclerView? =
        (view as? RecyclerView)?.takeIf { it.adapter is PhotosAdapter && it.adapter!!.itemCount > 0 && it.isShown }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findGrid(g.getChildAt(it)) } }
}
