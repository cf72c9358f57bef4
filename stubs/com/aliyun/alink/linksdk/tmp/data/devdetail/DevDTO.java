/* Stand-in for the Aliyun device-list row (/uc/listBindingByAccount and /uc/listBindingByDev), read by fastjson. */
package com.aliyun.alink.linksdk.tmp.data.devdetail;

public class DevDTO {
    public String iotId, productKey, deviceName, nickName, productName, productImage, identityId, identityAlias,
            nodeType;
    public int status, owned;
    public long gmtModified;
}
