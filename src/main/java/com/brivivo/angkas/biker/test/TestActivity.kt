/*
 * Ties TestPresenter to the activity lifecycle. initActivity inflates the binding and builds the
 * presenter over TestRepository. onResume binds the view, onPause unbinds it and clears its
 * subscriptions, and onDestroy disposes them for good.
 */
package com.brivivo.angkas.biker.test

import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.databinding.ActivityTestBinding

class TestActivity : BaseActivity<ActivityTestBinding>(), TestContract.View {

    private lateinit var dataSource: TestDataSource
    private lateinit var presenter: TestPresenter

    override fun bind() {
    }

    override fun initActivity() {
        val binding = ActivityTestBinding.inflate(layoutInflater)
        setViewBinding(binding)

        dataSource = TestRepository()
        presenter = TestPresenter(dataSource)
    }

    override fun onResume() {
        super.onResume()
        presenter.bindView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.unbindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }
}
