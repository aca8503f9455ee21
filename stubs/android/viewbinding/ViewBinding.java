// Stands in for com.android.databinding:viewbinding (served nowhere), which ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
