package com.torrolia.sofiavideoshd.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrolia.sofiavideoshd.entity.Video

@Dao
interface VideoDao {
    /** A video whose id is already stored is left as it is, so a repeated id is stored once. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(video: Video)

    @Query("SELECT * FROM Video")
    suspend fun getAll(): List<Video>
}
