/*
 * Binds, in the app-wide Hilt component, one Room database in the file videos.db, built from the
 * application context, and the VideoDao drawn from it.
 */
package com.torrolia.sofiavideoshd.di

import android.content.Context
import androidx.room.Room
import com.torrolia.sofiavideoshd.db.AppDatabase
import com.torrolia.sofiavideoshd.db.VideoDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "videos.db").build()

    /**
     * Also a singleton, so every injected repository shares one DAO over one database.
     */
    @Provides
    @Singleton
    fun provideVideoDao(database: AppDatabase): VideoDao = database.videoDao()
}
