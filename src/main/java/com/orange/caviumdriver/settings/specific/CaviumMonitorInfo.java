/*
 * Immutable monitor description built by GetMonitorInfo.decode from the reply's fields and read
 * back only through its getters.
 */
package com.orange.caviumdriver.settings.specific;

public class CaviumMonitorInfo {
    private final String manufacturerName;
    private final String modelName;
    /**
     * The four int fields come from optInt, so a key that is missing from the reply, or not
     * readable as a number, is stored as 0 and cannot be told apart from a real 0.
     */
    private final int productCode;
    private final int serialNumber;
    private final int weekOfMfg;
    private final int yearOfMfg;

    public CaviumMonitorInfo(String manufacturerName, String modelName, int productCode, int serialNumber, int weekOfMfg, int yearOfMfg) {
        this.manufacturerName = manufacturerName;
        this.modelName = modelName;
        this.productCode = productCode;
        this.serialNumber = serialNumber;
        this.weekOfMfg = weekOfMfg;
        this.yearOfMfg = yearOfMfg;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getModelName() {
        return modelName;
    }

    public int getProductCode() {
        return productCode;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public int getWeekOfMfg() {
        return weekOfMfg;
    }

    public int getYearOfMfg() {
        return yearOfMfg;
    }
}
