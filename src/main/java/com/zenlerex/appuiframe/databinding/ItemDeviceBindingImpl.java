/*
 * Shows one device's image and online state in a list item. The constructor fills an 8-slot array
 * from the view tree, clears the binding tags and calls invalidateAll, and setDevice records the
 * device and sets bit 0x1 of mDirtyFlags. executeBindings takes and clears that mask under the
 * lock. When bit 0x1 or 0x2 was set, it loads the product image and marks the two state views
 * selected only when status equals 1.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views without binding expressions are found by id into slots 4 to 7: the inner item
        // layout, the title, the share text and the colour view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 4);
        sViewsWithIds.put(R.id.tv_one_title, 5);
        sViewsWithIds.put(R.id.tv_share, 6);
        sViewsWithIds.put(R.id.view_color, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView ivState;

    public ItemDeviceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, passed on as llDeviceItem; slots 1 to 3 are the device
        // image, the state icon and the state text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.deviceImage.setTag(null);
        this.llDeviceItem.setTag(null);
        this.ivState = (android.widget.ImageView) bindings[2];
        this.ivState.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass runs before any device is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the device variable id; other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.device == variableId) {
            setDevice((com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the device, then sets bit 0x1, notifies listeners and requests a rebind; null is
     * allowed.
     */
    @Override
    public void setDevice(@Nullable com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask together keeps a setter that runs mid-pass from losing its
        // update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO device = mDevice;
        java.lang.String deviceProductImage = null;
        int deviceStatus = 0;
        boolean deviceStatusEq1 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves status 0 and the image URL null, so both state views end up
                // deselected.
                if (device != null) {
                    // read device.status
                    deviceStatus = device.status;
                    // read device.productImage
                    deviceProductImage = device.productImage;
                }


                // read device.status == 1
                deviceStatusEq1 = (deviceStatus) == (1);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: status 1 selects ivState and tvState; status 0, 2 or any other value
            // deselects both, so any state-dependent look follows the status.
            com.zenlerex.appuiframe.utils.ImgLoadUtil.setImageUrl(this.deviceImage, deviceProductImage);
            this.ivState.setSelected(deviceStatusEq1);
            this.tvState.setSelected(deviceStatusEq1);
        }
    }

    /**
     * No observable fields are tracked, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
