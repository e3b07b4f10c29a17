/*
 * Shows the details of one incentive and forwards its title to the host through a listener.
 * onCreate builds a presenter over a repository that joins an API data source and a cache data
 * source. The presenter reports back through the View contract callbacks, which fill the views.
 * The presenter is bound and asked for views and details on every resume, unbound on pause, and
 * disposed when the view is destroyed. Two content areas share the screen: a scroll view with the
 * incentive summary and tier tables, and a recycler list of qualified trips. The callbacks switch
 * which of the two is visible. Each tier table is a list of string rows, labels first, given to a
 * horizontal RecyclerView.
 */
package com.brivivo.angkas.biker.incentivedetails.incentivedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.contracts.IncentiveItemDetailsContract
import com.brivivo.angkas.biker.databinding.FragmentIncentiveDetailsBinding
import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsApiDataSource
import com.brivivo.angkas.biker.datasource.IncentiveItemDetailsCacheDataSource
import com.brivivo.angkas.biker.extensions.asShortenedDateLabel
import com.brivivo.angkas.biker.extensions.gone
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.extensions.oneDecimalPlacesFormat
import com.brivivo.angkas.biker.extensions.toPercentageFormat
import com.brivivo.angkas.biker.models.BikerProgress
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.models.QualifiedTrip
import com.brivivo.angkas.biker.utils.BikerHeadersUtil
import com.brivivo.angkas.biker.utils.BikerStatusUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.common.extensions.invisible
import com.brivivo.angkas.common.extensions.isVisibleElseInvisible
import com.brivivo.angkas.common.extensions.visible
import com.brivivo.angkas.common.models.ServiceType
import com.brivivo.angkas.common.retrofit.ApiClient
import java.util.Date

