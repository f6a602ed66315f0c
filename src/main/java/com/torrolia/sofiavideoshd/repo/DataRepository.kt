/*
 * Pass-through to VideoDao: insert leaves an already stored id as it is, and getVideos returns
 * every row.
 */
package com.torrolia.sofiavideoshd.repo

import com.torrolia.sofiavideoshd.db.VideoDao
import com.torrolia.sofiavideoshd.entity.Video
import javax.inject.Inject

class DataRepository @Inject constructor(private val videoDao: VideoDao) {
    suspend fun insert(video: Video) = videoDao.insert(video)

    suspend fun getVideos(): List<Video> = videoDao.getAll()
}
