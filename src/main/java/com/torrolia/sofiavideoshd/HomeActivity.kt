/*
 * Shows the stored videos' titles: after the layout is set, a lifecycle-bound coroutine reads
 * every video through the injected repository and gives their titles, in query order, to an
 * ArrayAdapter on the list view.
 */
package com.torrolia.sofiavideoshd

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torrolia.sofiavideoshd.repo.DataRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Opened by the splash's start button: lists the titles of the stored videos. */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {

    @Inject
    lateinit var myRepository: DataRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // The adapter is set only after this read ends; until then the list has none.
        lifecycleScope.launch {
            val titles = myRepository.getVideos().map { it.title }
            findViewById<ListView>(R.id.video_list).adapter =
                ArrayAdapter(this@HomeActivity, android.R.layout.simple_list_item_1, titles)
        }
    }
}
