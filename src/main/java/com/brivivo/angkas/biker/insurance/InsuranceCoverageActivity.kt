/*
 * Shows the insurance coverage screen: initActivity inflates and installs its view binding, and
 * bind makes the back image trigger onBackPressed when tapped.
 */
package com.brivivo.angkas.biker.insurance

import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.databinding.ActivityInsuranceCoverageBinding

class InsuranceCoverageActivity : BaseActivity<ActivityInsuranceCoverageBinding>() {
    override fun initActivity() {
        setViewBinding(ActivityInsuranceCoverageBinding.inflate(layoutInflater))
    }

    override fun bind() {
        binding.imageviewButtonInsuranceNavigateBack.setOnClickListener {
            onBackPressed()
        }
    }
}
