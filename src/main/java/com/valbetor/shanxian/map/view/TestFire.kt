/*
 * Starts a single-picture upload through FileNet inside fire, then observes the resulting state
 * with a StateObserver tied to this activity's lifecycle.
 */
package com.valbetor.shanxian.map.view

import androidx.appcompat.app.AppCompatActivity
import com.valbetor.core.network.StateObserver
import com.valbetor.core.network.fire
import com.valbetor.network.FileNet
import com.valbetor.shanxian.model.upload.MediaUploadParams
import com.valbetor.shanxian.model.upload.PicUploadBean

class TestFire : AppCompatActivity() {

    fun test() {
        fire {
            FileNet.uploadPicBySingle(MediaUploadParams("" ,8 ,0 ))
        }.observe(this, object : StateObserver<PicUploadBean>() {
            override fun onDataChanged(data: PicUploadBean?) {
                // Nothing beyond the superclass handling is done, and the upload result may be
                // null.
                super.onDataChanged(data)
            }
        })
    }
}
