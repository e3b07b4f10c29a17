/*
 * Scroll listener that asks a subclass to load another page when the list is scrolled toward its
 * paging edge, the edge item is on screen and the subclass reports no load in progress. onScrolled
 * fires on every scroll step, so isLoading is what keeps loadMoreItems from being called
 * repeatedly.
 */
package com.brivivo.angkas.biker.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val isUpwardPagination: Boolean = false) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Negative dy means scrolling up and positive means down; zero never triggers a load.
        if (isUpwardPagination) {
            if (dy < 0 && areConditionsMet()) loadMoreItems()
        } else {
            if (dy > 0 && areConditionsMet()) loadMoreItems()
        }
    }

    /**
     * Example going downward: with 20 items and position 19 last visible, 19 + 1 equals itemCount,
     * so the edge test passes.
     */
    private fun areConditionsMet() = if (isUpwardPagination) {
        isFirstItemVisible() && !isLoading()
    } else {
        isFirstItemVisible() && !isLoading()
    }

    // Checks the edge in the paging direction: first item when upward, last item otherwise
    private fun isFirstItemVisible() = if (isUpwardPagination) {
        (layoutManager.findFirstVisibleItemPosition() - 1) < 0
    } else {
        (layoutManager.findLastVisibleItemPosition() + 1) == layoutManager.itemCount
    }

    abstract fun isLoading(): Boolean

    protected abstract fun loadMoreItems()
}
