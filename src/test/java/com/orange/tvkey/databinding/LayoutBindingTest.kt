/*
 * Checks data binding under Robolectric, with an AppCompatActivity built for each test instance.
 * The first test inflates every layout that has a generated BindingImpl class and expects that
 * class back. The second binds two APInfo rows to item_apinfo and reads which of its views show.
 */
package com.orange.tvkey.databinding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.orange.tvkey.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.ocast.core.setting.APInfo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Turns a layout name into a binding class name, so item_apinfo becomes ItemApinfoBindingImpl.
     * It gives null when no such class loads, which marks the layout as unbound.
     */
    private fun bindingClass(layout: String) = runCatching {
        Class.forName("com.orange.tvkey.databinding." + layout.split('_').joinToString("") { it.capitalize() } + "BindingImpl")
    }.getOrNull()

    @Test
    fun everyBoundLayoutInflatesIntoItsBindingClass() {
        // getInt(null) reads each static layout id, and the filter keeps only layouts whose
        // binding class exists.
        val bound = R.layout::class.java.fields.map { it.name to it.getInt(null) }.filter { bindingClass(it.first) != null }
        bound.forEach { (name, id) ->
            // activities set their content view, fragments and list items inflate into a parent
            val binding: ViewDataBinding = if (name.startsWith("activity_")) DataBindingUtil.setContentView(activity, id)
                    else DataBindingUtil.inflate(activity.layoutInflater, id, FrameLayout(activity), false)
            assertEquals(name, bindingClass(name), binding.javaClass)
        }
    }

    @Test
    fun variablesOfAnAccessPointRowReachItsViews() {
        // Maps binding variable names to ids for ids 0 to 59. getValue throws if apInfo or
        // isHomeSsid has an id outside that range.
        val brIds = (0..59).associateBy { DataBindingUtil.convertBrIdToString(it) }
        val binding = DataBindingUtil.inflate<ItemApinfoBinding>(activity.layoutInflater, R.layout.item_apinfo, FrameLayout(activity), false)
        val row = binding.root as ViewGroup
        fun show(ap: APInfo, home: Boolean) {
            binding.setVariable(brIds.getValue("apInfo"), ap)
            binding.setVariable(brIds.getValue("isHomeSsid"), home)
            // Applies the variables at once so the assertions see the updated views.
            binding.executePendingBindings()
        }

        show(APInfo("Home", "aa:bb:cc:00:00:01", 2412f, -40, 64), true)
        // With the home flag set, the first child shows the SSID and the second is gone.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { row.getChildAt(it).visibility })
        assertEquals("Home", (row.getChildAt(0) as TextView).text)
        assertEquals(View.GONE, binding.lock.visibility)

        // The other access point, not marked home, swaps which child shows and reveals the lock.
        show(APInfo("Neighbour", "aa:bb:cc:00:00:02", 2412f, -95, 2), false)
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { row.getChildAt(it).visibility })
        assertEquals("Neighbour", (row.getChildAt(1) as TextView).text)
        assertEquals(View.VISIBLE, binding.lock.visibility)
    }
}
