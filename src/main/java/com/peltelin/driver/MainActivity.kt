/*
 * The launcher page. On a first creation it fills main_container with the home business's
 * fragment.
 */
package com.peltelin.driver

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider

/**
 * The launcher page: shows the home fragment.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on a fresh start. After a recreation the fragment manager restores the existing
        // fragment, and replacing it would build a second home.
        if (savedInstanceState == null) {
            val home = ServiceManager.getService(HomeBusinessServiceProvider::class.java)
            // commitNow runs synchronously, so the fragment is attached before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, home.getHHHomeFragment())
                .commitNow()
        }
    }
}
