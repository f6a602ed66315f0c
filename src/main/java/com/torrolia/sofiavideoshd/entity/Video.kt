package com.torrolia.sofiavideoshd.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One video of the catalogue, keyed by its id. */
@Entity
data class Video(
    @PrimaryKey val id: String,
    val title: String
)
