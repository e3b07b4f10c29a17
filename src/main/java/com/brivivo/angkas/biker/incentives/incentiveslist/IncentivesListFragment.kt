/*
 * Shows a paged list of incentives for one status, which is passed in as the status id argument.
 * onCreate wires an Apollo-backed API source and an in-memory cache into a repository and
 * presenter. The presenter is bound and asked for incentives on each resume, unbound on pause, and
 * disposed when the view is destroyed. Results land in the adapter, scrolling near the end
 * triggers the next request, and tapping an item goes through the presenter to open the details
 * screen.
 */
package com.brivivo.angkas.biker.incentives.incentiveslist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivivo.angkas.biker.BikerApp
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.api.ApiService
import com.brivivo.angkas.biker.base.BaseFragment
import com.brivivo.angkas.biker.contracts.IncentivesListContract
import com.brivivo.angkas.biker.databinding.FragmentIncentivesBinding
import com.brivivo.angkas.biker.extensions.isVisibleElseGone
import com.brivivo.angkas.biker.incentivedetails.IncentiveDetailsActivity
import com.brivivo.angkas.biker.models.IncentiveDetails
import com.brivivo.angkas.biker.utils.BikerHeadersUtil
import com.brivivo.angkas.biker.utils.UserProfileUtil
import com.brivivo.angkas.biker.widgets.PaginationScrollListener
import com.brivivo.angkas.common.retrofit.ApiClient

class IncentivesListFragment : BaseFragment<FragmentIncentivesBinding>(),
    IncentivesListContract.View {
    private lateinit var presenter: IncentivesListContract.Presenter
    private val itemsAdapter by lazy { IncentivesAdapter() }

    companion object{
        private const val ARGUMENT_INCENTIVE_STATUS = "incentiveStatus"

        /**
         * Use this factory: onCreate builds the presenter only from the arguments it sets, and
         * without them the lateinit presenter stays unset and onResume would throw.
         */
        fun newInstance(status: IncentiveDetails.Status): IncentivesListFragment {
            val fragment = IncentivesListFragment()
            val bundle = Bundle()
            bundle.putString(ARGUMENT_INCENTIVE_STATUS, status.id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val client = ApiClient.getCustomClient(BikerHeadersUtil(BikerApp.authStatusDataSource))
            val datasource = IncentivesListApiImpl(ApiService.getApolloApi(client))
            // The stored id is turned back into a status enum, reversing what newInstance wrote.
            val status = args.getString(ARGUMENT_INCENTIVE_STATUS, null).let { IncentiveDetails.Status.getStatusById(it) }
            // A new cache is made on each onCreate, so a recreated fragment starts with no saved
            // incentives.
            val storage =
                IncentivesListCacheImpl(status, UserProfileUtil(BikerApp.sharedPreferences))

            presenter = IncentivesListPresenter(IncentivesListRepository(datasource, storage))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setViewBinding(FragmentIncentivesBinding.inflate(inflater, container, false))
    }

    override fun bind() {
        initList(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Bind before requesting so callbacks from this request find a view.
        presenter.bindView(this)
        presenter.requestIncentives()
    }

    override fun onPause() {
        super.onPause()
        // After unbinding, presenter callbacks see a null view and are skipped; the subscriptions
        // themselves live until onDestroyView disposes them.
        presenter.unbindView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }

    override fun setLoadingDialogVisibility(isVisible: Boolean) {
        // Safe calls make this a no-op once the binding is gone.
        binding?.progressbarIncentives?.isVisibleElseGone(isVisible)
    }

    override fun receiveIncentives(incentives: ArrayList<IncentiveDetails>) {
        itemsAdapter.addItems(incentives)
    }

    override fun navigateToIncentiveDetails(details: IncentiveDetails, status: IncentiveDetails.Status) {
        val intent = Intent(context, IncentiveDetailsActivity::class.java)
            .putExtra("extrasIncentiveDetails", details)
            .putExtra("extrasIncentiveStatus", status.id)
        startActivity(intent)
    }

    private fun initList(context: Context) {
        val layoutManager = LinearLayoutManager(context)
        val itemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(context, R.drawable.shape_incentives_list_divider)?.let {
            itemDecoration.setDrawable(it)
        }
        binding?.recyclerviewIncentives?.run {
            this.layoutManager = layoutManager
            addItemDecoration(itemDecoration)
            itemsAdapter.itemClickListener = { item -> presenter.requestIncentiveDetails(item) }
            adapter = itemsAdapter
            addOnScrollListener(object : PaginationScrollListener(layoutManager) {

                override fun loadMoreItems() {
                    // Marking the adapter as loading first makes isLoading true, so the scroll
                    // listener does not fire another request while this one is pending.
                    itemsAdapter.startLoad()
                    presenter.requestIncentives()
                }

                override fun isLoading(): Boolean {
                    return itemsAdapter.isLoading
                }
            })
            isNestedScrollingEnabled = false
        }
    }
}