class IncentiveDetailsFragment : BaseFragment<FragmentIncentiveDetailsBinding>(),
        IncentiveItemDetailsContract.View {

    companion object {

        private const val ARGUMENT_INCENTIVE_DETAIL_TYPE = "incentiveDetailType"

        /**
         * The type is stored as its id string in the arguments bundle, and onCreate turns it back
         * into a type with getTypeById.
         */
        fun newInstance(type: IncentiveDetails.DetailType): IncentiveDetailsFragment {
            val incentiveDetailsFragment = IncentiveDetailsFragment()
            val arguments = Bundle(0)
            arguments.putString(ARGUMENT_INCENTIVE_DETAIL_TYPE, type.id)
            incentiveDetailsFragment.arguments = arguments
            return incentiveDetailsFragment
        }

    }

    /**
     * Called with the incentive's end date and its title, or an empty string when the title is
     * null, each time details arrive.
     */
    var onTitleReceivedListener: ((timestamp: Long, title: String) -> Unit)? = null

    /**
     * Assigned only in onCreate and only when arguments are present. Without them, the first
     * lifecycle call that uses it throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: IncentiveItemDetailsContract.Presenter

    override fun bind() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built only here, so a fragment without arguments never gets one.
        arguments?.let {
            val apolloClient = ApiClient.getCustomClient(BikerHeadersUtil(BikerApp.authStatusDataSource))
            val type = IncentiveDetails.DetailType.getTypeById(it.getString(ARGUMENT_INCENTIVE_DETAIL_TYPE, null))
            val api: IncentiveItemDetailsApiDataSource =
                    IncentiveItemDetailsApiImpl(ApiService.getApolloApi(apolloClient))
            // The cache gets the host activity's intent, which is null if the fragment is not
            // attached, plus app resources, the detail type and two helpers backed by shared
            // preferences.
            val cache: IncentiveItemDetailsCacheDataSource =
                    IncentiveItemDetailsCacheImpl(
                            activity?.intent,
                            BikerApp.instance.resources,
                            type,
                            BikerStatusUtil(BikerApp.sharedPreferences),
                            UserProfileUtil(BikerApp.sharedPreferences))
            presenter = IncentiveItemDetailsPresenter(IncentiveItemDetailsRepository(api, cache))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return setViewBinding(FragmentIncentiveDetailsBinding.inflate(inflater, container, false))
    }

    override fun onResume() {
        super.onResume()
        // Binding comes before the two requests because their results are delivered through the
        // bound view.
        presenter.bindView(this)
        presenter.requestInitViews()
        presenter.requestDetails()
    }

    override fun onPause() {
        super.onPause()
        presenter.unbindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposal is tied to the view's lifetime. The presenter object itself was created in
        // onCreate and is reused if the view is created again.
        presenter.dispose()
    }

    override fun initDetails() {
        // Every view callback goes through the nullable binding, so updates that arrive after the
        // view is gone change nothing.
        binding?.let {
            it.recyclerviewIncentiveDetailsQualifiedTrips.invisible()
            it.scrollviewIncentiveDetails.visible()
        }
    }

    override fun initTripsList() {
        binding?.let {
            it.recyclerviewIncentiveDetailsQualifiedTrips.visible()
            it.scrollviewIncentiveDetails.invisible()
            it.recyclerviewIncentiveDetailsQualifiedTrips.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Each metric gets its formatted value, then positive or negative styling chosen by the
     * matching qualified flag.
     */
    override fun receiveProgress(progress: BikerProgress) {
        binding?.let {
            with(it.layoutIncentiveTargetsAndProgress) {
                metrictextviewAcceptanceRate.text = progress.acceptanceRate.toPercentageFormat()
                if (progress.isAcceptanceRateQualified) {
                    metrictextviewAcceptanceRate.isPositive = true
                } else {
                    metrictextviewAcceptanceRate.isNegative = true
                }
                metrictextviewCancellationRate.text = progress.cancellationRate.toPercentageFormat()
                if (progress.isCancellationRateQualified) {
                    metrictextviewCancellationRate.isPositive = true
                } else {
                    metrictextviewCancellationRate.isNegative = true
                }
                metrictextviewStarRating.text = progress.starRating.oneDecimalPlacesFormat()
                if (progress.isStarRatingQualified) {
                    metrictextviewStarRating.isPositive = true
                } else {
                    metrictextviewStarRating.isNegative = true
                }
            }
        }
    }

    override fun receiveIncentiveDetails(details: IncentiveDetails) {
        binding?.let { viewBinding ->
            with(viewBinding) {
                // A details result hides the trip list entirely (gone, not just invisible).
                recyclerviewIncentiveDetailsQualifiedTrips.gone()
                onTitleReceivedListener?.invoke(details.endDate, details.title ?: "")
                textviewIncentiveTitle.text = details.title
                // The combined flag selects the type label, the target label's visibility and how
                // the tier tables are laid out below.
                textviewIncentiveType.text = getString(
                        if (details.isTieredRewardsCombined) {
                            R.string.text_label_incentive_combined
                        } else {
                            R.string.text_label_incentive_multi_track
                        })
                textviewIncentiveCreatedOn.text = Date(details.endDate).asShortenedDateLabel()
                textviewIncentiveTimeRange.text = details.getTimeRange()
                textviewIncentiveTargetLabel.isVisibleElseGone(!details.isTieredRewardsCombined)
                // Combined mode puts a single table into the biker recycler. Otherwise each
                // service type fills its own recycler, which is hidden when it has no tiers.
                if (details.isTieredRewardsCombined) {
                    TiersSummaryAdapter(getCombinedIncentiveTiers(details)).also { adapter ->
                        with(recyclerviewIncentiveTiersSummaryBiker) {
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                            this.adapter = adapter
                            setHasFixedSize(true)
                            isNestedScrollingEnabled = false
                        }
                    }
                } else {
                    initTieredRewardsPerServiceType(details,
                            ServiceType.PASSENGER, recyclerviewIncentiveTiersSummaryBiker)
                    initTieredRewardsPerServiceType(details,
                            ServiceType.PADALA, recyclerviewIncentiveTiersSummaryPadala)
                    initTieredRewardsPerServiceType(details,
                            ServiceType.PABILI, recyclerviewIncentiveTiersSummaryPabili)
                }
                with(layoutIncentiveTargetsAndProgress) {
                    // The requirement values are shown as they are, with "%" appended for the two
                    // rates.
                    textviewAcceptanceRate.text = "${details.requirementAcceptanceRate}%"
                    textviewCancellationRate.text = "${details.requirementCancellationRate}%"
                    textviewStarRating.text = details.requirementRatingAverage.toString()
                }
            }
        }
    }

    /**
     * The list given to the adapter always starts with one header item that carries the counts
     * text, followed by one item per trip in the given order.
     */
    override fun receiveQualifiedTrips(trips: ArrayList<QualifiedTrip>, counts: String) {
        val tripsList = ArrayList<QualifiedTripListItem>()
        QualifiedTripListItem(QualifiedTripListItem.Type.HEADER, counts).also { header ->
            if (!tripsList.contains(header)) {
                tripsList.add(header)
            }
        }
        tripsList.addAll(
                trips.map { QualifiedTripListItem(QualifiedTripListItem.Type.TRIP_ITEM, it) }
        )
        binding?.recyclerviewIncentiveDetailsQualifiedTrips?.adapter =
                QualifiedTripsAdapter(tripsList)
    }

    /**
     * While loading, the progress bar is shown, the list is gone and the scroll view is made
     * invisible. When loading ends, the progress bar becomes invisible and the list is shown, but
     * the scroll view's visibility is left unchanged.
     */
    override fun setQualifiedTripsLoadingVisibility(isVisible: Boolean) {
        binding?.let {
            with(it) {
                progressbarIncentiveDetailsQualifiedTrips.isVisibleElseInvisible(isVisible)
                recyclerviewIncentiveDetailsQualifiedTrips.isVisibleElseGone(!isVisible)
                if (isVisible) {
                    scrollviewIncentiveDetails.invisible()
                }
            }
        }
    }

    /**
     * The first row holds one completed-ride label per service type, then the reward label. Each
     * later row holds that tier's ride counts followed by its reward. For example, with two
     * service types and rewards [100, 200], the table has three rows of three cells.
     */
    private fun getCombinedIncentiveTiers(details: IncentiveDetails): ArrayList<ArrayList<String>> {
        val tierList = ArrayList<ArrayList<String>>()

        // First row holds the column labels
        ArrayList<String>().run {
            addAll(
                    details.getServiceTypes().mapNotNull {
                        // mapNotNull drops the labels when the fragment has no context, so the
                        // header row can be shorter than the data rows.
                        context?.getString(R.string.template_incentive_completed_ride, it.shortDescription)
                    }
            )
            add("${details.incentiveType?.description} Incentive")
            tierList.add(this)
        }

        // With no combined tiers, the table has only its header row, and the adapter is still
        // attached.
        details.combinedTieredRewards?.let { tiers ->
            tiers.rewards?.forEachIndexed { index, reward ->
                tierList.add(tiers.getRidesByIndex(index).values.mapTo(ArrayList<String>()) {
                    it.toString()
                }.run {
                    add(reward.toString())
                    this
                })
            }
        }

        return tierList
    }

    private fun getTieredRewards(details: IncentiveDetails, serviceType: ServiceType)
            : ArrayList<ArrayList<String>>
    {
        // An empty result tells initTieredRewardsPerServiceType to hide that service type's
        // recycler.
        if (details.tieredRewardsList.none { it.serviceType == serviceType }) {
            return ArrayList()
        }

        val tierList = ArrayList<ArrayList<String>>()
        // Only the first entry for the service type is used if there is more than one.
        val tiers = details.tieredRewardsList.firstOrNull { it.serviceType == serviceType }

        // First row holds the column labels
        ArrayList<String>().run {
            // Without a context the ride label is skipped, which leaves a header row with only the
            // reward label.
            context?.getString(R.string.template_incentive_completed_ride, serviceType.shortDescription)?.let {
                add(it)
            }
            add("${tiers?.rewardType?.description} Incentive")
            tierList.add(this)
        }

        // Rides are read at the same index as each reward, so rides must be at least as long as
        // rewards or the lookup throws. For example, rides [10, 20] and rewards [50, 120] give the
        // rows ["10*", "50"] and ["20", "120"].
        tiers?.rewards?.forEachIndexed { index, reward ->
            tierList.add(ArrayList<String>().apply {
                var quantity = tiers.rides[index].toString()
                // Only the first tier's ride count gets an asterisk.
                if (index == 0) {
                    quantity += "*"
                }
                add(quantity)
                add(reward.toString())
            })
        }

        return tierList
    }

    private fun initTieredRewardsPerServiceType(details: IncentiveDetails, serviceType: ServiceType,
                                                recyclerViewSummary: RecyclerView) {
        val tiersList = getTieredRewards(details, serviceType)

        // An empty table hides the recycler instead of showing an empty one.
        if (tiersList.isEmpty()) {
            recyclerViewSummary.gone()
        } else {
            TiersSummaryAdapter(tiersList).also { adapter ->
                with(recyclerViewSummary) {
                    // Visibility is set back to VISIBLE explicitly because the same recycler may
                    // have been hidden by an earlier details result.
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = adapter
                    // The table size does not change after it is set, and nested scrolling is
                    // turned off so the horizontal list does not take vertical scroll gestures.
                    setHasFixedSize(true)
                    isNestedScrollingEnabled = false
                }
            }
        }
    }

}
