/*
 * Holds the app and device description for a report and flattens it into a keyless JSON array
 * through toJsonArray. The constructor fixes the package, app name and app version, and the
 * setters fill in the device fields before serialization. The platform and agent fields start with
 * defaults.
 */
package com.huawei.agconnect.apms.model.data.info;

import com.huawei.agconnect.apms.JsonValues;
import com.huawei.agconnect.apms.model.base.JsonRecord;

import org.json.JSONArray;

public class AppInfo extends JsonRecord {
    public String appId;
    public String countryCode;
    public String brand;
    public String region;
    public String deviceModel;
    public String platform = "Android";
    public String osVersion;
    public String language;
    public String agentName = "AndroidAgent";
    public String agentVersion = "1.6.2.300";

    /**
     * These three are supplied only through the constructor, since no setter exists for them.
     */
    public String packageName;
    public String appName;
    public String appVersion;

    public AppInfo(String packageName, String appName, String appVersion) {
        this.packageName = packageName;
        this.appName = appName;
        this.appVersion = appVersion;
    }

    @Override
    public JSONArray toJsonArray() {
        // Values go in by position with no keys, so the order here, not the field order above,
        // defines the layout. For example, brand is second and appVersion is thirteenth, and
        // inserting a value shifts every later one.
        JSONArray array = new JSONArray();

        // Only appId goes through JsonValues, and it stays null until setAppId is called.
        array.put(JsonValues.toJsonString(appId));
        array.put(brand == null ? "null" : brand);
        array.put(osVersion == null ? "null" : osVersion);
        array.put(deviceModel == null ? "null" : deviceModel);
        array.put(platform == null ? "null" : platform);
        array.put(region == null ? "null" : region);
        array.put(countryCode == null ? "null" : countryCode);
        array.put(language == null ? "null" : language);
        array.put(agentName == null ? "null" : agentName);
        array.put(agentVersion == null ? "null" : agentVersion);
        array.put(packageName == null ? "null" : packageName);
        array.put(appName == null ? "null" : appName);
        array.put(appVersion == null ? "null" : appVersion);
        return array;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
