// Stands in for the Crashlytics kit (crash reporting can't be reached here).
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
