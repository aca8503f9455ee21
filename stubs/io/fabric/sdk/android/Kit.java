// Stands in for Fabric's kit type (crash reporting can't be reached here).
package io.fabric.sdk.android;

public abstract class Kit {
}
