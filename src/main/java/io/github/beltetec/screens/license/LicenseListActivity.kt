/*
 * Shows a data-bound list of license entries in an activity with a toolbar and an Up button. Each
 * row reports clicks back to this activity, which opens LicenseActivity for the chosen entry.
 */
package io.github.beltetec.screens.license

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ListToolbarBinding
import app.license.di.BaseLicenseListActivity
import app.license.di.LicenseItemClickListener
import app.license.di.LicenseListViewModel
import io.github.beltetec.BR
import io.github.beltetec.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

class LicenseListActivity : BaseLicenseListActivity(), LicenseItemClickListener {
    val viewModel: LicenseListViewModel by viewModels()
    /**
     * Each row gets its LicenseItem in the licenseItem variable and this activity in
     * viewInteraction, so a row click reaches onItemClick below.
     */
    private val itemBinding = ItemBinding.of<LicenseItem>(BR.licenseItem, R.layout.item_view_license)
            .bindExtra(BR.viewInteraction, this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ListToolbarBinding>(this, R.layout.license_list_activity)
        binding.licenses = itemBinding
        binding.adapterState = viewModel
        // Without a lifecycle owner, LiveData exposed by the view model would not refresh the
        // bound views.
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onItemClick(licenseItem: LicenseItem) {
        val intent = Intent(this, LicenseActivity::class.java)
        // The whole item is passed as an extra, so LicenseItem must be a type putExtra accepts,
        // such as Parcelable or Serializable.
        intent.putExtra("KEY_ITEM", licenseItem)
        startActivity(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing returns to whatever activity launched this one.
        finish()
        return true
    }
}
