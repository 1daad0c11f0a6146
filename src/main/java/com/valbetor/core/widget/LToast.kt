package com.valbetor.core.widget

import android.widget.Toast

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

fun showToast(msg: Any) {
    ThreadUtils.runOnUiThread {
        when (msg) {
            is String -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
            }
            is Int -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
            }
            else -> {
                Toast.makeText(Utils.getApp(), msg.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}

fun showLongToast(msg: Any) {
    ThreadUtils.runOnUiThread {
        when (msg) {
            is String -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show()
            }
            is Int -> {
                Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show()
            }
            else -> {
                Toast.makeText(Utils.getApp(), msg.toString(), Toast.LENGTH_LONG).show()
            }
        }
    }
}
