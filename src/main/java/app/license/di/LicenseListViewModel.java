/*
 * Holds an ObservableArrayList of eight license entries, each a shared INSTANCE, added once in the
 * constructor in the order A through H. ObservableArrayList notifies its registered callbacks on
 * every change, and the list is fully filled by the time construction ends.
 */
package app.license.di;

import androidx.databinding.ObservableArrayList;

import androidx.lifecycle.ViewModel;

import io.github.beltetec.screens.license.LicenseItem;

import app.video.splitter.screens.license.entries.LicenseEntryA;
import app.video.splitter.screens.license.entries.LicenseEntryB;
import app.video.splitter.screens.license.entries.LicenseEntryC;
import app.video.splitter.screens.license.entries.LicenseEntryD;
import app.video.splitter.screens.license.entries.LicenseEntryE;
import app.video.splitter.screens.license.entries.LicenseEntryF;
import app.video.splitter.screens.license.entries.LicenseEntryG;
import app.video.splitter.screens.license.entries.LicenseEntryH;

public final class LicenseListViewModel extends ViewModel {

    public final ObservableArrayList<LicenseItem> licenseItems =
            new ObservableArrayList<>();

    public LicenseListViewModel() {
        // The list keeps insertion order, so entry A is at index 0 and H at index 7; inserting a
        // new entry between them shifts every later index by one.
        licenseItems.add(LicenseEntryA.INSTANCE);
        licenseItems.add(LicenseEntryB.INSTANCE);
        licenseItems.add(LicenseEntryC.INSTANCE);
        licenseItems.add(LicenseEntryD.INSTANCE);
        licenseItems.add(LicenseEntryE.INSTANCE);
        licenseItems.add(LicenseEntryF.INSTANCE);
        licenseItems.add(LicenseEntryG.INSTANCE);
        licenseItems.add(LicenseEntryH.INSTANCE);
    }
}
