/*
 * Wraps a SQLite city table for lookups. The constructor seeds the database file from the bundled
 * asset when the file is absent, then makes sure the table exists. Every query opens the database,
 * reads the matching rows ordered by pinyin, and closes it again, so no connection is held between
 * calls.
 */
package com.valbetor.shanxian.map.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.valbetor.shanxian.model.location.SCItemBean
import java.io.File

/**
 * 本地城市库 (SQLite, 应用数据库目录下的 city.db, 表 city: id, name, province, pinyin)
 * 首次使用时若 assets 中带有 city.db 则复制过来, 否则建一张空表
 */
class DBCityManager(context: Context) {

    private val dbFile: File = context.getDatabasePath(DB_NAME)

    init {
        if (!dbFile.exists()) {
            dbFile.parentFile?.mkdirs()
            try {
                context.assets.open(DB_NAME).use { input ->
                    dbFile.outputStream().use { input.copyTo(it) }
                }
            } catch (e: Exception) {
                // A failed copy, including a missing asset, deletes any partial file, so the open
                // below starts from an empty database rather than a truncated one.
                dbFile.delete()
            }
        }
        open().use {
            // IF NOT EXISTS makes this a no-op when the copied database already has the table.
            it.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (id TEXT PRIMARY KEY, name TEXT, province TEXT, pinyin TEXT)")
        }
    }

    /** 全部城市, 按拼音排序 */
    val allCities: List<SCItemBean>
        get() = query(null, null)

    /** 按名称或拼音 (前缀) 搜索城市 */
    fun searchCity(keyword: String): List<SCItemBean> =
        query("name LIKE ? OR pinyin LIKE ?", arrayOf("%$keyword%", "$keyword%"))

    /**
     * Null where and args return every row. Example: keyword "bei" matches names containing "bei"
     * anywhere, or pinyin starting with "bei".
     */
    private fun query(where: String?, args: Array<String>?): List<SCItemBean> {
        val result = ArrayList<SCItemBean>()
        open().use { db ->
            db.query(TABLE, arrayOf("name", "province", "pinyin", "id"), where, args, null, null, "pinyin")
                .use { c ->
                    while (c.moveToNext()) {
                        // Columns are passed to SCItemBean by position in the order name,
                        // province, pinyin, id; null columns become empty strings.
                        result.add(
                            SCItemBean(
                                c.getString(0) ?: "", c.getString(1) ?: "",
                                c.getString(2) ?: "", c.getString(3) ?: ""
                            )
                        )
                    }
                }
        }
        return result
    }

    private fun open(): SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(dbFile, null)

    companion object {
        private const val DB_NAME = "city.db"
        private const val TABLE = "city"
    }
}
