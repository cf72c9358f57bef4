/*
 * Checks which screen each add-device entry point starts, using the single product from
 * AddDeviceTestBase. Each test taps an entry on a launched screen, then uses started(type) to take
 * the next started intent, check its class and read its extras. follow() launches that intent when
 * the next screen has to be driven too. Started activities are read in order, so any start that is
 * not consumed first would be seen by the wrong assertion.
 */
package com.zenlerex.appuiframe.jobs.adddevice

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zenlerex.alinklibrary.manager.ALinkProductManager
import com.zenlerex.alinklibrary.model.ALinkProduct
import com.zenlerex.appuiframe.R
import com.zenlerex.appuiframe.views.adapter.baseadapter.CommonAdapter
import com.zenlerex.appuiframe.views.ui.Main2Activity
import com.zenlerex.appuiframe.views.ui.device.AddDeviceActivity
import com.zenlerex.appuiframe.views.ui.device.ProductListActivity
import com.zenlerex.appuiframe.views.ui.device.QRCodeAddDeviceAcvitity
import com.zenlerex.appuiframe.views.ui.device.configWifi.ConfigWifiTipsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The ways into adding a device: Devices "+", Me → Add device, the scan entry. */
class AddDeviceEntriesTest : AddDeviceTestBase() {

    /**
     * The bare started() runs right after the launch and before any tap, so the typed started(...)
     * checks later on come after it.
     */
    private fun mainScreen(): Main2Activity {
        signIn("13900000201")
        val main = launch(Main2Activity::class.java)
        started()
        return main
    }

    private fun assertProductListOfTheOneCategory() {
        // ProductListActivity must receive the product's mainCategory as an int extra; 0 is only
        // the default that getIntExtra returns when the extra is missing.
        assertEquals(product.mainCategory, started(ProductListActivity::class.java).getIntExtra("mainCategory", 0))
    }

    @Test
    fun plusOnTheDevicesTabOpensTheProductListOfTheOneCategory() {
        shadowOf(mainScreen()).clickMenuItem(R.id.action_add_device)
        idle()
        assertProductListOfTheOneCategory()
    }

    @Test
    fun plusBeforeTheProductsAreLoadedOpensTheCategoryScreen() {
        val main = mainScreen()
        // productList is private to ALinkProductManager, so it is reached by reflection and
        // cleared in place; with no products, the plus button must open the category screen
        // instead of the product list.
        @Suppress("UNCHECKED_CAST")
        val products = ALinkProductManager::class.java.getDeclaredField("productList").apply { isAccessible = true }
                .get(ALinkProductManager) as MutableList<ALinkProduct>
        products.clear()
        shadowOf(main).clickMenuItem(R.id.action_add_device)
        idle()
        started(AddDeviceActivity::class.java)
    }

    @Test
    fun meAddDeviceListsTheCategoryWhoseOneProductGoesStraightToTheTips() {
        val main = mainScreen()
        // Me tab, then its add-device row. The category list has one row because the app has one
        // product, and tapping that row goes straight to the tips screen.
        main.findViewById<View>(R.id.ll_me).performClick()
        idle()
        main.findViewById<View>(R.id.tv_add_device).performClick()
        idle()
        val categories = follow(AddDeviceActivity::class.java).findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(1, categories.adapter!!.itemCount)
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chosen = started(ConfigWifiTipsActivity::class.java).getSerializableExtra("product") as ALinkProduct
        assertEquals(product.id, chosen.id)
        // The chosen product must carry configWifiTipStr as the resolved text of its
        // configWifiTips resource.
        assertEquals(app.getString(product.configWifiTips), chosen.configWifiTipStr)
    }

    @Test
    fun aCategoryRowAfterOneTakenOutOfTheListGivesItsOwnProduct() {
        val categories = launch(AddDeviceActivity::class.java).findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = categories.adapter as CommonAdapter<ALinkProduct>
        // A copy with id "second" is added, then row 0 is removed and the removal is notified. The
        // tap on the new row 0 must send the product that now sits at that position, not the one
        // first bound there.
        adapter.add(product.copy(id = "second"))
        idle()
        adapter.remove(0)
        adapter.notifyItemRemoved(0)
        idle()
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("second", (started(ConfigWifiTipsActivity::class.java).getSerializableExtra("product") as ALinkProduct).id)
    }

    @Test
    fun scanEntryOfTheProductListOpensTheScanScreen() {
        signIn("13900000202")
        // The scan action lives on the product list's menu, so the list is launched directly with
        // the mainCategory extra that the plus button would give it.
        val list = launch(ProductListActivity::class.java, Intent().putExtra("mainCategory", product.mainCategory))
        shadowOf(list).clickMenuItem(R.id.action_scan_device)
        started(QRCodeAddDeviceAcvitity::class.java)
    }
}
