/*
 * Room database with one table, Video, at schema version 1; VideoDao is its only accessor.
 */
package com.torrolia.sofiavideoshd.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.torrolia.sofiavideoshd.entity.Video

@Database(entities = [Video::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun videoDao(): VideoDao
}
