package io.github.beltetec.library

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.library.localsplits.UriListHolder
import io.github.beltetec.R
import java.io.File

/**
 * Selection action mode of a list: a long press starts it and selects the item; its menu shares the
 * selected files or deletes them; closing it clears the selection.
 */
class ActionModeHelper<T>(
    private val fragment: Fragment,
    private val holder: UriListHolder<T>,
    @MenuRes private val menuRes: Int
) : ActionMode.Callback {
    private var actionMode: ActionMode? = null

    fun onItemLongClick(item: T): Boolean {
        if (actionMode == null) {
            actionMode = (fragment.requireActivity() as AppCompatActivity).startSupportActionMode(this)
        }
        holder.addItem(item)
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(menuRes, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.share -> {
                share()
                mode.finish()
                true
            }
            R.id.delete -> {
                holder.deleteSelectedFiles { mode.finish() }
                true
            }
            else -> false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        holder.clear()
        actionMode = null
    }

    /** File Uris can't leave the app, so each file goes out as a content Uri of the app's provider. */
    private fun share() {
        val context = fragment.requireContext()
        val uris = holder.uris.mapTo(ArrayList()) {
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", File(it.path!!))
        }
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("video/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
