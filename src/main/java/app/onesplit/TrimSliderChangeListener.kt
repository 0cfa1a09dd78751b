package app.onesplit

import com.google.android.material.slider.RangeSlider
import io.github.beltetec.screens.onesplit.OneSplitFragment

/**
 * Keeps the screen's chosen range in step with the slider.
 */
class TrimSliderChangeListener(private val fragment: OneSplitFragment) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        fragment.viewModel.range.value = slider.values
    }
}
