package com.peltelin.driver

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.api.HomeBusinessServiceProvider
import java.util.ServiceLoader

/**
 * The launcher page: shows the home fragment.
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            val home = ServiceLoader.load(HomeBusinessServiceProvider::class.java).first()
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_container, home.getHHHomeFragment())
                .commitNow()
        }
    }
}
