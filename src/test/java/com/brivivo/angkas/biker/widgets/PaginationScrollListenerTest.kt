/*
 * Tests PaginationScrollListener on a real RecyclerView under Robolectric. scroll builds a list
 * 1000 px tall with rows of 10 px, lays it out, and attaches a listener subclass that reports a
 * fixed loading flag and counts loadMoreItems calls. It then calls onScrolled once with the given
 * dy and returns that count. The cases vary the item count, the direction, the loading flag and
 * the sign of dy.
 */
package com.brivivo.angkas.biker.widgets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaginationScrollListenerTest {

    /**
     * Each row is a TextView 10 px high, so 100 rows fit in 1000 px: 10 items show the last row,
     * while 500 items leave it off screen.
     */
    private class Items(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { height = 10 }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun getItemCount() = count
    }

    private fun scroll(itemCount: Int, upward: Boolean, loading: Boolean, dy: Int): Int {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        val layoutManager = LinearLayoutManager(list.context)
        list.layoutManager = layoutManager
        list.adapter = Items(itemCount)
        // Without an exact measure and layout, the layout manager places no children and reports
        // no visible positions for the listener to test.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
        var loads = 0
        val listener = object : PaginationScrollListener(layoutManager, upward) {
            override fun isLoading() = loading
            override fun loadMoreItems() { loads++ }
        }
        // onScrolled is called directly, so the list never moves: only the sign of dy and the
        // first layout decide the outcome.
        listener.onScrolled(list, 0, dy)
        return loads
    }

    @Test
    fun loadsTheNextPageOnlyWhenScrollingTowardTheVisibleEdgeAndNotLoading() {
        // 10 items scrolling down with the end in view loads once. Loading, or dy of -5 against
        // the direction, gives 0. With 500 items the end is off screen, so 0. Upward with dy -5 at
        // the top loads once.
        assertEquals(1, scroll(itemCount = 10, upward = false, loading = false, dy = 5))
        assertEquals(0, scroll(itemCount = 10, upward = false, loading = true, dy = 5))
        assertEquals(0, scroll(itemCount = 10, upward = false, loading = false, dy = -5))
        assertEquals(0, scroll(itemCount = 500, upward = false, loading = false, dy = 5))
        assertEquals(1, scroll(itemCount = 500, upward = true, loading = false, dy = -5))
    }
}
