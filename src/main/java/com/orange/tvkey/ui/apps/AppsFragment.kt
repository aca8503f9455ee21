package com.orange.tvkey.ui.apps

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.orange.tvkey.R

/**
 * APPS tab: a toolbar over the apps grid (AppsPlusAppGridFragment, declared in the layout).
 */
class AppsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_apps, container, false)
    }
}
