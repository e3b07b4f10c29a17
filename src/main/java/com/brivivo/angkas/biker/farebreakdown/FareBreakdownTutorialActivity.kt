/*
 * Shows the fare breakdown layout filled with fixed sample values and walks the user through a
 * two-step tooltip tutorial over it. bind fills in the sample data and builds the tooltip list,
 * and onStart turns that list into a sequence and shows it. Because fareBreakdownTutorialItems is
 * lateinit, bind must run before onStart reads it. Back presses step the sequence backwards.
 * Leaving returns RESULT_OK only when the last tooltip's next button was pressed, and
 * RESULT_CANCELED otherwise.
 */
package com.brivivo.angkas.biker.farebreakdown

import android.app.Activity

import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.biker.databinding.ActivityFareBreakdownBinding
import com.brivivo.angkas.biker.utils.TutorialUtil
import com.brivivo.angkas.biker.widgets.ShowcaseToolTip
import com.brivivo.angkas.biker.widgets.ShowcaseToolTipListener
import com.brivivo.angkas.biker.widgets.ShowcaseToolTipSequence
import com.brivivo.angkas.common.models.PaymentMethod

class FareBreakdownTutorialActivity : BaseActivity<ActivityFareBreakdownBinding>() {

    /**
     * Set in initTutorial, and reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var fareBreakdownTutorialItems: ArrayList<ShowcaseToolTip.Builder>
    /**
     * Stays null until onStart, so any back press before then falls through to the default
     * handling.
     */
    private var tutorialSequence: ShowcaseToolTipSequence? = null
    /**
     * Set only by the complete-job tooltip's next button, and read when leaving to choose the
     * result code.
     */
    private var isTutorialCompleted = false

    override fun initActivity() {
        setViewBinding(ActivityFareBreakdownBinding.inflate(layoutInflater))
    }

    override fun bind() {
        initDummyData()
        initTutorial(this)
    }

    override fun onStart() {
        super.onStart()
        // Each onStart builds and shows a new sequence from the same list of items.
        tutorialSequence = ShowcaseToolTipSequence()
            .addShowcases(fareBreakdownTutorialItems)
            .addListener(object : ShowcaseToolTipSequence.Listener {
                // Finishing the sequence leaves the activity, with the result chosen by
                // isTutorialCompleted.
                override fun onFinish() {
                    navigateToDashboard()
                }
            }).also {
                it.show()
            }
    }

    override fun onBackPressed() {
        // showPrevious reports whether it stepped back. When it did not, or there is no sequence
        // yet, the back press is handled normally.
        val isShowPrevious = tutorialSequence?.showPrevious() ?: false
        if (!isShowPrevious) {
            super.onBackPressed()
        }
    }

    private fun initDummyData() {
        binding?.let {
            val passengerName = getString(
                R.string.template_fare_breakdown_passenger_name,
                "John Michael"
            )
            // The same sample string fills both the total fare view and the total amount view.
            val fareOrPromoAmount = "120.00"
            it.textviewFareBreakdownPassengerName.text = passengerName
            it.textviewFareBreakdownTotalFare.text = fareOrPromoAmount
            it.textviewFareBreakdownBasicFareAmount.text = getString(R.string.text_value_tutorial_dummy_fare_amount)
            it.textviewFareBreakdownPromoAmount.text = getString(R.string.text_value_tutorial_dummy_promo_amount)
            it.textviewFareBreakdownTotalAmount.text = fareOrPromoAmount
            // The sample payment is always cash, and the icon is set only when that method has
            // one.
            PaymentMethod.CASH.let { paymentMethod ->
                paymentMethod.iconResourceId?.let { iconResourceId ->
                    it.imageviewFareBreakdownPaymentMethod.setImageResource(iconResourceId)
                }
                it.textviewFareBreakdownPaymentMethod.text = paymentMethod.label
            }
        }
    }

    private fun initTutorial(activity: Activity) {
        fareBreakdownTutorialItems = ArrayList<ShowcaseToolTip.Builder>().apply {
            // The first tooltip highlights the total fare container. Its back button leaves the
            // tutorial through navigateToDashboard.
            add(TutorialUtil.getTutorialItem(
                activity,
                binding.layoutFareBreakdownTotalContainer,
                true,
                getString(R.string.text_label_tutorial_title_fare_breakdown),
                getString(R.string.text_label_tutorial_description_fare_breakdown),
                object : ShowcaseToolTipListener() {
                    override fun onToolTipMessageBackClick(showcaseToolTip: ShowcaseToolTip) {
                        navigateToDashboard()
                    }
                }))
            // The second tooltip highlights the swipe button used to complete the job.
            add(TutorialUtil.getTutorialItem(
                activity,
                binding.swipeButtonCompleteJob,
                true,
                getString(R.string.text_label_tutorial_title_complete_job),
                getString(R.string.text_label_tutorial_description_complete_job),
                object : ShowcaseToolTipListener() {
                    // Pressing next on this final tooltip marks completion, so a later
                    // navigateToDashboard reports RESULT_OK.
                    override fun onToolTipMessageNextClick(showcaseToolTip: ShowcaseToolTip) {
                        isTutorialCompleted = true
                    }
                }))
        }
    }

    private fun navigateToDashboard() {
        // The result tells the caller whether the tutorial was finished, and the screen closes
        // either way.
        setResult(if (isTutorialCompleted) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }
}
