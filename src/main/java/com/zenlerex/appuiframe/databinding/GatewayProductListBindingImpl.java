/*
 * Renders one DevDTO into a gateway_product_list row: an image from productImage, and a label from
 * nickName that falls back to productName. setDevice stores the device, sets dirty bit 0x1,
 * notifies listeners and schedules a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under lock. If either bit is set, it recomputes both values and writes them to
 * the private ImageView and TextView.
 */
package com.zenlerex.appuiframe.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zenlerex.appuiframe.BR;
import com.zenlerex.appuiframe.R;

public class GatewayProductListBindingImpl extends GatewayProductListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings fills the three slots only from the views' binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public GatewayProductListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GatewayProductListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its mapping tag cleared right after it is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, distinct from the device bit 0x1.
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
        // Only BR.device is accepted; any other id leaves state unchanged and returns false.
        if (BR.device == variableId) {
            setDevice((com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Set under the lock that executeBindings uses to read and reset flags, so this change
            // is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Fires property-change callbacks before the rebind is requested.
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.alink.linksdk.tmp.data.devdetail.DevDTO device = mDevice;
        java.lang.String deviceProductImage = null;
        java.lang.String deviceNickName = null;
        java.lang.String deviceProductName = null;
        java.lang.String deviceName = null;

        // Mask 0x3 covers both the device bit and the invalidate-all bit, so either one triggers a
        // full recompute.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null device leaves every string null, so the label is null too. With nickName null
            // and productName "Gateway", the label becomes "Gateway"; any non-null nickName wins
            // over productName.
            if (device != null) {
                deviceProductImage = device.productImage;
                deviceNickName = device.nickName;
                deviceProductName = device.productName;
            }
            // read device.nickName == null ? device.productName : device.nickName
            deviceName = (deviceNickName == null) ? deviceProductName : deviceNickName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written on every pass that sees either bit, even if only one value
            // changed; TextViewBindingAdapter.setText skips the write when the text is unchanged.
            com.zenlerex.appuiframe.utils.ImgLoadUtil.setImageUrl(this.mboundView1, deviceProductImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
