package com.brivivo.angkas.common.unsupportedservicezone

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.brivivo.angkas.common.R

/**
 * Tells the user the app does not serve their area yet; the button closes the app.
 */
class UnsupportedServiceZoneActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unsupported_service_zone)
        findViewById<Button>(R.id.button_unsupported_service_zone_close).setOnClickListener {
            finishAffinity()
        }
    }
}
