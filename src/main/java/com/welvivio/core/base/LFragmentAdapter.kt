/*
 * Feeds a list of fragments to a ViewPager2, replacing the whole list at once.
 */
package com.welvivio.core.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2: the fragments given to [setFragmentList], in order. */
class LFragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private var fragments: List<Fragment> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setFragmentList(list: List<Fragment>) {
        // A copy, so later changes to the caller's list don't reach the adapter until it is set
        // again.
        fragments = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]

    /**
     * Ids come from each fragment's hashCode and containsItem checks the same value, so a fragment
     * left out of a new list is recognised as gone.
     */
    override fun getItemId(position: Int) = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = fragments.any { it.hashCode().toLong() == itemId }
}
