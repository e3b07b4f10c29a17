/*
 * Declares the test screen's view contract, adding nothing beyond BaseViewActivity.
 */
package com.brivivo.angkas.biker.test

import com.brivivo.angkas.common.base.BaseViewActivity

interface TestContract {

    interface View : BaseViewActivity {

    }
}
