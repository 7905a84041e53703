/*
 * Bottom-sheet dialog that offers two cities read from its arguments and highlights the selected
 * one. initViews reads the cities, then a main-thread coroutine picks a default selection if none
 * was passed, fills both labels and highlights one row through selectCity. Tapping a row posts a
 * LocationChooseCallbackEvent with that city on the application-wide bus. It then highlights that
 * row, waits 300 ms and dismisses the dialog.
 */
package com.health.luna.business.weather.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.weather.location.CityOrient
import com.health.luna.business.weather.model.City
import com.health.luna.databinding.DialogLocationChooseBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import app.event.LocationChooseCallbackEvent
import click.bindClick as setThrottleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationChooseDialog : BaseBottomDialogFragment() {

    /**
     * Assigned in createContentView and read with safe calls elsewhere, so view updates are
     * skipped while it is null.
     */
    private var binding: DialogLocationChooseBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = DialogLocationChooseBinding.inflate(inflater)
        return binding!!.root
    }

    private var city1: City? = null
    private var city2: City? = null
    /**
     * Selection passed by the caller. When absent, initViews infers it from the current location
     * name.
     */
    private var selectedCity: City? = null

    override fun initViews(savedInstanceState: Bundle?) {
        arguments?.let {
            // Below API 33 the untyped getParcelable is used, and from 33 the class-typed
            // overload. A missing key leaves the field null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                city1 = it.getParcelable("key_city_1")
                city2 = it.getParcelable("key_city_2")
                selectedCity = it.getParcelable("key_city_selecct")
            } else {
                city1 = it.getParcelable("key_city_1", City::class.java)
                city2 = it.getParcelable("key_city_2", City::class.java)
                selectedCity = it.getParcelable("key_city_selecct", City::class.java)
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            if (selectedCity == null) {
                val mLocationName = CityOrient.getCurrentCityDisplayName()
                // Matches by city name only, and any mismatch picks city2. For example, a current
                // name equal to city1's cityName selects city1, and any other name selects city2.
                selectedCity = if (mLocationName == city1?.cityName) city1 else city2
            }

            city1?.let {
                binding?.cityNameOne?.text = it.cityName + ", " + it.stateName
            }
            city2?.let {
                binding?.cityNameTwo?.text = it.cityName + ", " + it.stateName
            }

            // Uses City equality, so any selection not equal to city1 highlights row two, even one
            // matching neither city.
            if (selectedCity == city1) {
                selectCity(1)
            } else {
                selectCity(2)
            }
        }

        // Lets back press and touches outside the sheet dismiss it.
        isCancelable = true

        binding?.run {
            cityItemOne.setThrottleClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    // The event is posted only when city1 exists, but the row is still highlighted
                    // and the dialog still dismissed when it is null.
                    city1?.let {
                        // Post the chosen city on the application-wide event bus
                        val event = LocationChooseCallbackEvent(it)
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(event, LocationChooseCallbackEvent::class.java.name)
                    }
                    selectCity(1)
                    // The pause keeps the new highlight on screen before closing.
                    // dismissAllowingStateLoss also works after state has been saved.
                    delay(300) // Delay for 300ms before dismissing the dialog
                    dismissAllowingStateLoss()
                }
            }
            cityItemTwo.setThrottleClickListener {
                lifecycleScope.launch(Dispatchers.Main) {
                    // Same flow as the first row, for city2 and row two.
                    city2?.let {
                        // Post the chosen city on the application-wide event bus
                        val event = LocationChooseCallbackEvent(it)
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(event, LocationChooseCallbackEvent::class.java.name)
                    }
                    selectCity(2)
                    delay(300) // Delay for 300ms before dismissing the dialog
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Any index other than 1 selects row two, so exactly one row ends up highlighted after each
     * call.
     */
    private fun selectCity(cityIndex: Int) {
        if (cityIndex == 1) {
            setCity1Selected(true)
            setCity2Selected(false)
        } else {
            setCity1Selected(false)
            setCity2Selected(true)
        }
    }


    /**
     * Toggles the selected state of the city icon and name and shows or hides the selection icon.
     * INVISIBLE keeps the icon's space, so the row layout does not shift.
     */
    private fun setCity1Selected(selected: Boolean) {
        binding?.run {
            val icon = selectIconOne
            val textView = cityNameOne
            val iconCity = iconOne
            if (selected) {
                iconCity.isSelected = true
                textView.isSelected = true
                icon.visibility = View.VISIBLE
            } else {
                iconCity.isSelected = false
                textView.isSelected = false
                icon.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Same as setCity1Selected, applied to the second row's views.
     */
    private fun setCity2Selected(selected: Boolean) {
        binding?.run {
            val icon = selectIconTwo
            val textView = cityNameTwo
            val iconCity = iconTwo
            if (selected) {
                iconCity.isSelected = true
                textView.isSelected = true
                icon.visibility = View.VISIBLE
            } else {
                iconCity.isSelected = false
                textView.isSelected = false
                icon.visibility = View.INVISIBLE
            }
        }
    }
}
