/*
 * Creates the activity-scoped splits manager and binds it to the layout. It then connects the
 * toolbar, the bottom navigation and the options menu to the single NavController of the
 * navigation host. The menu and up handlers read the lateinit navController and
 * appBarConfiguration, so they rely on onCreate having set both first.
 */
package io.github.beltetec

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.databinding.SplitsBaseBinding
import app.injection.BaseActivity
import app.injection.FalseSupplier
import io.github.beltetec.splitsManager.SplitsManagerImpl

/**
 * The app's single activity: the landing screen, the split screens of the bottom navigation and the
 * library live in its navigation host; its menu opens the library and the settings.
 */
class MainActivity : BaseActivity() {
    /**
     * viewModels() keeps this instance across configuration changes for as long as the activity
     * lives.
     */
    val splitsManager: SplitsManagerImpl by viewModels()
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SplitsBaseBinding>(this, R.layout.main_activity)
        binding.setSplitsManager(splitsManager)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        // The cast throws if the layout's navHostFragment is not a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        // The five destinations listed here count as top level, so the toolbar shows no up arrow
        // on them. When navigateUp has nothing to pop, the fallback answers false and up falls
        // through to the superclass.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.landingFragment, R.id.thirtySecSplitFragment, R.id.customSplitFragment,
            R.id.oneSplitFragment, R.id.manualSplitFragment
        ).setFallbackOnNavigateUpListener(FalseSupplier { false }).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a navigation destination opens it; any other item goes to
        // the default handling.
        return NavigationUI.onNavDestinationSelected(item, navController) || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }
}
