package com.pelredor.myoliftqt.ui.welcome

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.WelcomeActivityBinding
import com.pelredor.myoliftqt.ui.welcome.fragment.WelcomeFragment

/**
 * First screen of a fresh install: hosts the welcome pager.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WelcomeActivityBinding.inflate(layoutInflater).root)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, WelcomeFragment.newInstance())
                .commitNow()
        }
    }
}
